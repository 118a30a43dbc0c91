package com.evrelin.module.data.handler

import com.evrelin.common.utils.DateUtil
import com.evrelin.module.data.entity.HealthEntity
import org.json.JSONObject

/**
 * 步数数据处理：step rows (type 10000) come per hour, from the watch (value_step_shallow, value_step_kcal)
 * and from the phone's workouts (the value_*_strength and value_*_kcal keys); the same hour may
 * hold several rows, of several sources.
 */
object StepHandler {

    /** Steps per MET-minute: a day's MET-minutes are its steps / 93.34 (as uploaded to the server). */
    private const val STEPS_PER_MET = 93.34f

    /** Groups rows by the day (local 00:00, epoch seconds) they fall in, days in first-seen order. */
    fun dayGroup(list: MutableList<HealthEntity>): MutableMap<Long, MutableList<HealthEntity>> {
        val result = linkedMapOf<Long, MutableList<HealthEntity>>()
        list.forEach { result.getOrPut(DateUtil.getDayStartTime(it.time)) { mutableListOf() }.add(it) }
        return result
    }

    /**
     * One row per hour, oldest first: the rows of an hour merged key by key, each number the
     * largest any row of the hour has (so one source's steps are not added to another's), at the
     * hour's start. "value" is the hour's steps, and value_step_total the day's steps up to and
     * including that hour. The merged row keeps the id, source and upload state of the hour's row
     * with the most steps; the rows given are not changed.
     */
    fun handlerCalculateStepData(list: List<HealthEntity>): MutableList<HealthEntity> {
        val result = mutableListOf<HealthEntity>()
        var day = -1L
        var dayTotal = 0
        list.sortedBy { it.time }
            .groupBy { DateUtil.timeHourSection(it.time) }
            .forEach { (hour, rows) ->
                val main = rows.maxByOrNull { it.value.optInt("value_step_shallow", 0) } ?: return@forEach
                val value = JSONObject()
                val other = JSONObject(main.otherValue.toString())
                rows.forEach { row ->
                    row.value.keys().forEach { key ->
                        val n = row.value.opt(key)
                        if (n is Number) {
                            val old = value.opt(key) as? Number
                            if (old == null || n.toDouble() > old.toDouble()) value.put(key, n)
                        } else if (!value.has(key)) {
                            value.put(key, n)
                        }
                    }
                }
                val steps = value.optInt("value_step_shallow", 0)
                val rowDay = DateUtil.getDayStartTime(hour)
                if (rowDay != day) {
                    day = rowDay
                    dayTotal = 0
                }
                dayTotal += steps
                value.put("value", steps)
                value.put("value_step_total", dayTotal)
                result.add(
                    HealthEntity(
                        main.id, hour, main.uid, main.mac, main.type, value, other,
                        rows.fold(main.syncState) { state, row -> state and row.syncState },
                        rows.maxOf { it.updateTime }
                    )
                )
            }
        return result
    }

    /**
     * MET rows (type 10010) from hourly step rows (as handlerCalculateStepData gives them):
     * "value" is the day's MET-minutes up to and including the hour, value_met the hour's own.
     * Newest first when isDesc.
     */
    fun handleStepToMetData(list: List<HealthEntity>, isDesc: Boolean): List<HealthEntity> {
        val result = mutableListOf<HealthEntity>()
        var day = -1L
        var daySteps = 0
        list.sortedBy { it.time }.forEach { row ->
            val rowDay = DateUtil.getDayStartTime(row.time)
            if (rowDay != day) {
                day = rowDay
                daySteps = 0
            }
            val steps = row.value.optInt("value_step_shallow", 0)
            daySteps += steps
            val value = JSONObject()
                .put("value", (daySteps / STEPS_PER_MET).toInt())
                .put("value_met", (steps / STEPS_PER_MET).toInt())
            result.add(
                HealthEntity(
                    row.id, row.time, row.uid, row.mac, 10010, value, JSONObject(row.otherValue.toString()),
                    row.syncState, row.updateTime
                )
            )
        }
        if (isDesc) result.reverse()
        return result
    }
}
