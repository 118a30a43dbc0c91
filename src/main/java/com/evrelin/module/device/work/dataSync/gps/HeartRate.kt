/*
 * One heart-rate sample: a time value paired with its hr reading.
 */
package com.evrelin.module.device.work.dataSync.gps

data class HeartRate(
    val time: Int,
    val hr: Int
)
