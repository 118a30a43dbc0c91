package com.evrelin.feature.sport.utils

import com.evrelin.common.storage.UserDao
import com.evrelin.commonui.chart.SportLineChart.SportScaleLabel
import com.evrelin.feature.sport.Constant
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Sport number formats and unit conversions. Paces are seconds per km (or per mile once
 * converted), speeds m/s as recorded and km/h (mph) as shown. A pace faster than the sport's
 * threshold ([Constant.RIDE_PACE_THRESHOLD] riding, [Constant.OTHER_PACE_THRESHOLD] otherwise) is
 * shown as the threshold, and a speed above its threshold likewise.
 */
object SportUtils {

    private const val KM_PER_MILE = 1.609344f

    /** A pace as minutes'seconds", e.g. 330 gives 5'30"; no pace gives --. */
    @JvmStatic
    fun formatPace(pace: Number): String {
        val seconds = pace.toFloat().roundToInt()
        if (seconds <= 0) return "--"
        return String.format(Locale.ROOT, "%d'%02d\"", seconds / 60, seconds % 60)
    }

    /** Seconds as hh:mm:ss. */
    @JvmStatic
    fun formatDate(seconds: Number): String {
        val s = seconds.toLong().coerceAtLeast(0)
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60)
    }

    /**
     * A pace in seconds per km as seconds per km ([isKm]) or per mile, no faster than the
     * threshold of the sport (riding or not).
     */
    @JvmStatic
    fun paceConversion(pace: Number, isKm: Boolean, isRiding: Boolean): Int {
        val perUnit = if (isKm) pace.toFloat() else pace.toFloat() * KM_PER_MILE
        return paceConversion(perUnit, isRiding)
    }

    /** A pace already per the shown unit, no faster than the threshold of the sport. */
    @JvmStatic
    fun paceConversion(pace: Number, isRiding: Boolean): Int {
        val value = pace.toFloat()
        if (value <= 0) return 0
        val threshold = if (isRiding) Constant.RIDE_PACE_THRESHOLD else Constant.OTHER_PACE_THRESHOLD
        return value.coerceAtLeast(threshold).roundToInt()
    }

    /** A speed in m/s as km/h ([isKm]) or mph, no faster than the threshold of the sport. */
    @JvmStatic
    fun speedConversion(speed: Number, isKm: Boolean, isRiding: Boolean): Float {
        val kmh = kmSpeedConversion(speed.toFloat() * 3.6f, isRiding)
        return if (isKm) kmh else kmh / KM_PER_MILE
    }

    /** A speed in km/h (or mph) no faster than the threshold of the sport. */
    @JvmStatic
    fun kmSpeedConversion(speed: Number, isRiding: Boolean): Float {
        val value = speed.toFloat()
        if (value <= 0) return 0f
        val threshold = if (isRiding) Constant.RIDE_SPEED_THRESHOLD else Constant.OTHER_SPEED_THRESHOLD
        return value.coerceAtMost(threshold)
    }

    /** The speed of a pace: seconds per unit to units per hour; no pace gives 0. */
    @JvmStatic
    fun paceToSpeed(pace: Number): Float {
        val value = pace.toFloat()
        return if (value > 0) 3600f / value else 0f
    }

    /**
     * Which km (or mile, in the imperial unit) marks a track of this many metres shows: every
     * one up to 10, every 5th up to 50, every 10th beyond.
     */
    @JvmStatic
    fun getKmList(distance: Number): List<Int> {
        val unit = if (UserDao.getUnit() == 2) 1609 else 1000
        val count = (distance.toDouble() / unit).toInt()
        val step = when {
            count <= 10 -> 1
            count <= 50 -> 5
            else -> 10
        }
        return (1..count).filter { it % step == 0 }
    }

    /**
     * The time axis of a record's charts (seconds from its start): five labels a whole number
     * of minutes apart, the last at or past the duration, as h:mm.
     */
    @JvmStatic
    fun getXLabel(duration: Number): List<SportScaleLabel> {
        val minutes = ceil(duration.toDouble().coerceAtLeast(1.0) / 60).toInt()
        val step = ceil(minutes / 4.0).toInt().coerceAtLeast(1)
        return (0..4).map {
            val m = it * step
            SportScaleLabel(m * 60f, String.format(Locale.ROOT, "%d:%02d", m / 60, m % 60))
        }
    }
}
