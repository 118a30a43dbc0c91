package com.evrelin.common.network.entity.healthwarning

/**
 * A reading that broke a warning rule, sent so the guard tells the contact.
 */
data class HealthWarningSendBean(
    var warnType: Int = 0,
    var value: Int = 0,
    var warnTime: Long = 0,
    var mac: String = ""
)
