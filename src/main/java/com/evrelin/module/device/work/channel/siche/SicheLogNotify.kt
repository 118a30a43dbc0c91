package com.evrelin.module.device.work.channel.siche

import com.evrelin.common.log.LogUtils
import com.evrelin.common.temp.BleUtil
import com.evrelin.module.device.lib.callback.BleNotifyCallback
import com.evrelin.module.device.lib.exception.BleException

/**
 * Notifications of the SiChe log channel. Once they are on, the log request is sent; the log lines
 * the watch sends back are written to the app's log.
 */
class SicheLogNotify(private val handler: SicheLogHandler) : BleNotifyCallback() {
    private val TAG = "SicheLog"

    override fun onNotifySuccess(mac: String) {
        LogUtils.i(TAG, "onNotifySuccess")
        handler.sendGetLogOrder()
    }

    override fun onNotifyFailure(mac: String, exception: BleException) {
        LogUtils.w(TAG, "onNotifyFailure: ${exception.description}")
    }

    override fun onCharacteristicChanged(data: ByteArray) {
        // the log arrives as text; what is not printable is logged as hex
        val text = String(data, Charsets.UTF_8)
        if (text.all { !it.isISOControl() || it == '\n' || it == '\r' || it == '\t' }) {
            LogUtils.i(TAG, "device log: $text")
        } else {
            LogUtils.i(TAG, "device log: ${BleUtil.bytesToHexStr(data)}")
        }
    }
}
