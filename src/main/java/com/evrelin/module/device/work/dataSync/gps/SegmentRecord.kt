package com.evrelin.module.device.work.dataSync.gps

/**
 * Split times: one entry per kilometre (or mile) of the session.
 */
data class SegmentRecord(
    val list: List<Segment>
)

/**
 * One split: ended at time (epoch seconds), took duration seconds over distance metres (a whole
 * kilometre or mile, except possibly the last one).
 */
data class Segment(
    val time: Int,
    val duration: Int,
    val distance: Int
)
