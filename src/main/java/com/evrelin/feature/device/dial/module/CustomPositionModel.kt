/*
 * Pairs a position with a mutable isSelect flag, false by default.
 */
package com.evrelin.feature.device.dial.module

data class CustomPositionModel(
    val position: Int,
    var isSelect: Boolean = false
)
