/*
 * Handles a periodic timer broadcast by reading the current minute of the hour. On minutes 0, 10,
 * 20, 30, 40 and 50 it sends a time-sync command to the device, and on minute 0 it first requests
 * a step read. Any other minute does nothing, so the broadcast only has an effect when it fires on
 * one of those minutes.
 */
package com.evrelin.module.device.work.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.permissions.PermissionsManager;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;

import java.util.Calendar;

/**
 * 定时广播接收
 */
public class TimerBroadcastReceive extends BroadcastReceiver {
    private static final String TAG = "TimerBroadcastReceive";

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        switch (minute) {
            case 0:
                // Falls through on purpose: at 14:00 the step read is requested and then the time
                // sync is sent, while at 14:10 only the sync is sent.
                getStep();
            //不需要break
            case 10:
            case 20:
            case 30:
            case 40:
            case 50:
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setTimeSync());
                break;
        }

    }

    private void getStep() {
        LogUtils.i(TAG,"getStep");
        // The step read is only requested through the shared live data when activity-recognition
        // permission is granted; otherwise the call is just logged.
        if(PermissionsManager.checkPermission(Manifest.permission.ACTIVITY_RECOGNITION)){
            GlobalLiveDataManager.Companion.getInstance().getStartStepLiveData().postValue(true);
            return;
        }
        LogUtils.i(TAG,"getStep no permission");
    }
}
