/*
 * Turns downloaded health statistics of each kind into HealthData records. Every dealWake method
 * has the same shape: it copies the summary fields of the statistics object into a mainInfo
 * JSONObject, turns each entry of its list into a HealthItem keyed by the entry's x with a small
 * JSONObject of y-values, and wraps both in a HealthData built from config.startTime and
 * config.type. The object holds no state, so its methods can be called in any order. Only
 * dealWakeMetData can return null.
 */
package com.evrelin.module.data.sync.download

import com.evrelin.common.network.entity.health.ActiveHeatStatistics
import com.evrelin.common.network.entity.health.ActiveStrengthStatistics
import com.evrelin.common.network.entity.health.ActiveTimeStatistics
import com.evrelin.common.network.entity.health.HealthBloodGlucoseStatistics
import com.evrelin.common.network.entity.health.HealthBloodPressureStatistics
import com.evrelin.common.network.entity.health.HealthCommonFloatStatistics
import com.evrelin.common.network.entity.health.HealthCommonStatistics
import com.evrelin.common.network.entity.health.HealthMetStatistics
import com.evrelin.common.network.entity.health.HealthSleepStatistics
import com.evrelin.common.network.entity.health.HealthStepStatistics
import com.evrelin.common.network.entity.health.HealthWeightStatistics
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HealthItem
import org.json.JSONException
import org.json.JSONObject

/**
 * 手环下载数据处理类
 */
object WakeDownloadHandler {

    /**
     * The summary keys match the statistics field names one to one, and each point carries only
     * its y. An empty list still gives a record, with an empty item list and the summary alone.
     */
    fun dealWakeStepData(config: HealthConfig, data: HealthStepStatistics): HealthData {
        val mainJson = JSONObject().apply {
            put("countStep", data.countStep)
            put("countKcal", data.countKcal)
            put("countDistance", data.countDistance)
            put("avgStep", data.avgStep)
        }
        // Items keep the order of data.list. Nothing here sorts them or merges entries by x, so
        // two entries with the same x give two items.
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject()
            json.put("y", bean.y)
            items.add(HealthItem(bean.x, json))
        }
        // Each method here passes an empty third argument and fixes syncState at 2, so every
        // record built from a download starts in the same sync state.
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

    /**
     * Each point splits its value into awake, shallow and deep parts, stored under the bean field
     * names.
     */
    fun dealWakeSleepData(config: HealthConfig, data: HealthSleepStatistics): HealthData {
        val mainJson = JSONObject().apply {
            put("awakeRatio", data.awakeRatio)
            put("deepRatio", data.deepRatio)
            put("shallowRatio", data.shallowRatio)
            put("sumDuration", data.sumDuration)
        }
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject().apply {
                put("awakeY", bean.awakeY)
                put("shallowY", bean.shallowY)
                put("deepY", bean.deepY)
            }
            items.add(HealthItem(bean.x, json))
        }
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

    /**
     * Each point stores its pulse under the key pulse, without the Y suffix that the two pressure
     * values keep, so readers of the items must use these exact keys.
     */
    fun dealWakeBloodPressureData(
        config: HealthConfig,
        data: HealthBloodPressureStatistics,
    ): HealthData {
        val mainJson = JSONObject().apply {
            put("averageDiastolic", data.averageDiastolic)
            put("averageSystolic", data.averageSystolic)
            put("averagePulse", data.averagePulse)
        }
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject().apply {
                put("averageDiastolicY", bean.averageDiastolicY)
                put("averageSystolicY", bean.averageSystolicY)
                put("pulse", bean.pulse)
            }
            items.add(HealthItem(bean.x, json))
        }
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

    fun dealWakeMetData(config: HealthConfig, data: HealthMetStatistics): HealthData? {
        val mainJson = JSONObject().apply {
            put("avgMet", data.avgMet)
            put("goalMet", data.goalMet)
            put("sumMet", data.sumMet)
        }
        // A period with no MET data at all gives null instead of an empty record. For example,
        // avgMet 0, goalMet 0 and sumMet 0 return null, while sumMet 5 with the other two at 0
        // goes on to build a record. The check runs after mainJson is built, so in the null case
        // that object is just dropped. Callers must handle null.
        if (data.avgMet == 0 && data.goalMet == 0 && data.sumMet == 0) return null
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject().apply {
                put("y", bean.y)
            }
            items.add(HealthItem(bean.x, json))
        }
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

