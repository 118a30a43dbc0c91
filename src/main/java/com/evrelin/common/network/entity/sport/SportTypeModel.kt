package com.evrelin.common.network.entity.sport

/**
 * A sport category with records (SportService.getSportTypeList).
 */
data class SportTypeModel(
    var categoryId: Int = 0,
    var count: Int = 0
)
