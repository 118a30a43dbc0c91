/*
 * Decodes camera-control packets from a connected device and turns them into app events through
 * DeviceEventMgr. The two events are a shake-to-photo value and a front/rear camera switch
 * request.
 */
package com.evrelin.module.device.work.analyzer

import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.commponent.module.device.EventType
import com.evrelin.module.device.work.DeviceEventMgr

class CameraControlAnalyzer : BleOrderAnalyzer {

    private val TAG = "CameraControlAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        // Index 5 holds the sub-command, so shorter lists are dropped before any indexing.
        if (datas.size < 6) return
        val head = datas[0]
        val type = datas[4]
        if (type == 0x15 && head == 0xEA) {
            when (datas[5]) {
                1 -> {
                    // Sub-command 1 carries its value at index 6; if that is missing, nothing is
                    // logged or sent.
                    if (datas.size > 6) {
                        LogUtils.d(TAG, "watch shake photo = ${datas[6]}")
                        DeviceEventMgr.send(EventType.TYPE_WATCH_SHAKE_PHOTO, 0, datas[6])
                    }
                }
                2 -> {
                    LogUtils.d(TAG, "switching front and rear cameras")
                    DeviceEventMgr.send(EventType.TYPE_WATCH_SWITCH_CAMERA)
                }
                else -> {}
            }
        }
    }
}
