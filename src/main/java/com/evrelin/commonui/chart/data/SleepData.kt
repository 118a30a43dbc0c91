/*
 * Serializable sleep record: start and end time plus its typed segments.
 */
package com.evrelin.commonui.chart.data

import java.io.Serializable

data class SleepData(
    val startTime: Long,
    val endTime: Long,
    val dataList: MutableList<SleepTypeData>
) : Serializable
