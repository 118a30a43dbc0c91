package com.evrelin.common.network.entity.device.dial

/**
 * A function module that can be placed on a custom dial; isSelect is set locally for the picked
 * one.
 */
data class DialModule(
    var id: Int = 0,
    var type: Int = 0,
    var name: String = "",
    var icon: String = "",
    var isSelect: Boolean = false
)
