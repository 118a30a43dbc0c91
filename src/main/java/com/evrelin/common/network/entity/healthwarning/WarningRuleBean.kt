package com.evrelin.common.network.entity.healthwarning

/**
 * When a warning of a type goes off: a reading outside minValue..maxValue for duration minutes.
 */
data class WarningRuleBean(
    var warnType: Int = 0,
    var name: String = "",
    var minValue: Int = 0,
    var maxValue: Int = 0,
    var duration: Int = 0
)
