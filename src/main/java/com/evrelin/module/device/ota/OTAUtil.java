/*
 * Runs one Nordic DFU firmware update at a time and reports it over EventBus. start configures a
 * DfuServiceInitiator for the given address and zip, launches DfuService, stores the caller's
 * target and sets the installing flag. The listener registered in the constructor then posts
 * OTAEvents carrying that same target for progress, success, abort and error; the last three also
 * clear the flag and cancel a notification. Because start and the callbacks share the target and
 * flag, a second start is refused until a callback clears the flag.
 */
package com.evrelin.module.device.ota;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.entity.device.DialModel;
import com.evrelin.common.temp.event.OTAEvent;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;

public class OTAUtil {

    private static final String TAG = "OTAUtil";
    /**
     * Created lazily by the synchronized getInstance; the constructor is public, so each further
     * instance registers its own listener.
     */
    private static OTAUtil instance;
    private boolean installing;
    /**
     * Whatever the caller passed to start; every event the listener posts carries it, and
     * isInstalling(int) compares it against a dial id.
     */
    private Object otaTarget;

    public OTAUtil() {
        // dfuProgressListener is a field initializer, so it is already set when this line runs.
        DfuServiceListenerHelper.registerProgressListener(BaseApplication.getContext(), dfuProgressListener);
    }

    public static synchronized OTAUtil getInstance() {
        if (instance == null) {
            instance = new OTAUtil();
        }
        return instance;
    }

    public void start(String bleAddress, String deviceName, String zipPath, Object target) {
        if (isInstalling()) {
            LogUtils.i(TAG, "正在OTA中请一个一个来");
            return;
        }
        // The target is stored only after the busy check, so a refused call leaves the running
        // update's target untouched.
        this.otaTarget = target;
        DfuServiceInitiator starter = new DfuServiceInitiator(bleAddress)
                .setDeviceName(deviceName)
                .setKeepBond(true)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(true)
                .setPacketsReceiptNotificationsValue(12)
                .setPrepareDataObjectDelay(400)
                .setCurrentMtu(512)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        // Notification channels exist only from Android 8.0 (API 26), so the channel is created
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(BaseApplication.getContext());
        }
        starter.setZip(Uri.fromFile(new File(zipPath)), zipPath);
        starter.start(BaseApplication.getContext(), DfuService.class);
        // The flag is set as soon as start has been called, not when the service reports that work
        // began.
        installing = true;
        EventBus.getDefault().post(new OTAEvent(target, "开始OTA"));
        LogUtils.i("开始OTA");
    }


    private final DfuProgressListener dfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            LogUtils.i(TAG, "percent = " + percent);
            EventBus.getDefault().post(new OTAEvent(otaTarget, "正在OTA", percent));
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            LogUtils.i(TAG, "OTA成功    " + deviceAddress);
            EventBus.getDefault().post(new OTAEvent(otaTarget, "OTA成功"));
            installing = false;
            cancelNotification();

        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            LogUtils.i(TAG, "OTA中止    " + deviceAddress);
            EventBus.getDefault().post(new OTAEvent(otaTarget, "OTA失败"));
            installing = false;
            cancelNotification();
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            LogUtils.e(TAG, "OTA失败    " + deviceAddress + "    error = " + error + "    errorType = " + errorType + "    message = " + message);
            EventBus.getDefault().post(new OTAEvent(otaTarget, "OTA失败"));
            installing = false;
            cancelNotification();
        }
    };

    private void cancelNotification() {
        // new Handler() binds to the calling thread's Looper; the cancel of notification 283 runs
        // 200 ms later.
        new Handler().postDelayed(() -> {
            NotificationManager manager = (NotificationManager) BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(283);
            LogUtils.e(TAG, "通知栏取消");
        },200);
    }


    public boolean isInstalling() {
        return installing;
    }

    /**
     * Lets outside code set or clear the busy flag directly, bypassing start and the listener
     * callbacks.
     */
    public void setInstalling(boolean installing) {
        this.installing = installing;
    }

    /**
     * True only when the target is a DialModel whose id equals did and an update is running; a
     * target with id 7, did 7 and installing set gives true, while any other target type gives
     * false.
     */
    public boolean isInstalling(int did) {
        if (otaTarget instanceof DialModel) {
            DialModel dial = (DialModel) otaTarget;
            return dial.getId() == did && isInstalling();
        }
        return false;
    }
}
