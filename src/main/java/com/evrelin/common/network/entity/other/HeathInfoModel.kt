package com.evrelin.common.network.entity.other

/**
 * A health article of the health-information list (WearFitService.getHeathInfoList).
 */
data class HeathInfoModel(
    var id: Int = 0,
    var title: String = "",
    var img: String = "",
    var url: String = "",
    var createTime: Long = 0
)
