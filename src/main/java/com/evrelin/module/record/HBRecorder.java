package com.evrelin.module.record;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the screen into an MP4 through ScreenRecordService (a foreground service holding the
 * MediaProjection). Settings are read when recording starts; the custom ones (encoder, frame rate,
 * bit rate) only count after enableCustomSettings(). Start, completion and errors reach the listener on
 * the main thread.
 */
public class HBRecorder implements MyListener {

    static final String KEY_CODE = "code";
    static final String KEY_DATA = "data";
    static final String KEY_RECEIVER = "receiver";
    static final String KEY_PATH = "path";
    static final String KEY_AUDIO = "audio";
    static final String KEY_HD = "hd";
    static final String KEY_CUSTOM = "custom";
    static final String KEY_ENCODER = "encoder";
    static final String KEY_FRAME_RATE = "frameRate";
    static final String KEY_BITRATE = "bitrate";

    static final int RESULT_START = 1;
    static final int RESULT_COMPLETE = 2;
    static final int RESULT_ERROR = 3;
    static final String KEY_ERROR_CODE = "errorCode";
    static final String KEY_ERROR_REASON = "errorReason";

    private final Context context;
    private final HBRecorderListener listener;

    private String videoEncoder = "H264";
    private boolean hdVideo = true;
    private boolean audioEnabled = true;
    private boolean customSettings = false;
    private int frameRate = 30;
    private int bitrate = 40_000_000;
    private String outputPath;
    private String filePath;
    private boolean busyRecording = false;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** "H264" (default) or "HEVC" (H.265, from Android N). */
    public void setVideoEncoder(String encoder) {
        videoEncoder = encoder;
    }

    /** HD records at the screen's size, otherwise at half of it. */
    public void recordHDVideo(boolean hd) {
        hdVideo = hd;
    }

    public void isAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void enableCustomSettings() {
        customSettings = true;
    }

    public void setVideoFrameRate(int fps) {
        frameRate = fps;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /** The folder the video goes into; by default the app's external movies folder. */
    public void setOutputPath(String path) {
        outputPath = path;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isBusyRecording() {
        return busyRecording;
    }

    /**
     * Starts recording with the result of the screen-capture permission request.
     */
    public void startScreenRecording(Intent data, int resultCode) {
        String dir = outputPath;
        if (dir == null) {
            File movies = context.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
            dir = movies != null ? movies.getAbsolutePath() : context.getFilesDir().getAbsolutePath();
        }
        String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
        filePath = dir + File.separator + name + ".mp4";

        Intent service = new Intent(context, ScreenRecordService.class);
        service.putExtra(KEY_CODE, resultCode);
        service.putExtra(KEY_DATA, data);
        service.putExtra(KEY_PATH, filePath);
        service.putExtra(KEY_AUDIO, audioEnabled);
        service.putExtra(KEY_HD, hdVideo);
        service.putExtra(KEY_CUSTOM, customSettings);
        service.putExtra(KEY_ENCODER, videoEncoder);
        service.putExtra(KEY_FRAME_RATE, frameRate);
        service.putExtra(KEY_BITRATE, bitrate);
        service.putExtra(KEY_RECEIVER, new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                    case RESULT_START:
                        busyRecording = true;
                        listener.HBRecorderOnStart();
                        break;
                    case RESULT_COMPLETE:
                        callback();
                        break;
                    case RESULT_ERROR:
                        busyRecording = false;
                        listener.HBRecorderOnError(resultData.getInt(KEY_ERROR_CODE),
                                resultData.getString(KEY_ERROR_REASON));
                        break;
                    default:
                        break;
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    /**
     * Stops the service; it finishes the file and then reports completion.
     */
    public void stopScreenRecording() {
        context.stopService(new Intent(context, ScreenRecordService.class));
    }

    /** The service has written the file. */
    @Override
    public void callback() {
        busyRecording = false;
        listener.HBRecorderOnComplete();
    }
}
