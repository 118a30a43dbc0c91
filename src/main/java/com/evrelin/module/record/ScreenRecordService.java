/*
 * Runs one screen recording per start. onStartCommand goes foreground, then builds a
 * MediaProjection from the permission result, a MediaRecorder that writes to the given path, and a
 * mirroring virtual display that draws into the recorder's surface. Results go back through the
 * ResultReceiver from the intent: a start, error code 100 when setup fails, and on destroy either
 * completion or error code 101 when the recorder could not be stopped cleanly. All resources are
 * held in fields and freed by release().
 */
package com.evrelin.module.record;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;

import com.evrelin.fit.R;

/**
 * Foreground service that records the screen while it runs: a virtual display of the MediaProjection
 * draws into a MediaRecorder writing an MP4. Stopping the service (HBRecorder or the notification's stop
 * action, NotificationReceiver) finishes the file and reports completion.
 */
public class ScreenRecordService extends Service {

    private static final String CHANNEL_ID = "screen_record";
    private static final int NOTIFICATION_ID = 10086;

    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    private ResultReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no permission result and no receiver, so the service stops at
        // once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        receiver = intent.getParcelableExtra(HBRecorder.KEY_RECEIVER);
        // The service goes foreground with the media-projection type before getMediaProjection is
        // called, which newer Android versions require.
        startForegroundNotification();
        try {
            startRecording(intent);
            // RESULT_START is sent only once the recorder has started, and HBRecorder sets its
            // busy flag when it arrives.
            send(HBRecorder.RESULT_START, null);
        } catch (Exception e) {
            Bundle error = new Bundle();
            error.putInt(HBRecorder.KEY_ERROR_CODE, 100);
            error.putString(HBRecorder.KEY_ERROR_REASON, String.valueOf(e.getMessage()));
            send(HBRecorder.RESULT_ERROR, error);
            // A failed setup frees whatever had been created. Because release() clears the fields,
            // the onDestroy that follows stopSelf sends no second report.
            release();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void startRecording(Intent intent) throws Exception {
        int resultCode = intent.getIntExtra(HBRecorder.KEY_CODE, 0);
        Intent data = intent.getParcelableExtra(HBRecorder.KEY_DATA);
        String path = intent.getStringExtra(HBRecorder.KEY_PATH);
        boolean audio = intent.getBooleanExtra(HBRecorder.KEY_AUDIO, false);
        boolean hd = intent.getBooleanExtra(HBRecorder.KEY_HD, true);
        boolean custom = intent.getBooleanExtra(HBRecorder.KEY_CUSTOM, false);

        // Without HD each side is halved, then & ~1 clears the lowest bit. For example, a
        // 1080x2401 screen gives 540x1200.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Encoders want even sizes.
        int width = (hd ? metrics.widthPixels : metrics.widthPixels / 2) & ~1;
        int height = (hd ? metrics.heightPixels : metrics.heightPixels / 2) & ~1;

        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null || data == null) {
            throw new IllegalStateException("no screen capture permission");
        }
        mediaProjection = manager.getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            throw new IllegalStateException("screen capture refused");
        }

        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs the audio source set before the output format, and the audio encoder
        // set after it. Both steps are skipped when audio is off.
        if (audio) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(path);
        mediaRecorder.setVideoSize(width, height);
        // Without custom settings, the encoder, bit rate and frame rate fall back to H264,
        // 40,000,000 bit/s and 30 fps, whatever was passed. HEVC is used only on Android N or
        // later; otherwise H264 is used.
        String encoder = custom ? intent.getStringExtra(HBRecorder.KEY_ENCODER) : "H264";
        mediaRecorder.setVideoEncoder("HEVC".equals(encoder) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? MediaRecorder.VideoEncoder.HEVC : MediaRecorder.VideoEncoder.H264);
        if (audio) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        mediaRecorder.setVideoEncodingBitRate(custom ? intent.getIntExtra(HBRecorder.KEY_BITRATE, 40_000_000) : 40_000_000);
        mediaRecorder.setVideoFrameRate(custom ? intent.getIntExtra(HBRecorder.KEY_FRAME_RATE, 30) : 30);
        // prepare() has to come first, because getSurface() only gives an input surface once the
        // recorder is prepared.
        mediaRecorder.prepare();

        virtualDisplay = mediaProjection.createVirtualDisplay("HBRecorder", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
        mediaRecorder.start();
    }

    private void startForegroundNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm != null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.record_channel),
                    NotificationManager.IMPORTANCE_LOW));
        }
        // The notification's stop action sends a broadcast to NotificationReceiver. A
        // PendingIntent must state its mutability on Android 12 and later.
        PendingIntent stop = PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationReceiver.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.record_recording))
                .setSmallIcon(android.R.drawable.presence_video_online)
                .addAction(0, getString(R.string.record_stop), stop)
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private void send(int code, Bundle data) {
        if (receiver != null) {
            // An empty Bundle replaces null, so the receiving side always has a Bundle to read
            // from.
            receiver.send(code, data == null ? new Bundle() : data);
        }
    }

    @Override
    public void onDestroy() {
        // This is checked before release() clears the field. Completion or an error is reported
        // only when a recorder still existed, so a setup failure that was already reported is not
        // reported twice.
        boolean recorded = mediaRecorder != null;
        boolean ok = release();
        if (recorded) {
            if (ok) {
                send(HBRecorder.RESULT_COMPLETE, null);
            } else {
                Bundle error = new Bundle();
                error.putInt(HBRecorder.KEY_ERROR_CODE, 101);
                error.putString(HBRecorder.KEY_ERROR_REASON, "stop failed");
                send(HBRecorder.RESULT_ERROR, error);
            }
        }
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Stops and frees everything; false when the recorder could not finish the file.
     */
    private boolean release() {
        boolean ok = true;
        if (mediaRecorder != null) {
            try {
                // MediaRecorder.stop() throws when no valid data was recorded, for example right
                // after start. The file is then unusable, and release() returns false.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                ok = false;
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        // Resources are freed in this order: the recorder first, then the display that feeds it,
        // then the projection.
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        return ok;
    }
}
