package com.evrelin.common.network.entity.user

/**
 * A group of medals (MedalService.getMedalList); isExpand is local: the list shows all medals
 * instead of the first three.
 */
data class MedalGroupModel(
    var typeTitle: String = "",
    var medalInfoVoList: MutableList<MedalItemModel> = mutableListOf(),
    var isExpand: Boolean = false
)
