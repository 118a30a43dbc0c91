package com.evrelin.common.network.wsh

/**
 * The welfare page: its types and the offers (each with the type it is of).
 */
data class SelectedList(
    var typeList: List<Type> = emptyList(),
    var welfareList: List<Welfare> = emptyList()
) {
    data class Type(
        var id: Int = 0,
        var name: String = ""
    )

    data class Welfare(
        var id: Int = 0,
        var typeId: Int = 0,
        var title: String = "",
        var img: String = "",
        var jumpUrl: String = ""
    )
}
