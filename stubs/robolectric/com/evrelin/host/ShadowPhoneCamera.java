package com.evrelin.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;

/**
 * The phone's cameras (a device this host lacks), behind Robolectric's Camera shadow: a back camera (0) and a front
 * one (1), with the preview, picture and video sizes, frame rates and focus modes a phone offers (and its video
 * recording profiles, which the camera library reads before it starts). While a preview runs it
 * hands the app's preview callback a frame (NV21) of the camera's plain colour every 100 ms, in the buffers the app
 * gave it; a picture is a JPEG of that colour, green from the back camera and orange from the front one. Register it
 * in robolectric.properties.
 */
@Implements(Camera.class)
public class ShadowPhoneCamera extends ShadowCamera {
    /** The colour each camera sees: the back camera's, then the front one's. */
    public static final int[] SEEN = {0xFF2E7D32, 0xFFEF6C00};

    @RealObject
    private Camera camera;
    private int id;
    private Handler radio;
    private Camera.PreviewCallback frames;
    private final ArrayDeque<byte[]> buffers = new ArrayDeque<>();
    private boolean streaming;

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = cameraId == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = cameraId == 0 ? 90 : 270;
    }

    @Implementation
    protected static Camera open(int cameraId) {
        for (int camera = 0; camera < 2; camera++) { // low, high, 480p, 720p: H.264 in MPEG-4 at 30 fps, AAC sound
            int[][] qualities = {{0, 320, 240}, {1, 1280, 720}, {4, 640, 480}, {5, 1280, 720}};
            for (int[] q : qualities) {
                ShadowCamcorderProfile.addProfile(camera, q[0], ShadowCamcorderProfile.createProfile(
                        30, q[0], 2, 2, 2_000_000, 30, q[1], q[2], 3, 96_000, 44_100, 1));
            }
        }
        Camera opened = ShadowCamera.open(cameraId);
        ShadowPhoneCamera shadow = Shadow.extract(opened);
        shadow.id = cameraId;
        shadow.radio = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        return opened;
    }

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters p = super.getParameters();
        if (p.get("preview-fps-range-values") == null) {
            p.set("preview-size-values", "1280x720,640x480,320x240");
            p.set("preview-size", "640x480");
            p.set("picture-size-values", "1600x1200,1280x720,640x480");
            p.set("picture-size", "1280x720");
            p.set("preview-format-values", "yuv420sp");
            p.set("preview-format", "yuv420sp");
            p.set("picture-format-values", "jpeg");
            p.set("picture-format", "jpeg");
            p.set("preview-fps-range-values", "(15000,30000)");
            p.set("preview-fps-range", "15000,30000");
            p.set("focus-mode-values", "auto,continuous-picture");
            p.set("focus-mode", "auto");
            p.set("flash-mode-values", "off");
            p.set("flash-mode", "off");
            p.set("whitebalance-values", "auto");
            p.set("whitebalance", "auto");
            p.set("scene-mode-values", "auto");
            p.set("scene-mode", "auto");
            p.set("video-size-values", "1280x720,640x480");
            p.set("video-size", "640x480");
            p.set("zoom-supported", "false");
            p.set("max-exposure-compensation", "0");
            p.set("min-exposure-compensation", "0");
            p.set("exposure-compensation-step", "0");
        }
        return p;
    }

    @Implementation
    @Override
    protected void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
        super.setPreviewCallbackWithBuffer(callback);
        frames = callback;
    }

    @Implementation
    @Override
    protected void addCallbackBuffer(byte[] buffer) {
        super.addCallbackBuffer(buffer);
        if (buffer != null) buffers.add(buffer);
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        if (!streaming) {
            streaming = true;
            radio.postDelayed(this::frame, 100);
        }
    }

    @Implementation
    @Override
    protected void stopPreview() {
        super.stopPreview();
        streaming = false;
    }

    @Implementation
    @Override
    protected void release() {
        super.release();
        streaming = false;
        buffers.clear();
    }

    /** One preview frame into the next free buffer, then the next frame 100 ms later. */
    private void frame() {
        if (!streaming) return;
        Camera.Size size = getParameters().getPreviewSize();
        byte[] buffer = buffers.poll();
        if (frames != null && buffer != null && buffer.length >= size.width * size.height * 3 / 2) {
            fill(buffer, size.width, size.height, SEEN[id]);
            frames.onPreviewFrame(buffer, camera);
        }
        radio.postDelayed(this::frame, 100);
    }

    /** A frame of one colour in NV21: the luma plane, then V and U for each 2 by 2 block. */
    private static void fill(byte[] nv21, int width, int height, int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        byte y = (byte) Math.round(0.299 * r + 0.587 * g + 0.114 * b);
        byte u = (byte) Math.round(-0.169 * r - 0.331 * g + 0.5 * b + 128);
        byte v = (byte) Math.round(0.5 * r - 0.419 * g - 0.081 * b + 128);
        int luma = width * height;
        java.util.Arrays.fill(nv21, 0, luma, y);
        for (int i = luma; i + 1 < luma + luma / 2; i += 2) {
            nv21[i] = v;
            nv21[i + 1] = u;
        }
    }

    /** The shutter, then the picture as a JPEG, on the camera's thread as the platform calls back. */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        Camera.Size size = getParameters().getPictureSize();
        streaming = false;
        radio.post(() -> {
            if (shutter != null) shutter.onShutter();
            Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            picture.eraseColor(SEEN[id]);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (jpeg != null) jpeg.onPictureTaken(out.toByteArray(), camera);
        });
    }
}
