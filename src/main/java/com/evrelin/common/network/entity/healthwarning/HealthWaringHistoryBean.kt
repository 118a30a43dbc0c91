package com.evrelin.common.network.entity.healthwarning

/**
 * A warning that was sent: of what (warnType), the value read, the text and when (epoch seconds).
 */
data class HealthWaringHistoryBean(
    var id: Long = 0,
    var warnType: Int = 0,
    var value: Int = 0,
    var content: String = "",
    var warnTime: Long = 0
)
