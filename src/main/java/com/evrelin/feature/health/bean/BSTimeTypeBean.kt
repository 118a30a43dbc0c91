/*
 * A time-type option with a numeric code, display text and a mutable selection flag.
 */
package com.evrelin.feature.health.bean

data class BSTimeTypeBean(
    val type: Int,
    val typeString: String,
    var isSelected: Boolean = false
)
