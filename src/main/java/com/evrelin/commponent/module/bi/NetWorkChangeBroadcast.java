/*
 * Receives connectivity broadcasts and only writes a log line saying whether the device is on
 * WiFi, on a mobile network, or offline. It reads both the system's current active network and the
 * network info carried in the broadcast.
 */
package com.evrelin.commponent.module.bi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evrelin.common.log.LogUtils;

/**
 * 监听网络变化的广播接收器
 */
public class NetWorkChangeBroadcast extends BroadcastReceiver {
    private static final String TAG = "NetWorkChangeBroadcast";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Queried on each broadcast, so the log reflects the state at that moment.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取当前连接网络信息
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        //获取网络状态变化信息
        NetworkInfo netWorkInfo = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
        // A null or unavailable active network leads straight to the no-connection log.
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            // The type name is compared case-sensitively to "WIFI", and any other name takes the
            // mobile-network branch.
            if ("WIFI".equals(activeNetwork.getTypeName())) {
                // WiFi is logged only when the broadcast's network state matches the active
                // network's state.
                if (netWorkInfo.getState() == activeNetwork.getState()) {
                    LogUtils.i(TAG,TAG, "正在使用wifi上网");
                }
            }else {
                LogUtils.i(TAG,TAG, "正在使用2G/3G/4G网络");
            }
        }else {
            LogUtils.i(TAG, TAG, "当前无网络连接");
        }
    }
}
