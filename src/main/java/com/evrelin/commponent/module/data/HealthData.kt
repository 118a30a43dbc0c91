package com.evrelin.commponent.module.data

import org.json.JSONObject

/**
 * 一条健康数据（或一段时间的统计）：类型码（10000 步数、10001 心率、10002 血压、10003 血氧、10004 血糖、
 * 10005 睡眠、10006 疲劳度、10007 体温、10009 免疫力、10011 体重…）、时间（秒）、来源（设备 mac 或 "Phone"）。
 * mainInfo holds the values by key: "value" is the main one; the other keys are the value_* ones
 * the factories below write and the statistics keys of WakeDownloadHandler ("average", ...).
 * otherValue holds what is not a value ("device_name", "locations"). detailList holds the points of
 * a statistics record.
 */
class HealthData(
    var time: Long,
    var type: Int,
    var mac: String,
    var mainInfo: JSONObject = JSONObject(),
    var otherValue: JSONObject = JSONObject(),
    var syncState: Int = 0,
    list: MutableList<HealthItem> = mutableListOf(),
) {
    val detailList: MutableList<HealthItem> = list

    /** The main value as a whole number. */
    val value: Int
        get() = (mainInfo.opt(KEY_VALUE) as? Number)?.toInt() ?: 0

    /** The main value with its decimals (weight, temperature, blood sugar). */
    val valueF: Float
        get() = (mainInfo.opt(KEY_VALUE) as? Number)?.toFloat() ?: 0f

    /** The number under key as a whole number; a missing key reads as 0. */
    fun getValue(key: String): Int = (mainInfo.opt(key) as? Number)?.toInt() ?: 0

    /** The number under key as a Float; a missing key reads as 0. */
    fun getValueF(key: String): Float = (mainInfo.opt(key) as? Number)?.toFloat() ?: 0f

    fun getOtherValueString(key: String): String = otherValue.optString(key)

    override fun toString(): String =
        "HealthData(time=$time, type=$type, mac=$mac, mainInfo=$mainInfo, otherValue=$otherValue, syncState=$syncState, detailList=${detailList.size})"

    companion object {
        const val KEY_VALUE = "value"

        /** One reading with one value (heart rate, oxygen, fatigue, immunity, weight...). */
        @JvmStatic
        fun create(type: Int, time: Long, mac: String, value: Number): HealthData =
            HealthData(time, type, mac, JSONObject().put(KEY_VALUE, value))

        /** Blood pressure: low = diastolic, high = systolic, and the pulse (0 when not measured). */
        @JvmStatic
        fun createBP(type: Int, time: Long, mac: String, low: Int, high: Int, pulse: Int): HealthData =
            HealthData(
                time, type, mac, JSONObject().put(KEY_VALUE, high).put("value_systolic", high)
                    .put("value_diastolic", low).put("value_pulse", pulse)
            )

        /** Steps of one hour and their kcal, with the name of the device that counted them. */
        @JvmStatic
        fun createStep(type: Int, time: Long, mac: String, deviceName: String, step: Int, kcal: Int): HealthData =
            HealthData(
                time, type, mac, JSONObject().put(KEY_VALUE, step).put("value_step_shallow", step)
                    .put("value_step_kcal", kcal),
                JSONObject().put("device_name", deviceName)
            )

        /** Blood sugar (mmol/L) and when it was measured (bsTimeType: before/after a meal...), type 10004. */
        @JvmStatic
        fun createBS(time: Long, value: Number, bsTimeType: Int, mac: String): HealthData =
            HealthData(time, 10004, mac, JSONObject().put(KEY_VALUE, value).put("value_bs_time_type", bsTimeType))

        /** Body temperature in ℃, type 10007. */
        @JvmStatic
        fun createTem(time: Long, value: Number, mac: String): HealthData =
            HealthData(time, 10007, mac, JSONObject().put(KEY_VALUE, value))

        /** One sleep stage (sleepType) that lasted duration minutes. */
        @JvmStatic
        fun createSleep(type: Int, time: Long, mac: String, deviceName: String, sleepType: Int, duration: Int): HealthData =
            HealthData(
                time, type, mac, JSONObject().put(KEY_VALUE, duration).put("value_sleep_type", sleepType)
                    .put("value_duration", duration),
                JSONObject().put("device_name", deviceName)
            )

        /** Activity strength and kcal of a workout, split by walk, run, cycle and training. */
        @JvmStatic
        fun createStepStrength(
            type: Int, time: Long, mac: String, deviceName: String,
            walkStrength: Int, walkKcal: Int, runStrength: Int, runKcal: Int,
            cycleStrength: Int, cycleKcal: Int, trainStrength: Int, trainKcal: Int,
        ): HealthData {
            val totalStrength = walkStrength + runStrength + cycleStrength + trainStrength
            val totalKcal = walkKcal + runKcal + cycleKcal + trainKcal
            return HealthData(
                time, type, mac, JSONObject().put(KEY_VALUE, totalStrength)
                    .put("value_walk_strength", walkStrength).put("value_walk_kcal", walkKcal)
                    .put("value_run_strength", runStrength).put("value_run_kcal", runKcal)
                    .put("value_cycle_strength", cycleStrength).put("value_cycle_kcal", cycleKcal)
                    .put("value_train_strength", trainStrength).put("value_train_kcal", trainKcal)
                    .put("value_total_strength", totalStrength).put("value_total_kcal", totalKcal),
                JSONObject().put("device_name", deviceName)
            )
        }
    }
}
