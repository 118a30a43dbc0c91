/*
 * Image entry in which only isSelect can change after construction.
 */
package com.evrelin.feature.device.dial.module

data class CustomImgModel(
    val path: String = "",
    var isSelect: Boolean = false,
    val isAdd: Boolean = false
)
