/*
 * Turns phone-state broadcasts into alerts sent to the connected watch. onReceive reads the call
 * state and incoming number and hands them to execCall. execCall first requires a device to be
 * connected, its stored master notice switch to be on and the "Call" entry in the notice JSON to
 * be open, and it stops while a ring install is reported in progress. A ringing state queues
 * message 1 carrying the caller's name or number, and an idle state queues message 2. Both
 * messages go through one shared main-looper handler, which builds and sends the packet 150 ms
 * later; off-hook is only logged.
 */
package com.evrelin.fit.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.AppMessageModel;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleWatchService;
import com.evrelin.commponent.module.device.DeviceManagerService;

import java.util.ArrayList;
import java.util.List;

/*
来电广播接收者
* */
public class PhoneBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "PhoneBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        //监听电话状态:通话的整个生命周期。
        //如果是来电或者挂断
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        LogUtils.i(TAG, "进来了电话监听广播: " + state);
        // The number extra can be absent, giving null; execCall then ends up sending an empty
        // name, because the name is cleared whenever the number is empty.
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        execCall(state, number);
    }

    @SuppressLint("HandlerLeak")
    private static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DeviceManagerService deviceService = ServiceManager.getDeviceService();
            BleWatchService bleWatchService = BleOrderManager.getWatchService();
            if (msg.what == 1) {
                deviceService.sendData(bleWatchService.setSmartWarnCarryContent(1, 2, (String) msg.obj));
            } else if (msg.what == 2) {
                deviceService.sendData(bleWatchService.smartWarnNoContent(2, 2));
            }
        }
    };

    private static void execCall(String state, String number) {
        if (state == null) {
            LogUtils.i(TAG, "execCall state is null");
            return;
        }
        // Gates run in order: null state, then connection and settings, then the ring-install
        // check, so nothing is queued unless all of them pass.
        if (!isOpen()) {
            return;
        }
        boolean installRinging = ServiceManager.getTransferService().isInstallRinging();
        if (installRinging) {
            LogUtils.i(TAG, "the ring is installing");
            return;
        }
        //如果是电话：来电 - 响铃
        if (TelephonyManager.EXTRA_STATE_RINGING.equalsIgnoreCase(state)) {
            //获取来电名字
            String display_name = SmsReceiver.getDisplayNameByNumber(number);
            LogUtils.i(TAG, "响铃:来电号码" + number + "  来电姓名" + display_name);
            // The name falls back to the number when no contact matches. An empty number forces an
            // empty name even if the lookup found something. Example: number "12345" with no
            // contact gives "12345"; a null number gives "".
            if (TextUtils.isEmpty(display_name)) {
                display_name = number;
            }
            if (TextUtils.isEmpty(number)) {
                display_name = "";
            }
            // Dropping any pending ring message first means ringing broadcasts arriving within 150
            // ms collapse into one send, which carries the latest name.
            handler.removeMessages(1);
            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = display_name;
            handler.sendMessageDelayed(message, 150);
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equalsIgnoreCase(state)) {
            //如果是挂电话
            LogUtils.i(TAG, "挂断");

            // Same collapsing applies to hang-up: repeated idle broadcasts within 150 ms produce a
            // single alert.
            handler.removeMessages(2);
            Message message = handler.obtainMessage();
            message.what = 2;
            handler.sendMessageDelayed(message, 150);
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equalsIgnoreCase(state)) {
            //如果是接电话
            LogUtils.i(TAG, "接听");
        }
    }

    /**
     * Returns true only when a device is connected, its setting model exists, the master switch is
     * on, and the first notice entry named "Call" is open; with no such entry the result is false.
     * A null notice JSON makes Gson return null, so the loop throws; that exception, like any
     * other, is logged and the method returns false.
     */
    private static boolean isOpen() {
        try {
            DeviceManagerService deviceService = ServiceManager.getDeviceService();
            if (!deviceService.isConnected()) {
                LogUtils.w(TAG, "没连接设备");
                return false;
            }
            DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceService.getCurrentDeviceMac());
            if (deviceSettingModel == null) {
                LogUtils.w(TAG, "没发现设置信息");
                return false;
            }
            if (!deviceSettingModel.isNoticeControl()) {
                LogUtils.w(TAG, "没有打开总开关");
                return false;
            }
            String noticeJson = deviceSettingModel.getNoticeJson();

            Gson gson = new Gson();
            List<AppMessageModel> noticeList = gson.fromJson(noticeJson, new TypeToken<ArrayList<AppMessageModel>>() {
            }.getType());

            boolean isOpen = false;

            for (AppMessageModel noticeModel : noticeList) {
                if (noticeModel.getPackageName().equals("Call")) {
                    isOpen = noticeModel.isOpen();
                    break;
                }
            }
            if (!isOpen) {
                LogUtils.w(TAG, "没打开电话通知");
            }
            return isOpen;
        } catch (Exception e) {
            LogUtils.e(TAG, "消息通知异常：" + e.getMessage());
        }
        return false;
    }
}
