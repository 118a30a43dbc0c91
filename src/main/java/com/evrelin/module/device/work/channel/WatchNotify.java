/*
 * Receives the watch's BLE notifications, reassembles multi-packet frames and hands each complete
 * frame to every registered command analyzer. It also handles the result of enabling
 * notifications. On a failure it retries after 5 s, up to twice, and then disconnects. On success
 * it starts a 15 s watchdog that disconnects if no device info was stored for that MAC. Analyzers
 * are the built-in ones plus those registered with DeviceManager, merged by refreshAnalyzerList().
 * The main-looper handler holds both the retry and the watchdog tasks, and clearHandlerMsg()
 * cancels them.
 */
package com.evrelin.module.device.work.channel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.DeviceInfoDao;
import com.evrelin.common.temp.BleUtil;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.commponent.module.device.BleOrderAnalyzer;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.module.device.lib.BleManager;
import com.evrelin.module.device.lib.callback.BleNotifyCallback;
import com.evrelin.module.device.lib.exception.BleException;
import com.evrelin.module.device.work.DeviceConnectMgr;
import com.evrelin.module.device.work.DeviceEventMgr;
import com.evrelin.module.device.work.DeviceManager;
import com.evrelin.module.device.work.analyzer.CameraControlAnalyzer;
import com.evrelin.module.device.work.analyzer.CommonAnalyzer;
import com.evrelin.module.device.work.analyzer.ConnectAnalyzer;
import com.evrelin.module.device.work.analyzer.DataPackager;
import com.evrelin.module.device.work.analyzer.DialAnalyzer;
import com.evrelin.module.device.work.analyzer.GpsAnalyzer;
import com.evrelin.module.device.work.analyzer.HealthDataAnalyzer;
import com.evrelin.module.device.work.analyzer.MapNaviAnalyzer;
import com.evrelin.module.device.work.analyzer.MenstrualAnalyzer;
import com.evrelin.module.device.work.analyzer.MusicControlAnalyzer;
import com.evrelin.module.device.work.analyzer.NucleicAcidCodeAnalyzer;
import com.evrelin.module.device.work.analyzer.OtherAnalyzer;
import com.evrelin.module.device.work.analyzer.RecordingAnalyzer;
import com.evrelin.module.device.work.analyzer.RequestHealthAnalyzer;
import com.evrelin.module.device.work.analyzer.SettingsAnalyzer;
import com.evrelin.module.device.work.analyzer.SicheSettingAnalyzer;
import com.evrelin.module.device.work.analyzer.SportAnalyzer;
import com.evrelin.module.device.work.utils.OrderPrint;

import java.util.ArrayList;
import java.util.List;

public class WatchNotify extends BleNotifyCallback {

    private static final String TAG = "Ble_Log";
    /**
     * Failures 1 and 2 each schedule a retry; a failure with retryCount already at 2 disconnects
     * instead.
     */
    private static final int MAX_RETRY_COUNT = 2;
    private final DataPackager mDataPackager = new DataPackager();
    private final List<BleOrderAnalyzer> analyzerList = new ArrayList<>();
    private final DeviceConnectMgr mConnectHandler;
    /**
     * Counts notify retries across failures until clearRetryCount() sets it back to 0.
     */
    private int retryCount = 0;
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public WatchNotify(DeviceConnectMgr handler) {
        this.mConnectHandler = handler;

        addBleAnalyzer(new ConnectAnalyzer());
        addBleAnalyzer(new CommonAnalyzer());
        addBleAnalyzer(new RequestHealthAnalyzer());
        addBleAnalyzer(new SportAnalyzer());
        addBleAnalyzer(new MusicControlAnalyzer());
        addBleAnalyzer(new DialAnalyzer());
        addBleAnalyzer(new HealthDataAnalyzer());
        addBleAnalyzer(new SicheSettingAnalyzer());
        addBleAnalyzer(new NucleicAcidCodeAnalyzer());
        addBleAnalyzer(new MenstrualAnalyzer());
        addBleAnalyzer(new MapNaviAnalyzer());
        addBleAnalyzer(new OtherAnalyzer());
        addBleAnalyzer(new CameraControlAnalyzer());
        addBleAnalyzer(new RecordingAnalyzer());
        addBleAnalyzer(new SettingsAnalyzer());
        addBleAnalyzer(new GpsAnalyzer());

        // Externally registered analyzers go after the built-ins, so built-ins see each frame
        // first.
        refreshAnalyzerList();

        List<String> analyzers = new ArrayList<>();
        for (BleOrderAnalyzer analyzer : analyzerList) {
            analyzers.add(analyzer.getClass().getSimpleName());
        }
        LogUtils.i(TAG, new Gson().toJson(analyzers));
    }

