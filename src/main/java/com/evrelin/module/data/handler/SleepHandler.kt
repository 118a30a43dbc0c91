/*
 * Turns sleep records into a timeline of pieces and groups records into days. Times are handled in
 * seconds and durations in minutes, as the ×60 and ÷60 conversions show. After sorting by time,
 * each record of sleep type 1 opens a span. That span is cut around the records that start inside
 * it, its gaps are filled with type-1 pieces, and a type-3 piece runs from its end to the next
 * type-1 start. The pieces are copies built by combinationHealthEntity. dayGroup buckets records
 * by a noon cutoff, keyed by a day-start timestamp.
 */
package com.evrelin.module.data.handler

import com.evrelin.common.utils.DateUtil
import com.evrelin.module.data.entity.HealthEntity
import com.evrelin.module.data.sync.HealthDataDaoManager
import org.json.JSONObject

object SleepHandler {

    /**
     * 将 value_sleep_type 为 1 的数据按其时间段内的子数据拆分成连续的分段,
     * 并在其结束到下一条类型 1 数据开始之间补一段类型 3 的数据
     */
    fun handlerSleepGroupData(
        list: List<HealthEntity>,
        isDesc: Boolean
    ): MutableList<HealthEntity> {
        // Ascending order is needed for two things: the scan for the next type-1 record, and
        // returning sub-records in time order when a span is cut.
        val sortedList = list.sortedBy { it.time }


        val result = mutableListOf<HealthEntity>()
        // 遍历list
        for (mainHealthEntity in sortedList) {
            val mainType = HealthDataDaoManager.getValue(mainHealthEntity, "value_sleep_type")
            // Only type-1 records open a span; records of other types appear only as sub-records
            // found inside a span.
            if (mainType != 1) {
                continue
            }
            val mainDuration = HealthDataDaoManager.getValue(mainHealthEntity, "value_duration")
            var mainStartTime = mainHealthEntity.time // 主段开始
            // For example, a start of 1000 with a duration of 30 ends at 2800.
            val mainEndTime = mainHealthEntity.time + mainDuration * 60  // 主段结束
            var latestDeepTime = 0L // 下一条类型 1 数据的开始时间
            // The labelled return leaves the scan at the first type-1 record after the span start,
            // while return@forEach only skips earlier records. If none is found, the value stays 0
            // and no type-3 piece is added.
            run breaking@{
                sortedList.forEach {
                    if (it.time <= mainStartTime) {
                        return@forEach
                    }
                    val deepType = HealthDataDaoManager.getValue(it, "value_sleep_type")
                    if (deepType == 1) {
                        latestDeepTime = it.time
                        return@breaking
                    }
                }
            }
            // Sub-records are every record of any sleep type that falls inside the span, including
            // type-1 records that start inside it.
            val deepList = combinationShallowList(
                sortedList, mainStartTime, mainEndTime
            )
            // A span with no sub-records is re-emitted as a single piece with its own type and
            // duration.
            if (deepList.isEmpty()) {
                result.add(
                    combinationHealthEntity(
                        mainStartTime, mainType, mainDuration, mainHealthEntity
                    )
                )
            } else {
                deepList.forEachIndexed { index, healthEntity ->
                    val itType = HealthDataDaoManager.getValue(healthEntity, "value_sleep_type")
                    val itDuration = HealthDataDaoManager.getValue(healthEntity, "value_duration")
                    val itStart = healthEntity.time // 子数据开始
                    val itEnd = healthEntity.time + itDuration * 60 // 子数据结束
                    // The cursor moves to each sub-record's end, so this fills the gap since the
                    // previous piece. For example, a span 1000–2800 with a 10-minute sub-record at
                    // 1600 gives type 1 at 1000 for 10 minutes, then the sub-record, then type 1
                    // at 2200 for 10 minutes.
                    if (itStart - mainStartTime > 0) {
                        // 上条结束到本条开始 添加 类型 1 数据
                        result.add(
                            combinationHealthEntity(
                                mainStartTime,
                                1,
                                ((itStart - mainStartTime) / 60).toInt(),
                                mainHealthEntity
                            )
                        )
                    }
                    // 本条 添加 子数据
                    result.add(
                        combinationHealthEntity(
                            itStart,
                            itType,
                            itDuration,
                            mainHealthEntity
                        )
                    )

                    // Only after the last sub-record is the tail up to the span end filled, and
                    // only when that sub-record ends before the span does.
                    if (index == deepList.size - 1) {
                        // 最后一个 到主段结束 添加 类型 1 数据
                        if (mainEndTime > itEnd) {
                            result.add(
                                combinationHealthEntity(
                                    itEnd,
                                    1,
                                    ((mainEndTime - itEnd) / 60).toInt(),
                                    mainHealthEntity
                                )
                            )
                        }
                    }
                    // When a sub-record overlaps the previous one, the next itStart -
                    // mainStartTime is not positive and no gap piece is added.
                    mainStartTime = itEnd
                }
            }
            // 主段结束到下一条类型 1 数据开始 添加 类型 3 数据
            if (latestDeepTime != 0L) {
                // For example, a span ending at 2800 with the next type-1 record at 4600 adds a
                // type-3 piece lasting 30 minutes.
                result.add(
                    combinationHealthEntity(
                        mainEndTime,
                        3,
                        ((latestDeepTime - mainEndTime) / 60).toInt(),
                        mainHealthEntity
                    )
                )
            }

        }
        // The final order follows isDesc. Kotlin's sortBy is stable, so pieces with equal times
        // keep their insertion order.
        if (result.isNotEmpty()) {
            if (isDesc) {
                // 降序
                if (result.size > 1) {
                    result.sortByDescending { it.time }
                }
            } else {
                // 升序
                if (result.size > 1) {
                    result.sortBy { it.time }
                }
            }
        }
        return result
    }

