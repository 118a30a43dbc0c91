/*
 * A parsed trail file: start time, distance, segment count and its points.
 */
package com.evrelin.module.device.work.dataSync.gps

data class LocusRecord(
    val startTime: Int,
    val distance: Int,
    val segmentCount: Int,
    val list: List<Location>
)