    @Override
    public void onNotifySuccess(String mac) {
        LogUtils.i(TAG, "openNotify success mac: " + mac);

        // Watchdog: if no device info model exists for this MAC 15 s after notify opens, the
        // connection is treated as failed and the no-connection state is sent.
        mHandler.postDelayed(() -> {
            if (DeviceInfoDao.getDeviceInfoModel(mac) == null) {
                LogUtils.w(TAG, "openNotify success check deviceInfoModel is null");
                mConnectHandler.disconnectDevice(null);
                DeviceEventMgr.sendState(DeviceState.STATE_NO_CONNECTION);
            }
        }, 15000);
    }

    @Override
    public void onNotifyFailure(String mac, BleException exception) {
        LogUtils.i(TAG, "openNotify fail  mac = " + mac + " desc: " + exception.toString());

        if (retryCount < MAX_RETRY_COUNT) {
            retryCount += 1;
            LogUtils.i(TAG, "openNotify fail restart retryCount: " + retryCount);

            mHandler.postDelayed(() -> {
                // The retry runs only if BleManager still reports this MAC connected; otherwise
                // nothing is retried and the count stays raised.
                BleDevice device = BleManager.getInstance().getConnectedDevice(mac);
                if (device != null) {
                    mConnectHandler.openNotify(device, false);
                }
            }, 5000);
        } else {
            LogUtils.i(TAG, "openNotify fail retryCount: " + retryCount + " disconnect");

            mConnectHandler.disconnectDevice(null);
            DeviceEventMgr.sendState(DeviceState.STATE_NO_CONNECTION);
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] value) {
        if (value == null) {
            return;
        }

        String mac = BleManager.getInstance().getCurrentDeviceMac();
        // Data is dropped while no current device MAC is known, since analyzers need it.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        List<Integer> array = BleUtil.bytesToArrayList(value);
        if (CollectionUtils.isEmpty(array)) {
            return;
        }

        int key = array.get(0);
        // A packet starting with 0xAB or 0xEA, or any packet while a frame is being assembled,
        // goes to the packager. A false return means the frame is still incomplete, so the method
        // waits for more packets.
        if (key == 0xAB || key == 0xEA || mDataPackager.isPackageIng()) {
            if (!mDataPackager.packageData(value)) {
                return;
            }
            // The whole assembled frame replaces the single packet, and both the bytes and the int
            // list are rebuilt from it before the packager is cleared for the next frame.
            value = mDataPackager.getBuffer();
            array = BleUtil.bytesToArrayList(value);
            mDataPackager.clear();
        }
        if (CollectionUtils.isEmpty(array)) {
            return;
        }
        OrderPrint.printReceive(value);

        // Every analyzer gets every frame in list order and decides for itself whether the order
        // is its own.
        for (BleOrderAnalyzer orderHandler : analyzerList) {
            orderHandler.analyzeOrder(mac, value, array);
        }
    }

    /**
     * 清空重试次数
     */
    public void clearRetryCount() {
        // Lets later notify failures retry again.
        retryCount = 0;
    }

    /**
     * 添加 业务命令监听
     */
    public void addBleAnalyzer(BleOrderAnalyzer analyzer) {
        // Adds with no duplicate check, unlike refreshAnalyzerList().
        analyzerList.add(analyzer);
    }

    /**
     * 清空handler 任务
     */
    public void clearHandlerMsg() {
        // A null token removes every pending task, which cancels scheduled retries and the 15 s
        // watchdog alike.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 更新回调链表
     */
    public void refreshAnalyzerList() {
        // contains() compares by equals, so an analyzer already in the list is not added twice.
        for (BleOrderAnalyzer analyzer : DeviceManager.getInstance().getBleAnalyzerList()) {
            if (!analyzerList.contains(analyzer)) {
                analyzerList.add(analyzer);
            }
        }
    }
}
