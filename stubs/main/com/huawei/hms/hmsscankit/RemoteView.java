/*
 * Stand-in for RemoteView of Huawei ScanKit (not served here): the camera scanning view. There is no
 * camera engine on this host, so the view is a plain frame that shows the scan area and delivers no
 * camera results; the torch state is kept as a flag. Written for this app from its call sites.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    public interface OnLightVisibleCallBack {
        void onVisibleChanged(boolean visible);
    }

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    private final Rect boundingBox;
    private final int format;
    private boolean lightOn;
    private OnLightVisibleCallBack lightVisibleCallBack;
    private OnResultCallback resultCallback;

    private RemoteView(Context context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callBack) {
        this.lightVisibleCallBack = callBack;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.resultCallback = callback;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    /** Turns the torch on or off; returns the new state. */
    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        lightOn = false;
    }

    public void onDestroy() {
        lightVisibleCallBack = null;
        resultCallback = null;
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int format = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            int f = format;
            for (int x : formats) {
                f |= x;
            }
            this.format = f;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, format);
        }
    }
}