    /**
     * Writes the same summary keys and per-point maxY/minY as dealWakeCommonFloatData. The two
     * differ only in the statistics type they accept.
     */
    fun dealWakeCommonData(config: HealthConfig, data: HealthCommonStatistics): HealthData {
        val mainJson = JSONObject().apply {
            put("average", data.average)
            put("maximum", data.maximum)
            put("minimum", data.minimum)
            put("recently", data.recently)
        }
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject().apply {
                put("maxY", bean.maxY)
                put("minY", bean.minY)
            }
            items.add(HealthItem(bean.x, json))
        }
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

    fun dealWakeCommonFloatData(
        config: HealthConfig,
        data: HealthCommonFloatStatistics,
    ): HealthData {
        val mainJson = JSONObject().apply {
            put("average", data.average)
            put("maximum", data.maximum)
            put("minimum", data.minimum)
            put("recently", data.recently)
        }
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject().apply {
                put("maxY", bean.maxY)
                put("minY", bean.minY)
            }
            items.add(HealthItem(bean.x, json))
        }
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

    fun dealWakeWeightData(config: HealthConfig, data: HealthWeightStatistics): HealthData {
        val mainJson = JSONObject().apply {
            put("avgWeight", data.avgWeight)
            // The average BMI is stored under bmi, not avgBmi, so this key does not follow the
            // field name. Code that reads mainInfo must look for bmi.
            put("bmi", data.avgBmi)
            put("lastWeight", data.lastWeight)
            put("weight", data.weight)
        }
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject().apply {
                put("y", bean.y)
            }
            items.add(HealthItem(bean.x, json))
        }
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

    /**
     * Uses the same summary keys as dealWakeCommonData. Each point also stores its range types,
     * renamed from maxType and minType to bs_max_type and bs_min_type.
     */
    fun dealWakeBloodSugarData(config: HealthConfig, data: HealthBloodGlucoseStatistics): HealthData {
        val mainJson = JSONObject().apply {
            put("average", data.average)
            put("maximum", data.maximum)
            put("minimum", data.minimum)
            put("recently", data.recently)
        }
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject().apply {
                put("minY", bean.minY)
                put("maxY", bean.maxY)
                put("bs_max_type", bean.maxType)
                put("bs_min_type", bean.minType)
            }
            items.add(HealthItem(bean.x, json))
        }
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

    @Throws(JSONException::class)
    fun dealWakeActiveStrengthData(
        config: HealthConfig,
        data: ActiveStrengthStatistics,
    ): HealthData {
        val mainJson = JSONObject().apply {
            put("cycle_percent", data.cyclePercent)
            put("run_percent", data.runPercent)
            put("walk_percent", data.walkPercent)
            put("train_percent", data.exercisePercent)
            put("other_percent", data.otherPercent)
            put("total", data.total)
            put("avg", data.avg)
        }
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject().apply {
                put("y", bean.y)
            }
            items.add(HealthItem(bean.x, json))
        }
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

    /**
     * Only total and avg go into the summary. The percent breakdown written by the strength and
     * heat methods is not part of this record.
     */
    @Throws(JSONException::class)
    fun dealWakeActiveTimeData(config: HealthConfig, data: ActiveTimeStatistics): HealthData {
        val mainJson = JSONObject().apply {
            put("total", data.total)
            put("avg", data.avg)
        }
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject().apply {
                put("y", bean.y)
            }
            items.add(HealthItem(bean.x, json))
        }
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

    /**
     * Builds the same summary keys as dealWakeActiveStrengthData, including train_percent taken
     * from exercisePercent, but reads them from the heat statistics.
     */
    @Throws(JSONException::class)
    fun dealWakeActiveHeatData(config: HealthConfig, data: ActiveHeatStatistics): HealthData {
        val mainJson = JSONObject().apply {
            put("cycle_percent", data.cyclePercent)
            put("run_percent", data.runPercent)
            put("walk_percent", data.walkPercent)
            put("train_percent", data.exercisePercent)
            put("other_percent", data.otherPercent)
            put("total", data.total)
            put("avg", data.avg)
        }
        val items = mutableListOf<HealthItem>()
        for (bean in data.list) {
            val json = JSONObject().apply {
                put("y", bean.y)
            }
            items.add(HealthItem(bean.x, json))
        }
        return HealthData(config.startTime, config.type, "", mainInfo = mainJson, syncState = 2, list = items)
    }

}
