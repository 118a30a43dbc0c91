package com.evrelin.host;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of binding and starting one of the app's own services (e.g. the watch link's DeviceService): as the
 * system does, the first bind or start creates the service declared in the manifest, every bind gets the binder its
 * onBind returns, delivered to the connection on the main thread, and every start goes to its onStartCommand.
 * Robolectric alone connects a bind to no service. Other binds and starts are Robolectric's own. Registered in
 * robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowServiceHost extends ShadowContextImpl {
    private static final Map<String, Service> RUNNING = new HashMap<>();
    private static final Map<ServiceConnection, ComponentName> BOUND = new HashMap<>();

    @Resetter
    public static void reset() {
        ShadowContextImpl.reset();
        RUNNING.clear();
        BOUND.clear();
    }

    /**
     * The end of the app's process, as the end of a run is: its services are gone (a killed process runs none of their
     * code) and the app's own connections to them are told, so the next start binds, and creates them, anew.
     */
    public static void endAll() {
        for (Map.Entry<ServiceConnection, ComponentName> bound : new java.util.ArrayList<>(BOUND.entrySet())) {
            bound.getKey().onServiceDisconnected(bound.getValue());
        }
        BOUND.clear();
        RUNNING.clear();
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            return super.bindService(intent, connection, flags);
        }
        try {
            app.getPackageManager().getServiceInfo(component, 0);
        } catch (PackageManager.NameNotFoundException notDeclared) {
            return super.bindService(intent, connection, flags);
        }
        Runnable connect = () -> {
            Service service = running(component.getClassName(), intent);
            IBinder binder = service.onBind(intent);
            BOUND.put(connection, component);
            new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(component, binder));
        };
        // the system creates a service on the main thread, whichever thread binds it
        if (Looper.myLooper() == Looper.getMainLooper()) connect.run();
        else new Handler(Looper.getMainLooper()).post(connect);
        return true;
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        return declared(intent) ? start(intent) : super.startService(intent);
    }

    @Implementation
    @Override
    protected ComponentName startForegroundService(Intent intent) {
        return declared(intent) ? start(intent) : super.startForegroundService(intent);
    }

    /** Whether the intent names one of the app's own services that its manifest declares. */
    private static boolean declared(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) return false;
        try {
            app.getPackageManager().getServiceInfo(component, 0);
            return true;
        } catch (PackageManager.NameNotFoundException notDeclared) {
            return false;
        }
    }

    /** As the system starts a service: created once, on the main thread, then given each start's intent. */
    private static ComponentName start(Intent intent) {
        ComponentName component = intent.getComponent();
        new Handler(Looper.getMainLooper()).post(() -> running(component.getClassName(), intent)
                .onStartCommand(intent, 0, ++starts));
        return component;
    }

    private static int starts;

    /**
     * The running service of that class, created first if none is: kept before its onCreate, since creating it runs
     * the main looper's posted work, which may start or bind it too.
     */
    @SuppressWarnings("unchecked")
    private static Service running(String name, Intent intent) {
        if (RUNNING.containsKey(name)) return RUNNING.get(name);
        try {
            org.robolectric.android.controller.ServiceController<? extends Service> service =
                    Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent);
            RUNNING.put(name, service.get());
            return service.create().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("service not in the build: " + name, e);
        }
    }
}
