package com.evrelin.module.data.sync.upload

import com.evrelin.common.utils.HealthUtils
import com.evrelin.common.work.BloodGlucoseHelp
import com.evrelin.module.data.entity.HealthEntity
import com.evrelin.module.data.sync.HealthDataDaoManager

/**
 * 上传数据处理类：the abnormal-reading counts sent in a day's record (HealthDataCounter). The limits are
 * the ones AbnormalDataHandler flags readings with; heart rate uses the resting range 60..100.
 */
object WakeUploadHandler {

    /** Kind 1: above the normal range. */
    private const val HIGH = 1

    /** Kind 2: below the normal range. */
    private const val LOW = 2

    /**
     * How many of the day's readings are out of range on the side kind names (1 too high,
     * 2 too low). Breathing (10008) is judged on the rate derived from the heart rate rows.
     * Types without such a range count 0.
     */
    fun getHeartRateDayTypeUnusualNum(kind: Int, dataType: Int, list: List<HealthEntity>): Int =
        list.count { rangeKind(dataType, it) == kind }

    /** How many of the day's readings are abnormal in any way, by the type's rule. */
    fun getOtherAbnormal(list: List<HealthEntity>, dataType: Int): Int = list.count { entity ->
        when (dataType) {
            10002 -> HealthDataDaoManager.getValue(entity, "value_systolic") >= 140 ||
                    HealthDataDaoManager.getValue(entity, "value_diastolic") >= 90

            10004 -> getGlucoseDayTypeUnusualNum(
                HealthDataDaoManager.getValue(entity, "value_bs_time_type").let { if (it == 0) 1 else it },
                HealthDataDaoManager.getValueF(entity)
            )

            10007 -> HealthDataDaoManager.getValueF(entity).let { it < 35.0 || it >= 37.2 }
            else -> rangeKind(dataType, entity) != 0
        }
    }

    /** Whether a blood sugar value (mmol/L) is too low or too high for its time of day (1..7). */
    fun getGlucoseDayTypeUnusualNum(glucoseType: Int, value: Double): Boolean =
        BloodGlucoseHelp.getBloodGlucoseType(value.toFloat(), glucoseType) != BloodGlucoseHelp.BLOOD_GLUCOSE_TYPE_NORMAL

    /** 1 when the reading is above its type's range, 2 when below, 0 when within or without range. */
    private fun rangeKind(dataType: Int, entity: HealthEntity): Int {
        val value = HealthDataDaoManager.getValue(entity)
        return when (dataType) {
            10001 -> if (value > 100) HIGH else if (value in 1 until 60) LOW else 0
            10008 -> HealthUtils.getBreathe(value).let { if (it >= 24) HIGH else if (it in 1 until 12) LOW else 0 }
            10003 -> if (value in 1 until 90) LOW else 0
            10006 -> if (value >= 80) HIGH else 0
            else -> 0
        }
    }
}
