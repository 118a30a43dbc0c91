/*
 * A parsed heart-rate file: start time, maximum, minimum, average and its samples.
 */
package com.evrelin.module.device.work.dataSync.gps

data class HrRecord(
    val startTime: Int,
    val maxHr: Int,
    val minHr: Int,
    val avgHr: Int,
    val list: List<HeartRate>
)
