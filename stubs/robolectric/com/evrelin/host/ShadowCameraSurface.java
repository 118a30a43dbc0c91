package com.evrelin.host;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

/**
 * The host's part of a SurfaceView, where the phone's camera shows its preview: as on a phone, its surface is made
 * once the view is on screen and laid out, and the holder's callbacks hear it created and sized (Robolectric's own
 * shadow never makes one). Register it in robolectric.properties.
 */
@Implements(SurfaceView.class)
public class ShadowCameraSurface extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(() -> {
            FakeSurfaceHolder holder = getFakeSurfaceHolder();
            if (!view.isAttachedToWindow() || view.getWidth() == 0) return;
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
            holder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        });
    }
}
