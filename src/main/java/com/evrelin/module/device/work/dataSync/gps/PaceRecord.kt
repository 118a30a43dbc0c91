package com.evrelin.module.device.work.dataSync.gps

/**
 * Pace details: average, slowest (minPace) and fastest (maxPace) pace in seconds per km, and the
 * samples (list) that become the speed list.
 */
data class PaceRecord(
    val avgPace: Int,
    val minPace: Int,
    val maxPace: Int,
    val list: List<Pace>
)