    private fun combinationHealthEntity(
        start: Long,
        sleepType: Int,
        sleepDuration: Int,
        healthEntity: HealthEntity
    ): HealthEntity {
        // Each piece keeps the source record's id, uid, mac, type, otherValue, sync state and
        // update time. Only the time and the JSON value change, so all pieces cut from one span
        // share an id.
        return HealthEntity(
            healthEntity.id,
            start,
            healthEntity.uid,
            healthEntity.mac,
            healthEntity.type,
            JSONObject().put("value_sleep_type", sleepType)
                .put("value_duration", sleepDuration),
            healthEntity.otherValue,
            healthEntity.syncState,
            healthEntity.updateTime
        )
    }

    /**
     * 取出睡眠开始于结束之间的数据
     */
    private fun combinationShallowList(
        list: List<HealthEntity>,
        dataStartTime: Long,
        dataEndTime: Long
    ): MutableList<HealthEntity> {
        val result = mutableListOf<HealthEntity>()
        for (healthEntity in list) {
            // The range excludes the start instant, so the main record and any record at the same
            // time are never their own sub-records, while the end instant is included.
            if (
                healthEntity.time in (dataStartTime + 1)..dataEndTime
            ) {
                // 同类的子数据
                result.add(healthEntity)
            }
        }
        return result
    }


    /**
     * 按 12:00 分界分组
     * 00:00 ~ 11:59 归入当天
     * 12:00 ~ 23:59 归入次日
     */
    fun dayGroup(list: MutableList<HealthEntity>): MutableMap<Long, MutableList<HealthEntity>> {
        val result = linkedMapOf<Long, MutableList<HealthEntity>>()
        list.forEach {
            // 按 分界时间分组
            val dayTime = if (DateUtil.getHour(it.time) < 12) {
                // 当前天的 00:00
                DateUtil.getDayStartTime(it.time)
            } else {
                // 推后一天的 00:00
                DateUtil.addDay(DateUtil.getDayStartTime(it.time) * 1000, 1) / 1000
            }
            // The linked map keeps keys in first-seen order, so the groups follow the input order.
            if (!result.containsKey(dayTime)) {
                result[dayTime] = mutableListOf()
            }
            result[dayTime]?.add(it)
        }
        return result
    }

}
