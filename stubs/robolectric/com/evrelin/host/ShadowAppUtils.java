package com.evrelin.host;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of a relaunch (utilcodex AppUtils.relaunchApp): on a device the library starts the app's launcher
 * activity in a new, cleared task and then kills the process (Process.killProcess, then System.exit). A Robolectric
 * run is one JVM that hosts the app and its tests, so exiting would end the run: here the launcher activity is started
 * the same way and the process stays. The app's own logout clears its stored user and settings before it asks for the
 * relaunch, so the new start sees what a fresh process would.
 * <p>
 * Register it in robolectric.properties ({@code shadows=…,com.evrelin.host.ShadowAppUtils}) with
 * {@code instrumentedPackages=com.blankj.utilcode.util}, as utilcodex is not an Android SDK package.
 */
@Implements(value = AppUtils.class, isInAndroidSdk = false)
public class ShadowAppUtils {

    @Implementation
    protected static void relaunchApp(boolean isKillProcess) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) return;
        // The old process would be gone: its activities end now, so none of their observers runs again.
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (android.app.Activity activity : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
            activity.finish();
            if (!(activity instanceof LifecycleOwner)) continue;
            Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) host.callActivityOnPause(activity);
            if (state.isAtLeast(Lifecycle.State.STARTED)) host.callActivityOnStop(activity);
            if (state.isAtLeast(Lifecycle.State.CREATED)) host.callActivityOnDestroy(activity);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }
}
