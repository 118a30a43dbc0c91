package com.evrelin.common.network.entity.ring

/**
 * One page of the ringtones of a type (PersonalRingService.getCategoryList).
 */
data class RingCategoryBean(
    var total: Int = 0,
    var pages: Int = 0,
    var current: Int = 0,
    var records: List<PersonalRingEntity> = emptyList()
)
