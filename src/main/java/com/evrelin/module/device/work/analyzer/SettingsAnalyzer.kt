/*
 * Turns one kind of device packet into stored reminder settings. analyzeOrder accepts only packets
 * whose first value is 0xAB and whose fifth value is 0xA0. getHealthReminder then reads the
 * seventh value as eight on/off switches and the eighth value, when present, as the daily
 * reminder. It updates the stored settings model for that MAC, saves it and then sends a
 * settings-change event.
 */
package com.evrelin.module.device.work.analyzer

import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.common.utils.ByteUtils
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.commponent.module.device.EventType
import com.evrelin.module.device.work.DeviceEventMgr

class SettingsAnalyzer : BleOrderAnalyzer {
    private val TAG = "SettingsAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Shorter packets are dropped silently, because both the header at index 0 and the command
        // at index 4 must exist.
        if (datas.size < 5) return
        val byte0 = datas[0]
        val byte4 = datas[4]
        if (byte0 == 0xAB) {
            when (byte4) {
                0xA0 -> {
                    getHealthReminder(mac, bytes, datas)
                }

            }
        }
    }

    private fun getHealthReminder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // The switch byte sits at index 6, so packets of six values or fewer are logged as raw hex
        // and ignored.
        if (datas.size < 7) {
            LogUtils.e(TAG, "0xA0 data error: ${ByteUtils.bytesToHexStr(bytes)}")
            return
        }
        val byte7 = datas[6]
        LogUtils.i(TAG, "健康提醒 - 进来了吗 byte7 = $byte7")
        // The stored model is updated in place, so any setting this packet does not carry keeps
        // its saved value.
        val model = DeviceSettingDao.getDeviceSettingModel(mac)
        // Each bit of byte7 is one reminder switch
        model.sedentarinessWarnControl = byte7 shr 0 and 0x01
        // Example: byte7 = 0x05 (binary 00000101) sets sedentariness to 1, drink water to 0, heart
        // rate to 1 and every later switch to 0.
        model.drinkWaterControl = byte7 shr 1 and 0x01
        model.hrWarnControl = byte7 shr 2 and 0x01
        model.lookWarnControl = byte7 shr 3 and 0x01
        model.sportWarnControl = byte7 shr 4 and 0x01
        model.eatWarnControl = byte7 shr 5 and 0x01
        model.bookWarnControl = byte7 shr 6 and 0x01
        model.walkWarnControl = byte7 shr 7 and 0x01

        //每日提醒
        if (datas.size > 7) {
            // This byte is optional. Without it, dailyReminder keeps its stored value. Only bit 0
            // is used.
            val byte8 = datas[7]
            model.dailyReminder = byte8 and 0x01
        }
        // Saving comes before the event, so listeners that reload from DeviceSettingDao see the
        // new values.
        DeviceSettingDao.save(model)
        DeviceEventMgr.send(EventType.TYPE_SICHE_SETTING_CHANGE)
    }
}
