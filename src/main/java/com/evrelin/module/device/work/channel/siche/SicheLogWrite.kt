/*
 * Logs the outcome of writing the SiChe log request: one info line when the last packet is
 * reported, and a warning with the failure description otherwise.
 */
package com.evrelin.module.device.work.channel.siche

import com.evrelin.common.log.LogUtils
import com.evrelin.module.device.lib.callback.BleWriteCallback
import com.evrelin.module.device.lib.exception.BleException

/**
 * Result of writing the SiChe log request: only logged.
 */
class SicheLogWrite : BleWriteCallback() {
    private val TAG = "SicheLog"

    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
        // Intermediate packets stay silent; only the one where current reaches total logs.
        if (current >= total) {
            LogUtils.i(TAG, "get log order sent")
        }
    }

    override fun onWriteFailure(exception: BleException) {
        LogUtils.w(TAG, "get log order failed: ${exception.description}")
    }
}
