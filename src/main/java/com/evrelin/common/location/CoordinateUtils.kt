/*
 * Pure, stateless arithmetic on one coordinate pair. wgs84ToGcj02 first tests a longitude/latitude
 * rectangle, then measures the point from an origin at longitude 105 and latitude 35. It feeds
 * that offset to transformLat and transformLon, scales both results into degrees with
 * latitude-dependent factors, and adds them to the input.
 */
package com.evrelin.common.location

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Converts GPS (WGS-84) coordinates to the GCJ-02 system the Chinese maps (AMap) draw in. Points
 * outside China are returned unchanged, as GCJ-02 only offsets positions inside it.
 */
object CoordinateUtils {

    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    /**
     * Returns [longitude, latitude] in GCJ-02 for a WGS-84 longitude and latitude.
     */
    @JvmStatic
    fun wgs84ToGcj02(lon: Double, lat: Double): DoubleArray {
        // The test is a plain rectangle: longitude 139.7 exceeds 137.8347, so that point comes
        // back unchanged.
        if (outOfChina(lon, lat)) {
            return doubleArrayOf(lon, lat)
        }
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        // Dividing by cos(radLat) turns the same raw offset into a larger longitude change at
        // higher latitudes.
        dLon = dLon * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        // Index 0 is longitude, the reverse of the (lat, lon) order in LocationBean's constructor.
        return doubleArrayOf(lon + dLon, lat + dLat)
    }

    private fun outOfChina(lon: Double, lat: Double): Boolean {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271
    }

    private fun transformLat(x: Double, y: Double): Double {
        // abs keeps sqrt defined west of the origin, where x is negative: longitude 100 gives x =
        // -5.
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
