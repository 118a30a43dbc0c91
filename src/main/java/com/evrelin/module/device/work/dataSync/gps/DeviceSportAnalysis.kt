package com.evrelin.module.device.work.dataSync.gps

import java.io.DataInputStream
import java.io.File
import java.io.IOException

/**
 * Reads the sport files the watch sends after a session (all numbers big-endian, unsigned, times
 * in epoch seconds, names as a 1-byte length plus UTF-8 text):
 * - sport_record_info: version u8, sport type u16, start time u32, duration u32 (s), steps u32,
 *   kcal u16, distance u32 (m), average heart rate u8, then the names of the track, pace, heart
 *   rate, km segment and mile segment files.
 * - track (version 1): start time u32, distance u32, segment count u16, point count u32, then per
 *   point time u32, segment index u16, longitude and latitude as signed i32 in millionths of a degree.
 * - pace (version 1): average, slowest and fastest pace u16 (s/km), sample count u32, then per sample
 *   time u32, distance u16 (m since the previous sample), pace u16.
 * - heart rate (version 1): start time u32, max, min and average u8, sample count u32, then per
 *   sample time u32 and heart rate u8.
 * - segments (version 1): count u32, then per split time u32, duration u32 (s), distance u32 (m).
 * A short or malformed file throws IOException.
 */
object DeviceSportAnalysis {

    private const val MAX_ITEMS = 1_000_000

    fun analysisSport(path: String): SportRecord = read(path) {
        SportRecord(
            version = readUnsignedByte(),
            sportType = readUnsignedShort(),
            startTime = readU32(),
            duration = readU32().toInt(),
            step = readU32().toInt(),
            kcal = readUnsignedShort(),
            distance = readU32().toInt(),
            heartRate = readUnsignedByte(),
            trailFileName = readName(),
            paceFileName = readName(),
            hrFileName = readName(),
            segmentKmFileName = readName(),
            segmentMileFileName = readName(),
        )
    }

    fun analysisLocusV1(path: String, version: Int): LocusRecord = read(path) {
        checkVersion(version)
        val startTime = readU32().toInt()
        val distance = readU32().toInt()
        val segmentCount = readUnsignedShort()
        val list = List(count()) {
            val time = readU32().toInt()
            val segmentIndex = readUnsignedShort()
            val lon = readInt() / 1_000_000.0
            val lat = readInt() / 1_000_000.0
            Location(time, segmentIndex, lon, lat)
        }
        LocusRecord(startTime, distance, segmentCount, list)
    }

    fun analysisPaceV1(path: String, version: Int): PaceRecord = read(path) {
        checkVersion(version)
        val avg = readUnsignedShort()
        val min = readUnsignedShort()
        val max = readUnsignedShort()
        val list = List(count()) {
            Pace(readU32().toInt(), readUnsignedShort(), readUnsignedShort())
        }
        PaceRecord(avg, min, max, list)
    }

    fun analysisHrV1(path: String, version: Int): HrRecord = read(path) {
        checkVersion(version)
        val startTime = readU32().toInt()
        val max = readUnsignedByte()
        val min = readUnsignedByte()
        val avg = readUnsignedByte()
        val list = List(count()) {
            HeartRate(readU32().toInt(), readUnsignedByte())
        }
        HrRecord(startTime, max, min, avg, list)
    }

    fun analysisSegmentV1(path: String, version: Int): SegmentRecord = read(path) {
        checkVersion(version)
        SegmentRecord(List(count()) {
            Segment(readU32().toInt(), readU32().toInt(), readU32().toInt())
        })
    }

    private fun <T> read(path: String, block: DataInputStream.() -> T): T =
        DataInputStream(File(path).inputStream().buffered()).use { it.block() }

    private fun checkVersion(version: Int) {
        if (version != 1) throw IOException("unsupported sport file version $version")
    }

    private fun DataInputStream.readU32(): Long = readInt().toLong() and 0xFFFFFFFFL

    private fun DataInputStream.count(): Int {
        val n = readU32()
        if (n > MAX_ITEMS) throw IOException("item count $n too large")
        return n.toInt()
    }

    private fun DataInputStream.readName(): String {
        val length = readUnsignedByte()
        val bytes = ByteArray(length)
        readFully(bytes)
        return String(bytes, Charsets.UTF_8)
    }
}
