/*
 * One pace sample: a time, a distance and a pace value.
 */
package com.evrelin.module.device.work.dataSync.gps

data class Pace(
    val time: Int,
    val distance: Int,
    val pace: Int
)
