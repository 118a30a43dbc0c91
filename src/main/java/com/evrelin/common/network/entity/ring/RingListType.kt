package com.evrelin.common.network.entity.ring

/**
 * A ringtone type within a category.
 */
data class RingListType(
    var id: Int = 0,
    var name: String = "",
    var icon: String = ""
)
