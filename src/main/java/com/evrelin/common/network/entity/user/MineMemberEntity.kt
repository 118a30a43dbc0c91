package com.evrelin.common.network.entity.user

/**
 * A member service shown on the Mine page: its icon (URL), title and whether it is new.
 */
data class MineMemberEntity(
    var id: Int = 0,
    var icon: String = "",
    var title: String = "",
    var isNew: Boolean = false
)
