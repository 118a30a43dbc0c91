/*
 * Estimates walking distance and calories from a step count and the profile read through UserDao,
 * and tests whether a timestamp in epoch seconds falls in the current day, week, month or year.
 * The date checks put the given time and now through the same pattern or week logic, in the
 * default time zone and locale.
 */
package com.evrelin.common.utils

import com.evrelin.common.storage.UserDao
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object HealthUtils {

    /**
     * For example, sex 0 and height 170 give 170 × 0.413 / 100 ≈ 0.702. A height of 0, or a sex
     * other than 0 or 1, falls back to 0.7.
     */
    fun getStepDistance(sex: Int, height: Int): Float {
        return if (height == 0) {
            0.7f
        } else {
            when (sex) {
                0 -> (height * 0.413).toFloat() / 100
                1 -> (height * 0.415).toFloat() / 100
                else -> 0.7f
            }
        }
    }

    fun getMoveDistance(stepAll: Int): Float {

        // Steps times step length, divided by 1000. For example, 10,000 steps at 0.7 give 7.0.
        return stepAll * getStepDistance(UserDao.getUser().gender, UserDao.getHeight()) / 1000

    }

    fun getKcal(step: Int): Double {
        // A weight under 15 adds nothing beyond the constant term. For example, weight 75 gives
        // 60, and 1000 steps × (0.0006938 × 60 + 0.005895) ≈ 47.5.
        val weight = if (UserDao.getWeight() < 15) {
            0f
        } else {
            UserDao.getWeight() - 15
        }
        return step * (0.0006938 * weight + 0.005895)
    }

    fun isThisDay(time: Long): Boolean {
        return isThisTime(time, "yyyy-MM-dd")
    }

    fun isThisWeek(time: Long): Boolean {
        val calendar: Calendar = Calendar.getInstance()
        // Both now and the given time are moved to the first day of their week before the week and
        // year are read, so the two are compared alike. The time is in seconds, hence the × 1000.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        val currentYear = calendar.get(Calendar.YEAR)
        calendar.time = Date(time * 1000)
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val paramWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        val paramYear = calendar.get(Calendar.YEAR)
        return paramWeek == currentWeek && paramYear == currentYear
    }

    fun isThisMonth(time: Long): Boolean {
        return isThisTime(time, "yyyy-MM")
    }

    fun isThisYear(time: Long): Boolean {
        return isThisTime(time, "yyyy")
    }

    /**
     * Equal formatted strings mean the same day, month or year, depending on the pattern.
     */
    private fun isThisTime(time: Long, pattern: String): Boolean {
        val date = Date(time * 1000)
        val sdf = SimpleDateFormat(pattern)
        val param = sdf.format(date)
        val now = sdf.format(Date())
        return if (param == now) {
            true
        } else {
            false
        }
    }

    /**
     * Divides by 4 and rounds half up. For example, 70 gives 17.5 → 18, and 69 gives 17.25 → 17.
     */
    fun getBreathe(heart: Int): Int {
        val f: Float = (heart / 4f)
        var r = f.toInt()
        if (f - r >= 0.5f) {
            r++
        }
        return r
    }
}
