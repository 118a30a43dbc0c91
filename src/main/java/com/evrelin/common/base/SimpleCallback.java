package com.evrelin.common.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * A {@link BaseCallback} bound to an owner (an activity or fragment). The owner is held weakly,
 * and {@link #onCallback} runs only while it is still alive, so a result that arrives after the
 * screen has gone is dropped instead of touching its views.
 */
public abstract class SimpleCallback<O, T> extends BaseCallback<T> {

    private final WeakReference<O> mOwner;

    public SimpleCallback(O owner) {
        mOwner = new WeakReference<>(owner);
    }

    public O getOwner() {
        return mOwner.get();
    }

    @Override
    public final void callback(int code, T data) {
        O owner = mOwner.get();
        if (isAlive(owner)) {
            onCallback(code, data);
        }
    }

    public abstract void onCallback(int code, T data);

    private static boolean isAlive(Object owner) {
        if (owner == null) {
            return false;
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        if (owner instanceof Fragment && !((Fragment) owner).isAdded()) {
            return false;
        }
        if (owner instanceof LifecycleOwner) {
            return ((LifecycleOwner) owner).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
        }
        return true;
    }
}
