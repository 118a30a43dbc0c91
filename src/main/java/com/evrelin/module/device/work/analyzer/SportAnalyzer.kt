/*
 * Handles sport packets that start with 0xAB and dispatches on the command at index 4. 0xE1 is a
 * command response, 0xE9 is a sport status result and 0xEB is a disconnect status. Each case sends
 * a TYPE_DEVICE_SPORT event whose sub-code (0, 1 or 2) tells listeners which case produced it.
 * Each case also posts the same values to a LiveData in GlobalLiveDataManager. Any other command
 * is ignored.
 */
package com.evrelin.module.device.work.analyzer

import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.ble.DeviceSportStatus
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.commponent.module.device.EventType
import com.evrelin.module.device.work.DeviceEventMgr

/**
 * 运动相关数据处理
 */
class SportAnalyzer : BleOrderAnalyzer {
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        if (datas.size < 5) return
        val type = datas[0]
        if (type != 0xAB) return
        val command = datas[4]
        when (command) {
            0xE1 -> {
                // Missing bytes default to 0, so a short 0xE1 packet is still reported, as Pair(0,
                // 0).
                val cmd = if (datas.size > 5) datas[5] else 0
                val status = if (datas.size > 6) datas[6] else 0
                DeviceEventMgr.send(EventType.TYPE_DEVICE_SPORT, 0, Pair(cmd, status))
                GlobalLiveDataManager.getInstance().sportResponseLiveData.postValue(Pair(cmd, status))
            }
            0xE9 -> {
                if (datas.size > 6) {
                    val result = datas[6]
                    var sportId = -1
                    if (datas.size > 8) {
                        // The sport id is big-endian across indexes 7 and 8. For example, 0x01 and
                        // 0x02 give 258. If index 8 is missing, the id stays -1.
                        sportId = (datas[7] shl 8) + datas[8]
                    }
                    DeviceEventMgr.send(EventType.TYPE_DEVICE_SPORT, 1, Pair(result, sportId))
                    // A start result publishes only the sport id. Any other result publishes the
                    // status and writes a switch response with argument 1 back to the device.
                    if (result == DeviceSportStatus.START_SPORT.status) {
                        GlobalLiveDataManager.getInstance().startSportLiveData.postValue(sportId)
                    } else {
                        GlobalLiveDataManager.getInstance().sportStatusLiveData.postValue(result)
                        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendSwitchResponse(1))
                    }
                }
            }
            0xEB -> {
                if (datas.size > 5) {
                    // This is the disconnect status byte. The outer type is shadowed here, and the
                    // case is skipped if the byte is missing.
                    val type = datas[5]
                    GlobalLiveDataManager.getInstance().sportDisConnectStatusLiveData.postValue(type)
                    DeviceEventMgr.send(EventType.TYPE_DEVICE_SPORT, 2, type)
                }
            }

        }
    }
}
