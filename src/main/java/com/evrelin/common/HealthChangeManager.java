package com.evrelin.common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells screens that health data of a type changed (e.g. 10000 steps, 30001 step goal, 30002
 * menstrual settings), so they reload it. Listeners register per data type; a change is delivered
 * on the main thread to the listeners of that type registered at the time it is sent.
 */
public class HealthChangeManager {

    private static volatile HealthChangeManager instance;

    private final Map<Integer, List<OnHealthChangeListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HealthChangeManager() {
    }

    public static HealthChangeManager getInstance() {
        if (instance == null) {
            synchronized (HealthChangeManager.class) {
                if (instance == null) {
                    instance = new HealthChangeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds a listener for one data type; adding the same listener twice for a type has no effect.
     */
    public synchronized void registerListener(int dataType, OnHealthChangeListener listener) {
        if (listener == null) {
            return;
        }
        List<OnHealthChangeListener> list = listeners.get(dataType);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(dataType, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregisterListener(int dataType, OnHealthChangeListener listener) {
        List<OnHealthChangeListener> list = listeners.get(dataType);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                listeners.remove(dataType);
            }
        }
    }

    /**
     * Tells the listeners of the given type that its data changed.
     */
    public void sendDataChange(int dataType) {
        final List<OnHealthChangeListener> targets;
        synchronized (this) {
            List<OnHealthChangeListener> list = listeners.get(dataType);
            if (list == null || list.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        Runnable notify = () -> {
            for (OnHealthChangeListener listener : targets) {
                listener.onHealthChange(dataType);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }

    public interface OnHealthChangeListener {
        void onHealthChange(int dataType);
    }
}
