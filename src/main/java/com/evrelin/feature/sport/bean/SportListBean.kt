package com.evrelin.feature.sport.bean

import com.evrelin.common.network.entity.sport.SportTypeTotal
import com.evrelin.commponent.module.data.SportData

/**
 * One month of the sport history list (or, as the list's header, all time): the month as yyyyMM
 * ([dayNo], 0 for the header), totals (distance in metres, time in seconds, number of records,
 * kcal), the totals per sport category ([statisticsList]) and the month's records ([dataList],
 * loaded when the month is first opened). [isExpanded] opens the month's records,
 * [isTypeExpanded] the whole per-category grid.
 */
data class SportListBean(
    var dayNo: Int = 0,
    var totalDistance: Float = 0f,
    var totalTime: Int = 0,
    var totalNumber: Int = 0,
    var totalKcal: Float = 0f,
    var statisticsList: List<SportTypeTotal>? = null,
    var dataList: MutableList<SportData> = mutableListOf(),
    var isExpanded: Boolean = false,
    var isTypeExpanded: Boolean = false
)
