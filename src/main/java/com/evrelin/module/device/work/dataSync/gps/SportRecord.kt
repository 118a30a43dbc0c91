package com.evrelin.module.device.work.dataSync.gps

/**
 * The summary of one sport session sent by the watch (sport_record_info): totals and the names of
 * its detail files (track, pace, heart rate, km and mile segments) in the same folder.
 * startTime in epoch seconds, duration in seconds, distance in metres, kcal in kilocalories,
 * heartRate the average.
 */
data class SportRecord(
    val version: Int,
    val sportType: Int,
    val startTime: Long,
    val duration: Int,
    val step: Int,
    val kcal: Int,
    val distance: Int,
    val heartRate: Int,
    val trailFileName: String,
    val paceFileName: String,
    val hrFileName: String,
    val segmentKmFileName: String,
    val segmentMileFileName: String,
)
