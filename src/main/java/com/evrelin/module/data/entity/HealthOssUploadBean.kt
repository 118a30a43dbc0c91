package com.evrelin.module.data.entity

import com.evrelin.module.data.sync.HealthDataDaoManager

/**
 * 健康数据 OSS 文件的条目：a health type's day file in OSS is a JSON array of these, one per reading
 * (HealthUpLoadManager writes it, HealthDownloadManager reads it back into rows). Every field may be
 * missing in a file; readers skip entries without their main value.
 */
class HealthOssUploadBean {

    /**
     * What every entry has: the reading's time (epoch seconds), its source ("phone" for the phone,
     * else the watch's mac) and isUpload 1 when the reading is also in the server's day record.
     */
    open class OssHealBaseBean(
        val timestamp: Long = 0,
        val mac: String? = null,
        val isUpload: Int? = null,
    ) {
        constructor(entity: HealthEntity) : this(
            entity.time,
            if (entity.mac == "Phone") "phone" else entity.mac,
            if ((entity.syncState and 2) == 2) 1 else 0
        )
    }

    /**
     * One hour of steps: the hour's steps, the day's steps up to it (stepAll), kcal, activity
     * strength and kcal per kind, whether the activity goal was met, the device's name, and type 1
     * for the phone's own rows (2 for a watch).
     */
    class Step : OssHealBaseBean {
        var step: Int? = null
        var stepAll: Int? = null
        var kacl: Double? = null
        var runStrength: Int? = null
        var walkStrength: Int? = null
        var cycleStrength: Int? = null
        var trainStrength: Int? = null
        var totalStrength: Int? = null
        var runKcal: Int? = null
        var walkKcal: Int? = null
        var cycleKcal: Int? = null
        var trainKcal: Int? = null
        var totalKcal: Int? = null
        var isActivityFinish: Int? = null
        var name: String? = null
        var type: Int? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            step = value(entity, "value_step_shallow")
            stepAll = value(entity, "value_step_total")
            kacl = HealthDataDaoManager.getValueF(entity, "value_step_kcal")
            runStrength = value(entity, "value_run_strength")
            walkStrength = value(entity, "value_walk_strength")
            cycleStrength = value(entity, "value_cycle_strength")
            trainStrength = value(entity, "value_train_strength")
            totalStrength = value(entity, "value_total_strength")
            runKcal = value(entity, "value_run_kcal")
            walkKcal = value(entity, "value_walk_kcal")
            cycleKcal = value(entity, "value_cycle_kcal")
            trainKcal = value(entity, "value_train_kcal")
            totalKcal = value(entity, "value_total_kcal")
            isActivityFinish = value(entity, "value_is_activity_finish")
            name = entity.otherValue.optString("device_name").ifEmpty { null }
            type = if (entity.mac == "Phone") 1 else 2
        }
    }

    /** A heart rate, and sendWarning when a warning about it was sent. */
    class Heart : OssHealBaseBean {
        var heart: Int? = null
        var sendWarning: Int? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            heart = HealthDataDaoManager.getValue(entity)
            sendWarning = entity.otherValue.opt("other_value_send_warning") as? Int
        }
    }

    /** A heart rate that was too low (10012) or too high (10013). */
    class HeartWarning : OssHealBaseBean {
        var heart: Int? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            heart = HealthDataDaoManager.getValue(entity)
        }
    }

    /** Blood pressure (mmHg) and the pulse measured with it (0 = not measured). */
    class BloodPressure : OssHealBaseBean {
        var systolicPressure: Int? = null
        var diastolicPressure: Int? = null
        var pulse: Int? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            systolicPressure = HealthDataDaoManager.getValue(entity, "value_systolic")
            diastolicPressure = HealthDataDaoManager.getValue(entity, "value_diastolic")
            pulse = HealthDataDaoManager.getValue(entity, "value_pulse")
        }
    }

    /** Blood oxygen in percent. */
    class BloodOxygen : OssHealBaseBean {
        var bloodOxygen: Int? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            bloodOxygen = HealthDataDaoManager.getValue(entity)
        }
    }

    /** Blood sugar (mmol/L) and when it was measured (1..7, BloodGlucoseHelp). */
    class BloodGlucose : OssHealBaseBean {
        var bloodSugar: Double? = null
        var bsTimeType: Int? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            bloodSugar = HealthDataDaoManager.getValueF(entity)
            bsTimeType = HealthDataDaoManager.getValue(entity, "value_bs_time_type")
        }
    }

    /** One sleep stage (dataType: value_sleep_type) of duration minutes, and the device's name. */
    class Sleep : OssHealBaseBean {
        var dataType: Int? = null
        var duration: Int? = null
        var name: String? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            dataType = HealthDataDaoManager.getValue(entity, "value_sleep_type")
            duration = HealthDataDaoManager.getValue(entity, "value_duration")
            name = entity.otherValue.optString("device_name").ifEmpty { null }
        }
    }

    /** A fatigue (stress) reading. */
    class Fatigue : OssHealBaseBean {
        var fatigue: Int? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            fatigue = HealthDataDaoManager.getValue(entity)
        }
    }

    /** Body temperature in ℃. */
    class Temperature : OssHealBaseBean {
        var temperature: Double? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            temperature = HealthDataDaoManager.getValueF(entity)
        }
    }

    /** Weight in kg. */
    class Weight : OssHealBaseBean {
        var weight: Double? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            weight = HealthDataDaoManager.getValueF(entity)
        }
    }

    /** An immunity score. */
    class Immunity : OssHealBaseBean {
        var immunity: Int? = null

        constructor() : super()

        constructor(entity: HealthEntity) : super(entity) {
            immunity = HealthDataDaoManager.getValue(entity)
        }
    }
}

private fun value(entity: HealthEntity, key: String): Int? =
    if (entity.value.has(key)) HealthDataDaoManager.getValue(entity, key) else null
