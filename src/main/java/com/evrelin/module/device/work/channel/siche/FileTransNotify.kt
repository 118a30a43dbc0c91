/*
 * Callback for the file-transfer notification channel. A successful subscription initializes
 * DeviceSportDataMgr, while a failure is only logged. Each notified payload is passed to
 * FileTransferMgr only when the last stored device supports file transfer.
 */
package com.evrelin.module.device.work.channel.siche

import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceLocalSupports
import com.evrelin.module.device.lib.callback.BleNotifyCallback
import com.evrelin.module.device.lib.exception.BleException
import com.evrelin.module.device.work.dataSync.gps.DeviceSportDataMgr
import com.evrelin.module.device.work.fileTrans.FileTransferMgr

class FileTransNotify : BleNotifyCallback() {
    private val TAG = "FileTransNotify"
    override fun onNotifySuccess(mac: String) {
        LogUtils.i(TAG, "onNotifySuccess")
        DeviceSportDataMgr.init()
    }

    override fun onNotifyFailure(mac: String, exception: BleException) {
        LogUtils.i(TAG, "onNotifyFailure: ${exception.description}")
    }

    override fun onCharacteristicChanged(data: ByteArray) {
        LogUtils.i(TAG, "onCharacteristicChanged")
        // onCharacteristicChanged receives no MAC, so the capability check uses the last saved
        // device instead.
        val mac: String = DeviceDao.getLastDeviceMac()
        if (DeviceLocalSupports.isSupportFileTrans(mac)) FileTransferMgr.parseDeviceData(data)
    }
}
