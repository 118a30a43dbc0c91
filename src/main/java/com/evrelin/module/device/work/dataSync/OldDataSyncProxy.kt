package com.evrelin.module.device.work.dataSync

import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import java.util.Calendar

/**
 * Measurements of the old protocol (frames 0xAB ... 0x31 / 0x32). A "single" record carries its
 * time at index 6..10 (year - 2000, month, day, hour, minute) and the value from index 11; a
 * "current" record carries the value from index 6 and is stored at the present minute; the one-key
 * measurement (0x32) carries heart rate, blood oxygen, systolic and diastolic pressure at index
 * 6..9. Zero values are not stored. Types: 10001 heart rate, 10002 blood pressure, 10003 blood
 * oxygen, 10007 temperature, 10009 immunity.
 */
class OldDataSyncProxy {

    private val TAG = "OldDataSyncProxy"

    fun saveOnceKey(mac: String, datas: List<Int>) {
        if (datas.size < 10) return
        val time = now()
        val hr = datas[6]
        val bo = datas[7]
        val high = datas[8]
        val low = datas[9]
        LogUtils.i(TAG, "一键测量 hr: $hr bo: $bo bp: $high/$low")
        if (hr != 0) HiDataManager.saveData(HealthData.create(10001, time, mac, hr))
        if (bo != 0) HiDataManager.saveData(HealthData.create(10003, time, mac, bo))
        if (high != 0 && low != 0) HiDataManager.saveData(HealthData.createBP(10002, time, mac, low, high, 0))
    }

    fun saveSingleHR(mac: String, datas: List<Int>) {
        if (datas.size < 12) return
        saveValue(10001, recordTime(datas), mac, datas[11])
    }

    fun saveSingleBO(mac: String, datas: List<Int>) {
        if (datas.size < 12) return
        saveValue(10003, recordTime(datas), mac, datas[11])
    }

    fun saveSingleBP(mac: String, datas: List<Int>) {
        if (datas.size < 13) return
        saveBP(recordTime(datas), mac, datas[11], datas[12])
    }

    fun saveSingleTemperature(mac: String, datas: List<Int>) {
        if (datas.size < 13) return
        // integer part and one decimal digit: 36 and 5 give 36.5
        val temperature = "${datas[11]}.${datas[12]}".toFloat()
        LogUtils.i(TAG, "体温: $temperature")
        if (temperature != 0f && temperature < 50f) {
            HiDataManager.saveData(HealthData.create(10007, recordTime(datas), mac, temperature))
        }
    }

    fun saveSingleIMM(mac: String, datas: List<Int>) {
        if (datas.size < 12) return
        saveValue(10009, recordTime(datas), mac, datas[11].coerceAtMost(100))
    }

    fun saveCurrentHR(mac: String, datas: List<Int>) {
        if (datas.size < 7) return
        saveValue(10001, now(), mac, datas[6])
    }

    fun saveCurrentBO(mac: String, datas: List<Int>) {
        if (datas.size < 7) return
        saveValue(10003, now(), mac, datas[6])
    }

    fun saveCurrentBP(mac: String, datas: List<Int>) {
        if (datas.size < 8) return
        saveBP(now(), mac, datas[6], datas[7])
    }

    private fun saveValue(type: Int, time: Long, mac: String, value: Int) {
        LogUtils.i(TAG, "save type: $type time: $time value: $value")
        if (value != 0) {
            HiDataManager.saveData(HealthData.create(type, time, mac, value))
        }
    }

    private fun saveBP(time: Long, mac: String, high: Int, low: Int) {
        LogUtils.i(TAG, "save bp time: $time $high/$low")
        if (high != 0 && low != 0) {
            HiDataManager.saveData(HealthData.createBP(10002, time, mac, low, high, 0))
        }
    }

    /** Local time of index 6..10 in epoch seconds; a year after the present one is taken as this year. */
    private fun recordTime(datas: List<Int>): Long {
        val calendar = Calendar.getInstance()
        val year = (datas[6] + 2000).coerceAtMost(calendar[Calendar.YEAR])
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = datas[7] - 1
        calendar[Calendar.DAY_OF_MONTH] = datas[8]
        calendar[Calendar.HOUR_OF_DAY] = datas[9]
        calendar[Calendar.MINUTE] = datas[10]
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis / 1000
    }

    /** The present minute in epoch seconds. */
    private fun now(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis / 1000
    }
}
