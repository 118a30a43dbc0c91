/*
 * Reads device logs over a dedicated BLE service and characteristic. getSicheLog only subscribes
 * to notifications, using SicheLogNotify, which is given this handler. sendGetLogOrder writes the
 * log command from the watch service to the same characteristic, with SicheLogWrite as callback.
 * Both calls log a warning and do nothing when no device is connected.
 */
package com.evrelin.module.device.work.channel.siche

import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.module.device.lib.BleManager
import com.evrelin.module.device.work.utils.BleUUID

class SicheLogHandler {
    private val TAG = "SicheLog"
    private val mNotify = SicheLogNotify(this)
    private val mWrite = SicheLogWrite()
    /**
     * lazy defers fetching the BleManager instance until the first call that needs it.
     */
    private val mBleManager by lazy { BleManager.getInstance() }

    fun sendGetLogOrder() {
        LogUtils.i(TAG, "sendGetLogOrder")
        val device = mBleManager.connectedDevice
        if (device == null) {
            LogUtils.w(TAG, "getSicheLog device == null")
            return
        }
        // The first component is ignored. The command bytes, the resend flag and the resend count
        // are passed straight to write.
        val (_, cmd, isResend, resendTimes) = BleOrderManager.getWatchService().getSicheLog()
        mBleManager.write(
                device,
                BleUUID.SICHE_LOG_SERVICE_UUID,
                BleUUID.SICHE_CHARACTERISTIC_UUID,
                cmd,
                isResend,
                resendTimes,
                mWrite
        )
    }

    fun getSicheLog() {
        openSicheLogNotify()
    }

    private fun openSicheLogNotify() {
        val device = mBleManager.connectedDevice
        if (device == null) {
            LogUtils.w(TAG, "openSicheLogNotify device == null")
            return
        }
        mBleManager.notify(
                device,
                BleUUID.SICHE_LOG_SERVICE_UUID,
                BleUUID.SICHE_CHARACTERISTIC_UUID,
                mNotify
        )
    }
}
