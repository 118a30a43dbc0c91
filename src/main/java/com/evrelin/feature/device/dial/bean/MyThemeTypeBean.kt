package com.evrelin.feature.device.dial.bean

/**
 * One tab of the "my themes" type row (MyThemeTypeAdapter): its label, and whether it is the one
 * picked (drawn highlighted). Only the selection changes after creation.
 */
data class MyThemeTypeBean(
    val name: String,
    var isSelect: Boolean = false
)
