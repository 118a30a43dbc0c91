/*
 * One trail point; segmentIndex decides which track list it joins.
 */
package com.evrelin.module.device.work.dataSync.gps

data class Location(
    val time: Int,
    val segmentIndex: Int,
    val lon: Double,
    val lat: Double,
)
