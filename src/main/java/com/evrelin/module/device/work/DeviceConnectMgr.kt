/*
 * Manages one BLE watch connection: it scans by name, connects either directly or by scanning for
 * a mac and then connecting, turns on notifications, and sends orders one at a time. connectDevice
 * records currentMac and isAutoConnect, and the connect callbacks later rely on them through
 * onConnectSuccess, onConnectFail and onDisConnected. After a successful connect, a system-info
 * order is queued before the watch notify channel is opened. preWrite puts each order in the write
 * queue and starts it only when nothing else is waiting. loopExecWrite sends each later item 100
 * ms apart on the main thread, and results go out as DeviceEventMgr events.
 */
package com.evrelin.module.device.work

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.ble.BleOrderModel
import com.evrelin.commponent.module.device.BleDevice
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.module.device.lib.BleManager
import com.evrelin.module.device.lib.scan.BleScanRuleConfig
import com.evrelin.module.device.work.DeviceEventMgr.send
import com.evrelin.module.device.work.DeviceEventMgr.sendState
import com.evrelin.module.device.work.auto.AutoConnect
import com.evrelin.module.device.work.channel.WatchNotify
import com.evrelin.module.device.work.channel.WatchWrite
import com.evrelin.module.device.work.channel.siche.FileTransNotify
import com.evrelin.module.device.work.channel.siche.SicheLogHandler
import com.evrelin.module.device.work.channel.siche.SichePayCodeHandler
import com.evrelin.module.device.work.connect.DeviceConnectCallback
import com.evrelin.module.device.work.connect.DeviceScanAndConnectCallback
import com.evrelin.module.device.work.connect.DeviceScanCallback
import com.evrelin.module.device.work.utils.BleUUID
import com.evrelin.module.device.work.utils.OrderPrint
import com.evrelin.module.device.work.utils.WriteQueue

class DeviceConnectMgr {
    private val TAG = "Ble_Log"
    private val mBleManager: BleManager = BleManager.getInstance()
    private val mScanCallback = DeviceScanCallback()
    private val mConnectCallback: DeviceConnectCallback = DeviceConnectCallback(this)
    private val mScanAndConnectCallback: DeviceScanAndConnectCallback =
        DeviceScanAndConnectCallback(this)

    private val mWatchNotify: WatchNotify = WatchNotify(this)
    private val mWriteQueue = WriteQueue()
    private val mHandler = Handler(Looper.getMainLooper())
    private val mSicheLogHandler = SicheLogHandler()
    private val mSichePayCodeHandler = SichePayCodeHandler()
    /**
     * Mac of the latest connect request; onDisConnected reports STATE_NO_CONNECTION only when the
     * disconnected device matches it, so disconnects of any other device send no state.
     */
    var currentMac: String = ""

    /**
     * While true, onConnectFail sends nothing, so failed automatic attempts never reach listeners
     * as STATE_CONNECT_FAIL.
     */
    var isAutoConnect = false

    //扫描指定蓝牙
    fun scanDevice(bleNameList: List<String>) {
        LogUtils.i(TAG, "scanDevice start：$bleNameList")
        // A running scan or connect is always stopped first, even when the list then turns out to
        // be empty.
        mBleManager.cancelScan()
        mBleManager.cancelConnect()

        if (CollectionUtils.isEmpty(bleNameList)) {
            LogUtils.w(TAG, "scanDevice bluetoothNameList is empty")
            // An empty or null list sends code -1 to TYPE_DEVICE_SCAN listeners instead of
            // scanning.
            send(EventType.TYPE_DEVICE_SCAN, -1)
            return
        }
        // The scan stops after 10 * 1000L = 10000 ms.
        val scanRuleConfig =
            BleScanRuleConfig.Builder().setScanTimeOut(10 * 1000L).build()
        mBleManager.initScanRule(scanRuleConfig)
        mScanCallback.setBleNameList(bleNameList)
        mBleManager.scan(mScanCallback)
    }

    //连接指定设备
    fun connectDevice(mac: String, isFromAuto: Boolean, isScan: Boolean) {
        LogUtils.i(TAG, "connectDevice $mac start isFromAuto: $isFromAuto")
        // A repeat request for a mac that is already connecting or connected is dropped before any
        // state changes or event is sent.
        if (mBleManager.isConnecting(mac) || mBleManager.isConnected(mac)) {
            LogUtils.w(TAG, "connectDevice connecting or connected return")
            return
        }
        // Only one device is kept, so every other device is disconnected before the new attempt.
        mBleManager.disconnectAllDevice()
        mBleManager.cancelConnect()
        isAutoConnect = isFromAuto
        // Clears pending notify-handler messages so that work left over from the previous
        // connection cannot act on this one.
        mWatchNotify.clearHandlerMsg()
        currentMac = mac
        val bleName = mBleManager.getBleName(mac)
        // Direct connect is used only when no scan is asked for and the manager already knows a
        // name for this mac. Otherwise it scans filtered by mac and connects on discovery, with
        // the auto-connect strategy switched on.
        if (!isScan && !TextUtils.isEmpty(bleName)) {
            LogUtils.i(TAG, "connectDevice direct connect")
            AutoConnect.getInstance().setOpenStrategy(false)
            mBleManager.connect(mac, mConnectCallback)
        } else {
            LogUtils.i(TAG, "connectDevice is scanAndConnect")
            AutoConnect.getInstance().setOpenStrategy(true)
            //开启连接服务
            val scanRuleConfig = BleScanRuleConfig.Builder().setScanTimeOut(10 * 1000L)
                .setDeviceMac(mac)
                .build()
            mBleManager.initScanRule(scanRuleConfig)
            mBleManager.scanAndConnect(mScanAndConnectCallback)
        }

        // STATE_CONNECTING is sent on both paths, after the attempt has started.
        sendState(DeviceState.STATE_CONNECTING)
    }

