package com.evrelin.feature.sport.bean

/**
 * One line of a replayed track (DescTrailHandler): its length in metres, and whether it is the
 * dashed link over a pause rather than a walked part.
 */
data class TrailLineBean(
    val distance: Double,
    val isDotted: Boolean = false
)
