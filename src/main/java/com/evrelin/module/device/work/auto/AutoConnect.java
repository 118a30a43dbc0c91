/*
 * Runs a repeating auto-connect loop for the stored current device on one Handler.
 * startAutoConnect() posts the loop runnable after 3 s. Each run reads the current device, checks
 * the pause flag, the BLE auto-connect state, permissions and adapter support and power, then asks
 * AutoStrategy for a go-ahead before calling the device service with the device MAC. Every run
 * schedules the next one 6 s later, whatever the outcome. The pause flag, the strategy and the
 * handler are shared by all runs through the single instance.
 */
package com.evrelin.module.device.work.auto;

import android.os.Handler;

import com.evrelin.common.log.LogUtils;
import com.evrelin.common.permissions.PermissionGroup;
import com.evrelin.common.permissions.PermissionsManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.utils.BleUtils;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.module.device.lib.BleManager;

public class AutoConnect {
    private static final String TAG = "AutoConnect";
    /**
     * Delay between loop runs in milliseconds, 6000 here, returned by getIntervalTime().
     */
    private static final int INTERVAL = 6 * 1000;

    private static volatile AutoConnect instance;
    private final AutoStrategy mStrategy = new AutoStrategy();
    /**
     * The no-argument Handler binds to the looper of the thread that first creates the instance,
     * so the loop runs on that thread.
     */
    private final Handler handler = new Handler();
    private Boolean isPause = false;
    private AutoConnect() {
    }

    public static AutoConnect getInstance() {
        if (instance == null) {
            synchronized (AutoConnect.class) {
                if (instance == null) {
                    instance = new AutoConnect();
                }
            }
        }
        return instance;
    }

    /**
     * Checks run in a fixed order and stop at the first failing one, logging its reason; true only
     * if none fails.
     */
    private boolean canConnect() {
        if (isPause) {
            LogUtils.i(TAG, "autoConnect return cause pause");
            return false;
        }
        int autoState = BleManager.getInstance().getAutoConnectSate();
        // auto-connect states scanning, connecting and connected block a new attempt
        boolean canAutoConnect = (autoState != BleManager.AUTO_STATE_SCANNING && autoState != BleManager.AUTO_STATE_CONNECTING
                && autoState != BleManager.AUTO_STATE_CONNECTED);
        if (!canAutoConnect) {
            LogUtils.i(TAG, "autoConnect return cause state: " + BleManager.analysisAutoState(autoState));
            return false;
        }
        // A thrown permission check counts as not permitted rather than ending the loop.
        try {
            canAutoConnect = PermissionsManager.checkPermission(PermissionGroup.BLE_PERMISSIONS);
            if (!canAutoConnect) {
                LogUtils.i(TAG, "autoConnect return cause is not permissions");
                return false;
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "autoConnect permissions check error");
            return false;
        }

        canAutoConnect = BleUtils.isSupportBle();
        if (!canAutoConnect) {
            LogUtils.i(TAG, "autoConnect return cause not supported ble");
            return false;
        }
        canAutoConnect = BleUtils.isBlueEnable();
        if (!canAutoConnect) {
            LogUtils.i(TAG, "autoConnect return cause no open ble");
            return false;
        }
        return true;
    }
    private final Runnable runnable = () -> {
        DeviceModel model = DeviceDao.getCurrentDevice();
        if (model == null) {
            LogUtils.i(TAG, "autoConnect return cause device is empty");
            // With no stored device the loop still reschedules, so it keeps polling until a device
            // appears.
            startAutoConnect(getIntervalTime());
            return;
        }
        String mac = model.getMac();
        // The strategy is asked only after canConnect() passes, because a true answer records a
        // try time and lengthens its wait; asking first would use up backoff on attempts that
        // never start.
        if (canConnect() && mStrategy.canStartConnect()) {
            LogUtils.i(TAG, "autoConnect start mac: " + mac);
            ServiceManager.getDeviceService().autoConnect(mac);
            startAutoConnect(getIntervalTime());
        } else {
            startAutoConnect(getIntervalTime());
        }
    };

    public void startAutoConnect() {
        startAutoConnect(3000);
    }

    private void startAutoConnect(long delay) {
        // Removing any pending run before posting keeps one scheduled run at most, so repeated
        // calls restart the timer instead of stacking loops.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delay);
    }

    public void setOpenStrategy(boolean isOpen) {
        mStrategy.setOpenStrategy(isOpen);
    }

    public void setPause(boolean pause) {
        this.isPause = pause;
    }

    private long getIntervalTime() {
        return INTERVAL;
    }
}