    fun cancelConnect() {
        LogUtils.i(TAG, "cancelConnect")
        mBleManager.cancelConnect()
    }

    //连接成功
    fun onConnectSuccess(bleDevice: BleDevice) {
        DeviceInfoDao.removeDeviceInfo(bleDevice.getMac())

        AutoConnect.getInstance().startAutoConnect()
        mBleManager.setPhy2M()
        openWatchNotify(bleDevice)
    }

    fun onConnectFail(mac: String?) {

        if (isAutoConnect) {
            return
        }
        sendState(DeviceState.STATE_CONNECT_FAIL)
    }

    private fun openWatchNotify(bleDevice: BleDevice) {

        CacheManager.saveBoolean("RttUserCrcCheck", true)
        //发送一个系统信息
        val sysInfoOrder: BleOrderModel =
            BleOrderManager.getWatchService().setSendPhoneSystem()
        // The order is queued unsplit before notifications are opened, and it is written at once
        // only if the queue was empty.
        preWrite(sysInfoOrder.component1(), sysInfoOrder.component2(), false)

        //打开通知
        openNotify(bleDevice, true)
    }

    fun openNotify(bleDevice: BleDevice, isReset: Boolean) {
        LogUtils.i(TAG, "openNotify start")
        // With isReset false the notify retry count is kept, so repeated calls keep counting.
        if (isReset) {
            mWatchNotify.clearRetryCount()
        }
        mBleManager.notify(
            bleDevice,
            BleUUID.WATCH_SERVICE_UUID,
            BleUUID.WATCH_NOTIFY_CHARACTERISTIC_UUID,
            mWatchNotify
        )
    }

    fun preWrite(deviceOrder: String, bytes: ByteArray, isSplit: Boolean) {
        // Defaults splitNum to 0.
        preWrite(deviceOrder, bytes, isSplit, 0)
    }

    fun preWrite(deviceOrder: String, bytes: ByteArray, isSplit: Boolean, splitNum: Int) {
        val device = mBleManager.getConnectedDevice()
        // With no connected device the order is never queued, and TYPE_DEVICE_WRITE listeners get
        // -1 with the order name as data.
        if (device == null) {
            LogUtils.e(TAG, "writeBytes $deviceOrder device is null")
            send(EventType.TYPE_DEVICE_WRITE, -1, deviceOrder)
            return
        }
        mWriteQueue.add(deviceOrder, bytes, isSplit, splitNum)
        //有多个数据准备写入
        if (mWriteQueue.size() > 1) {
            return
        }
        //只有一个数据时不需要轮询
        val writeModel = mWriteQueue.get()
        if (writeModel != null) {
            execWrite(writeModel)
        }
    }

    fun execWrite(writeModel: WriteQueue.WriteModel) {
        var datas = writeModel.datas
        // The bytes for this order are rebuilt by setTimeSync() at send time rather than taken
        // from the ones captured when it was queued.
        if (writeModel.order == "设置同步时间") {
            datas = BleOrderManager.getWatchService().setTimeSync().bytes
        }
        val splitNum = writeModel.splitNum
        OrderPrint.printSendOrder(writeModel)

        val device = mBleManager.getConnectedDevice()
        // Non-empty custom service and characteristic UUIDs on the model override the watch
        // defaults, each one on its own.
        val service: String = if (!TextUtils.isEmpty(writeModel.customServiceUUId)) {
            writeModel.customServiceUUId
        } else {
            BleUUID.WATCH_SERVICE_UUID
        }
        val channel: String = if (!TextUtils.isEmpty(writeModel.customWireUUId)) {
            writeModel.customWireUUId
        } else {
            BleUUID.WATCH_WRITE_CHARACTERISTIC_UUID
        }
        // Each write gets its own WatchWrite, built around the model being sent.
        mBleManager.write(
            device,
            service,
            channel,
            datas,
            writeModel.isSplit,
            splitNum,
            WatchWrite(this, writeModel)
        )
    }

    fun loopExecWrite() {
        val writeModel = mWriteQueue.next()
        if (writeModel == null) {
            return
        }
        // The next item runs 100 ms later on the main looper, and the chain stops when the queue
        // returns null.
        mHandler.postDelayed({ execWrite(writeModel) }, 100)
    }

    fun disconnectDevice(mac: String?) {
        LogUtils.i(TAG, "start disconnectDevice mac: $mac")
        mBleManager.disconnectDevice(mac)
        mWatchNotify.clearHandlerMsg()
        CacheManager.saveBoolean("isSupportAudi", false)
    }

    fun onDisConnected(device: BleDevice) {
        // Compares against the mac of the latest connect request only.
        if (device.mac.equals(currentMac)) {
            sendState(DeviceState.STATE_NO_CONNECTION)
        }
    }

    fun getSicheLog() {
        mSicheLogHandler.getSicheLog()
    }

    fun beginAliPayCode() {
        mSichePayCodeHandler.startNotifyPayCode()
    }

    fun sendAliPayCodeData(data: ByteArray) {
        mSichePayCodeHandler.sendAliPayCodeData(data)
    }

    fun openFileTransNotify() {
        val device = mBleManager.getConnectedDevice()
        if (device == null) {
            LogUtils.w(TAG, "openFileTransNotify device is null")
            return
        }
        // Opens notifications on the file-transfer service with a new FileTransNotify on each
        // call.
        mBleManager.notify(
            device,
            BleUUID.FILE_TRANS_SERVICE_UUID,
            BleUUID.FILE_TRANS_NOTIFY_UUID,
            FileTransNotify()
        )
    }

}
