/*
 * Handles every broadcast it receives by stopping ScreenRecordService, without reading the
 * intent's action or extras.
 */
package com.evrelin.module.record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 停止录屏服务 ScreenRecordService
        Intent serviceIntent = new Intent(context, ScreenRecordService.class);
        context.stopService(serviceIntent);
    }
}
