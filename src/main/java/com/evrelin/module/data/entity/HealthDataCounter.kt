package com.evrelin.module.data.entity

/**
 * 健康数据的天统计：the day records HealthUpLoadManager sends to the health server (one per type and
 * day, as JSON bodies). appTime is the epoch second of the day's first reading (for sleep: of the
 * night), dayNo the day as yyyyMMdd. Counts of abnormal readings come from WakeUploadHandler.
 */
class HealthDataCounter {

    /** Steps: distance in km, kcal, the goal reached in percent (0..100), seconds of workouts. */
    data class Step(
        val appTime: Long,
        val dayNo: Long,
        val distance: Float,
        val kcal: Int,
        val step: Int,
        val percent: Int,
        val sportTime: Int,
    )

    /** MET-minutes of the day (from its steps) and the MET goal (0 = none). */
    data class Met(
        val appTime: Long,
        val dayNo: Long,
        val met: Int,
        val goalMet: Int,
    )

    /**
     * Heart rate, blood oxygen, breathing, fatigue or immunity: average, largest, smallest, the
     * latest reading, abnormal readings, and how many were too high / too low.
     */
    data class HealthCommon(
        val appTime: Long,
        val average: Int,
        val dayNo: Long,
        val maximum: Int,
        val minimum: Int,
        val recently: Int,
        val otherAbnormal: Int,
        val highNum: Int,
        val lowNum: Int,
    )

    /** Blood pressure: averages, the latest reading, abnormal readings, average pulse. */
    data class BloodPressure(
        val appTime: Long,
        val averageDiastolic: Int,
        val averageSystolic: Int,
        val dayNo: Long,
        val recentlyDiastolic: Int,
        val recentlySystolic: Int,
        val otherAbnormal: Int,
        val pulse: Int,
    )

    /**
     * Blood sugar (mmol/L): average, largest and smallest with their times of day (1..7), the latest,
     * and the abnormal readings in all and per meal.
     */
    data class BloodGlucose(
        val appTime: Long,
        val average: Float,
        val dayNo: Long,
        val maximum: Float,
        val minimum: Float,
        val recently: Float,
        val otherAbnormal: Int,
        val minType: Int,
        val maxType: Int,
        val luncheonAbnormal: Int,
        val suppertimeAbnormal: Int,
        val afterBreakfastAbnormal: Int,
        val beforeBreakfastAbnormal: Int,
    )

    /** One night, in minutes: awake (dawn), deep, light, and deep + light. */
    data class Sleep(
        val appTime: Long,
        val awakeDuration: Int,
        val dayNo: Long,
        val deepDuration: Int,
        val shallowDuration: Int,
        val sumDuration: Int,
    )

    /** Body temperature (℃): average, largest, smallest, the latest, abnormal readings. */
    data class HealthCommonFloat(
        val appTime: Long,
        val average: Float,
        val dayNo: Long,
        val maximum: Float,
        val minimum: Float,
        val recently: Float,
        val otherAbnormal: Int,
    )

    /** The day's weight (kg) of the user uid. */
    data class Weight(
        val appTime: Long,
        val dayNo: Long,
        val uid: Int,
        val weight: Double,
    )

    /** Seconds the activity goal was met, and the active-time goal reached in percent. */
    data class ActiveTime(
        val activeTime: Int,
        val appTime: Long,
        val dayNo: Long,
        val percent: Int,
    )

    /**
     * Activity strength: the total, the goal reached in percent, and each kind's share in percent
     * (cycling, training, running, walking).
     */
    data class ActiveStrength(
        val appTime: Long,
        val dayNo: Long,
        val cyclePercent: Int,
        val exercisePercent: Int,
        val percent: Int,
        val total: Int,
        val runPercent: Int,
        val walkPercent: Int,
    )

    /** Activity kcal: the total, the goal reached in percent, and each kind's share in percent. */
    data class ActiveHeat(
        val appTime: Long,
        val dayNo: Long,
        val cyclePercent: Int,
        val exercisePercent: Int,
        val percent: Int,
        val total: Int,
        val runPercent: Int,
        val walkPercent: Int,
    )
}
