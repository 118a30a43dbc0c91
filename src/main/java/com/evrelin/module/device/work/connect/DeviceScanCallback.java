/*
 * Turns scan events into device events for listeners. Start publishes a searching state, each
 * discovered device whose name is on the allowed list is published as a ScanDevice with code 0,
 * and finish publishes 1 if the list passed in has any device or -1 if it is empty. Because of the
 * filter, setBleNameList must be called before scanning; while the list is empty, no device gets
 * through.
 */
package com.evrelin.module.device.work.connect;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.evrelin.common.log.LogUtils;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.ScanDevice;
import com.evrelin.module.device.lib.callback.BleScanCallback;
import com.evrelin.module.device.work.DeviceEventMgr;

import java.util.ArrayList;
import java.util.List;

public class DeviceScanCallback extends BleScanCallback {
    private static final String TAG = "Ble_Log";
    private final List<String> mBleNameList = new ArrayList<>();

    @Override
    public void onScanStarted(boolean success) {
        LogUtils.i(TAG,"scanDevice start："+success);
        // The searching state is sent even when the start failed, so a failed start produces that
        // state followed by code -1.
        DeviceEventMgr.sendState(DeviceState.STATE_SEARCHING);
        if(!success){
            DeviceEventMgr.send(EventType.TYPE_DEVICE_SCAN,-1);
        }
    }

    @Override
    public void onScanning(BleDevice result) {
        // Devices without a name or MAC are dropped before the filter, since both fields go into
        // the ScanDevice.
        if(TextUtils.isEmpty(result.getName()) || TextUtils.isEmpty(result.getMac()))
            return;
        // Exact, case-sensitive match against the allowed names.
        if(!mBleNameList.contains(result.getName()))
            return;
        DeviceEventMgr.send(EventType.TYPE_DEVICE_SCAN,0,
                new ScanDevice(result.getMac(),result.getName(),result.getRssi()));
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        LogUtils.i(TAG,"scanDevice finish size: "+ (CollectionUtils.isEmpty(scanResultList) ? 0 : scanResultList.size()));
        // The finish code comes from the list passed in, not from the name filter, so 1 can be
        // sent even when no code-0 event was published.
        if(CollectionUtils.isEmpty(scanResultList)){
            String log = "无法搜索到任何设备并且当前没有连接设备，请求打开重启蓝牙弹窗";
            LogUtils.w(TAG,log);
            DeviceEventMgr.send(EventType.TYPE_DEVICE_SCAN,-1);
        }else{
            DeviceEventMgr.send(EventType.TYPE_DEVICE_SCAN,1);
        }
    }

    public void setBleNameList(List<String> bleNameList) {
        // Replaces the whole list; a null argument would throw from addAll after the list was
        // already cleared.
        mBleNameList.clear();
        mBleNameList.addAll(bleNameList);
    }
}
