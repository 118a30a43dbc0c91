/*
 * Pairs a measured value with the integer time-type code it belongs to.
 */
package com.evrelin.feature.health.bean

data class BloodGlucoseBean(
    val value: Double,
    val timeType: Int
)
