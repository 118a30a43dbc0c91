/*
 * Converts an ISO 8601-style duration string into total seconds. It strips a leading P, then reads
 * days, weeks, hours, minutes and seconds in that fixed order, each as the digits before its
 * letter. After each unit it cuts the string and returns early once nothing is left. On a parse
 * error, the units read so far are still summed.
 */
package com.evrelin.common.utils

object ScheduleUtil {
    /**
     * For example, P1DT2H30M becomes 1DT2H30M, giving days 1, hours 2 and minutes 30, so the
     * result is ((1 × 24 + 2) × 60 + 30) × 60 = 95400.
     */
    fun parseDuration(duration: String): Int {
        var _duration = duration
        // Inputs shorter than 3 characters, such as P or 1S, return 0 without parsing.
        if (_duration.length < 3) {
            return 0
        }
        if (_duration.startsWith("P")) {
            _duration = _duration.substring(1)
        }
        var seconds = 0
        var minutes = 0
        var hours = 0
        var days = 0
        var weeks = 0
        try {
            val tIndex = _duration.indexOf("T")
            if (tIndex >= 0) {
                // With a T present, days are read only when a D sits directly before it. For
                // example, 2DT3H gives 2 days and goes on with 3H, and a T at the very end returns
                // just the days.
                days = if (tIndex > 0 && _duration.get(tIndex - 1) == 'D') {
                    _duration.substring(0, tIndex - 1).toInt()
                } else {
                    0
                }
                if (tIndex == _duration.length - 1) {
                    return (((days + weeks * 7) * 24 + hours) * 60 + minutes) * 60 + seconds
                }
                _duration = _duration.substring(tIndex + 1)
            } else {
                // Without a T, a D anywhere after the first character ends the day digits. For
                // example, 3D4H gives 3 days and leaves 4H.
                val dIndex = _duration.indexOf("D")
                if (dIndex > 0) {
                    days = _duration.substring(0, dIndex).toInt()
                    if (dIndex == _duration.length - 1) {
                        return (((days + weeks * 7) * 24 + hours) * 60 + minutes) * 60 + seconds
                    }
                    _duration = _duration.substring(dIndex + 1)
                } else days = 0
            }
            // Each week adds 7 days in the final sum.
            val wIndex = _duration.indexOf("W")
            if (wIndex > 0) {
                weeks = _duration.substring(0, wIndex).toInt()
                if (wIndex == _duration.length - 1) {
                    return (((days + weeks * 7) * 24 + hours) * 60 + minutes) * 60 + seconds
                }
                _duration = _duration.substring(wIndex + 1)
            } else weeks = 0
            val hIndex = _duration.indexOf("H")
            if (hIndex > 0) {
                hours = _duration.substring(0, hIndex).toInt()
                if (hIndex == _duration.length - 1) {
                    return (((days + weeks * 7) * 24 + hours) * 60 + minutes) * 60 + seconds
                }
                _duration = _duration.substring(hIndex + 1)
            } else hours = 0
            // Any M still left at this point is read as minutes.
            val mIndex = _duration.indexOf("M")
            if (mIndex > 0) {
                minutes = _duration.substring(0, mIndex).toInt()
                if (mIndex >= _duration.length - 1) {
                    return (((days + weeks * 7) * 24 + hours) * 60 + minutes) * 60 + seconds
                }
                _duration = _duration.substring(mIndex + 1)
            } else minutes = 0
            val sIndex = _duration.indexOf("S")
            if (sIndex > 0) {
                seconds = _duration.substring(0, sIndex).toInt()
            } else seconds = 0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return (((days + weeks * 7) * 24 + hours) * 60 + minutes) * 60 + seconds
    }
}
