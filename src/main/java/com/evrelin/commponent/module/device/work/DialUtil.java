/*
 * Installs a watch face as a process-wide singleton guarded by isStart. In the BLE path, start()
 * registers mCallback, switches the watch to high-speed mode and requests the MTU with a 10 s
 * timeout. The MTU reply passes a version check, splits the file into chunks and requests the
 * first one with its length, index, CRC, last-chunk flag and total size. Each successful request
 * write sends that chunk's data. Each dial-transfer event supplies the index to request next,
 * until the index reaches the chunk count. goInstallRttDial instead hands the file to
 * SifliWatchfaceService, and progress and outcome arrive through local broadcasts.
 */
package com.evrelin.commponent.module.device.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ToastUtils;
import com.evrelin.common.PreferencesUtils;
import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.entity.device.DialModel;
import com.evrelin.common.temp.event.OTAEvent;
import com.evrelin.commonui.utils.CommonUtil;
import com.evrelin.commponent.R;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleOrderModel;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.commponent.module.temp.BleNet;
import com.sifli.watchfacelibrary.SifliWatchfaceService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialUtil {

    private static final String TAG = "DialUtil";

    /**
     * Created in start() and nulled in removeHandlerCallbacks, so it exists only while a BLE
     * transfer runs.
     */
    private Handler handler;
    private Runnable mMtuRunnable;
    private Runnable mReqRunnable;
    private DialModel dialModel;
    private String filePath;
    private String mac;
    /**
     * 0 means no MTU reply yet; mMtuRunnable checks this to decide on timeout.
     */
    private int mtu;
    private List<byte[]> data;
    /**
     * The chunk currently being requested or sent; pushBytes reads it, and transfer events
     * overwrite it.
     */
    private int index;
    private OnDialUtilCallBack callBack;

    private static DialUtil instance;
    /**
     * Shared by both install paths. It is set on start and cleared by success, failure, setStart
     * or the broadcast state result.
     */
    private boolean isStart = false;

    private DialUtil() {
    }

    public static synchronized DialUtil getInstance() {
        if (null == instance) {
            instance = new DialUtil();
        }
        return instance;
    }


    //开始安装表盘
    public void start(String mac, DialModel dialModel, String filePath, OnDialUtilCallBack callBack) {
        // A second call while an install runs is ignored, so the first caller's callback and file
        // stay in effect.
        if (isStart) {
            LogUtils.w(TAG, "安装表盘");
            return;
        }
        isStart = true;
        // Resetting to -1 lets the 0% update from enterHighSpeedMode be posted.
        logProgress = -1;
        mtu = 0;
        LogUtils.i(TAG, "开始安装表盘");
        // The listener is registered before any command goes out, so MTU and write replies are not
        // missed.
        ServiceManager.getDeviceService()
                .registerListener(mCallback, EventType.TYPE_DEVICE_STATE, EventType.TYPE_DEVICE_WRITE, EventType.TYPE_DEVICE_MTU, EventType.TYPE_DEVICE_DIAL_TRANSFER);
        this.callBack = callBack;
        this.dialModel = dialModel;
        this.filePath = filePath;
        this.mac = mac;
        // The no-argument Handler binds to the calling thread's Looper, so start must be called on
        // a thread that has one.
        handler = new Handler();
        // Fires 10 s after the MTU request and fails the install if no MTU has been stored by
        // then.
        mMtuRunnable = () -> {
            if (mtu == 0) {
                onFail("OTA失败：获取MTU超时");
            } else {
                LogUtils.i(TAG, "mtu没超时");
            }
        };
        // Armed after each successful request write. If no transfer event cancels it within 10 s,
        // the same index is requested again.
        mReqRunnable = () -> {
            LogUtils.i(TAG, "发送序号超时    重新发送序号");
            pushBytes();
        };
        enterHighSpeedMode();
    }

    /**
     * 进入高速模式
     */
    private void enterHighSpeedMode() {
        onProgressChanged(0);
        LogUtils.i(TAG, "进入高速模式");
        //进入高速模式
        ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().switchSpeed(true));
        getMTU();
    }

    private void getMTU() {
        LogUtils.i(TAG, "getMTU~");
        // Argument 0 requests the MTU; handlerMtu later sends 1 to acknowledge the reply.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getMtu(0));
        //获取MTU超时
        handler.postDelayed(mMtuRunnable, 10000);
    }

    //蓝牙返回
    private final OnEventListener mCallback = (type, code, data) -> {
        // mac is non-empty from start until onSuccess or onFail clears it. During that time any
        // state other than connected aborts the install.
        if (type == EventType.TYPE_DEVICE_STATE) {
            if (code != DeviceState.STATE_CONNECTED && !TextUtils.isEmpty(mac)) {
                LogUtils.i(TAG, "连接设备回调：连接断开");
                onFail("OTA失败：连接断开");
                //断开
            }
        } else if (type == EventType.TYPE_DEVICE_WRITE) {
            // A code of 0 means the write succeeded.
            handlerWrite((String) data, code == 0);
        } else if (type == EventType.TYPE_DEVICE_MTU) {
            // The payload is cast directly, so MTU and transfer events must carry an Integer and
            // write events a String.
            handlerMtu((int) data);
        } else if (type == EventType.TYPE_DEVICE_DIAL_TRANSFER) {
            handlerIndex((int) data);
        }

    };


    private void handlerWrite(String cmd, boolean success) {
        // Only write results for the chunk-request command are acted on; all other commands'
        // results are ignored.
        if ("发送表盘市场序号".equals(cmd)) {
            if (!success) {
                LogUtils.i(TAG, cmd + "失败，重新写入");
                // On failure, the request for the same index is resent.
                pushBytes();
            } else {
                //发送指令 防止表端未收到
                handler.postDelayed(mReqRunnable, 10000);
                LogUtils.i(TAG, "发送数据~");
                //发送数据
                BleOrderModel bleOrderModel = BleOrderManager.getWatchService().sendDialData(CommonUtil.subMtu(mtu, data.get(index)));
                bleOrderModel.setSplitNum(mtu);
                ServiceManager.getDeviceService().sendData(bleOrderModel);
            }
        }
    }


    private void handlerMtu(int mtu) {
        //回复收到mtu反馈
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getMtu(1));
        if (handler != null) {
            handler.removeCallbacks(mMtuRunnable);
        }
        //判断版本号是否符合
        int majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(), mac + "_majorVersion", 6);
        if (dialModel.getMajorVersion() <= majorVersion) {
            EventBus.getDefault().post(new OTAEvent(dialModel, "开始OTA"));
            // Stored before sub1024 because pushBytes and handlerWrite use it to split orders.
            this.mtu = mtu;
            LogUtils.i(TAG, "mtu = " + mtu);
            sub1024();
        } else {
            onFail("OTA失败：版本不符合要求~");
            // This runs after onFail has already torn down and reset isStart.
            callBack.gotoUpgrade();
        }
    }


    private void sub1024() {
        try {
            LogUtils.i(TAG, "sub1024");
            // Any exception while reading or splitting the file fails the install. index restarts
            // at 0, so the first chunk is requested first.
            data = CommonUtil.sub1024(filePath);
            index = 0;
            pushBytes();
        } catch (Exception e) {
            onFail("OTA失败：切割数据异常：" + e.getMessage());
        }
    }

    private void pushBytes() {
        try {
            if (index < data.size()) {
                int length = data.get(index).length;
                int crc = CommonUtil.crcTable(data.get(index));
                // Flags the last chunk: with 3 chunks, indexes 0 and 1 send 0 and index 2 sends 1.
                int status = index + 1 == data.size() ? 1 : 0;
                LogUtils.i(TAG, "发送序号:index = " + index + "    长度 = " + length + "    crc = " + crc + "    status = " + status);
                // Progress is posted before the request goes out, and it counts the chunk about to
                // be sent.
                onProgressChanged();
                BleOrderModel bleOrderModel = BleOrderManager.getWatchService().sendDialReq(length, index, crc, status, getFileSize());
                bleOrderModel.setSplitNum(mtu);
                ServiceManager.getDeviceService().sendData(bleOrderModel);
            } else {
                // An index at or past the chunk count, as a transfer event may report, completes
                // the install.
                onSuccess();
            }
        } catch (Exception e) {
            // Exceptions are only printed here; no OTA event is posted.
            e.printStackTrace();
        }
    }

    private int getFileSize() {
        // The total is summed again from the chunks on every request and sent with each one.
        int length = 0;
        for (byte[] message : data) {
            length += message.length;
        }
        return length;
    }

    private void handlerIndex(int index) {
        // Cancels the pending resend, then pushes whatever index the event reports, which may
        // repeat or advance the current one.
        handler.removeCallbacks(mReqRunnable);
        this.index = index;
        pushBytes();
    }

    private void removeHandlerCallbacks() {
        LogUtils.i(TAG, "removeHandlerCallbacks");
        // Unregistering first stops device events from reaching handlerWrite, which uses handler
        // without a null check, before handler is nulled below.
        ServiceManager.getDeviceService().unregisterListener(mCallback);
        handler.removeCallbacks(mMtuRunnable);
        handler.removeCallbacks(mReqRunnable);
        mMtuRunnable = null;
        mReqRunnable = null;
        handler = null;
    }

    private int logProgress = -1;

    private void onProgressChanged() {
        // Integer percentage of chunks reached; for example, 4 chunks at index 1 gives (1+1)*100/4
        // = 50.
        int progress = (index + 1) * 100 / data.size();
        onProgressChanged(progress);
    }

    private void onProgressChanged(int progress) {
        // Only increases are posted, but logProgress always takes the new value, so a lower value
        // lowers the baseline.
        if (progress > logProgress) {
            LogUtils.i(TAG, "onProgressChanged = " + progress);
            EventBus.getDefault().post(new OTAEvent(dialModel, "正在OTA", progress));
        }
        logProgress = progress;
    }

    private void onSuccess() {
        LogUtils.i(TAG, "表盘安装完成");
        removeHandlerCallbacks();
        //退出高速模式
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false));
        isStart = false;
        // Clearing mac makes later state events skip the failure branch in mCallback.
        mac = null;
        EventBus.getDefault().post(new OTAEvent(dialModel, "OTA成功"));
        //上传安装接口
        uploadCloud(this.dialModel);
    }

    private void onFail(String message) {
        LogUtils.i(TAG, message);
        removeHandlerCallbacks();
        //退出高速模式
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false));
        isStart = false;
        mac = null;
        EventBus.getDefault().post(new OTAEvent(dialModel, "OTA失败"));
    }


    //回调
    public interface OnDialUtilCallBack {
        void gotoUpgrade();
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * Clears the flag without removing handlers or listeners, then unregisters this object from
     * EventBus.
     */
    public void setStart() {
        isStart = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no dial recorded, any running install counts; otherwise the install must be for the
     * dial with this id.
     */
    public boolean isStart(int id) {
        if (dialModel == null) {
            return isStart();
        } else {
            return dialModel.getId() == id && isStart();
        }
    }

    /**
     * Sets isStart without checking it and uses none of mCallback, handler or the chunks. Results
     * arrive only if registerLocalBroadCastReceiver was called.
     */
    public void goInstallRttDial(Context context, DialModel dialModel) {
        isStart = true;
        this.filePath = dialModel.getFilePath();
        this.dialModel = dialModel;
        LogUtils.i(TAG, "表盘安装路径--" + filePath);
        EventBus.getDefault().post(new OTAEvent(this.dialModel, "开始OTA"));
        SifliWatchfaceService.startActionWatchface(context, filePath, this.dialModel.getMac(), 0);
    }

    /**
     * Pair this with unRegisterLocalBroadCastReceiver on the same context's LocalBroadcastManager.
     */
    public void registerLocalBroadCastReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
        LogUtils.d(TAG, "注册--registerDfuLocalBroadCast");
        LocalBroadcastManager.getInstance(context).registerReceiver(LocalBroadCastReceiver, intentFilter);
    }


    BroadcastReceiver LocalBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS":
                    // A broadcast without a progress extra yields -1.
                    int progress = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", -1);
                    onProgressChanged(progress);
                    break;
                case "com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE":
                    int stateEvent = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                    int ResponseEvent = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_RESPONSE", 0);
                    LogUtils.i(TAG, "表盘 dfu log--: " + stateEvent + "对端结果 Response = " + ResponseEvent);
                    isStart = false;
                    //需要上报 --是否成功
                    if (stateEvent == 0) {
                        LogUtils.i(TAG, "onEvent: 表盘安装成功");
                        EventBus.getDefault().post(new OTAEvent(dialModel, "OTA成功"));
                        uploadCloud(dialModel);
                    } else {
                        if (ResponseEvent == 0x21 || ResponseEvent == 0x25) {
                            ToastUtils.showLong(context.getString(R.string.siche_dial_install_tips));
                        }
                        LogUtils.i(TAG, "onEvent: 表盘安装失败" + ResponseEvent);
                        //需要上报 --是否成功
                        EventBus.getDefault().post(new OTAEvent(dialModel, "OTA失败"));
                    }
                    isStart = false;
                    break;
                default:
                    LogUtils.w(TAG, "啥也不是--: " + action);
                    break;
            }


        }
    };

    /**
     * 取消广播
     */
    public void unRegisterLocalBroadCastReceiver(Context context) {
        LogUtils.i(TAG, "unRegisterLocalBroadCastReceiver - 注销广播");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(LocalBroadCastReceiver);
    }

    /**
     * Called on both success paths; it does nothing when no dial model is set.
     */
    private void uploadCloud(DialModel dialModel) {
        //上传安装接口
        if (dialModel == null) {
            return;
        }
        BleNet.installDial(2, dialModel.getId(), dialModel.getEquipmentId(), dialModel.getMac(), dialModel.getPrice(), dialModel.getSourceType());
    }

}
