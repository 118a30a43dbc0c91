package com.evrelin.common.network.entity.sport

/**
 * Workout totals per month (SportService.getSportTypeList with a page): dayNo is the month as
 * yyyyMM; distances are metres and times seconds.
 */
data class SportMonthStatistics(
    var total: Int = 0,
    var data: List<MonthBean?> = emptyList()
) {
    data class MonthBean(
        var dayNo: Int = 0,
        var count: Int = 0,
        var totalDistance: Int = 0,
        var totalTime: Int = 0,
        var totalKcal: Int = 0
    )
}
