/*
 * An immutable record of four goal percentages, keyed by an integer x, all defaulting to zero.
 */
package com.evrelin.common.network.entity.health

data class RainbowList(
    val x: Int = 0,
    val stepGoalPercent: Int = 0,
    val intensityGoalPercent: Int = 0,
    val activeGoalPercent: Int = 0,
    val activeKcalPercent: Int = 0
)
