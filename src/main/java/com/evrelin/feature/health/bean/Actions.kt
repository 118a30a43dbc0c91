/*
 * One named action with a duration and an animation reference, serializable.
 */
package com.evrelin.feature.health.bean

import java.io.Serializable

data class Actions(
    val name: String,
    val duration: Double,
    val anim: String
): Serializable
