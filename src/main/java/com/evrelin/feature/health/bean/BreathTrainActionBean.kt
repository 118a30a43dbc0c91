/*
 * A serializable named sequence of Actions with an integer maximum duration.
 */
package com.evrelin.feature.health.bean

import java.io.Serializable

data class BreathTrainActionBean(
    val name: String,
    val maxDuration: Int,
    val actions: List<Actions>
): Serializable
