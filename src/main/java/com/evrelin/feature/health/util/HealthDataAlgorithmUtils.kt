package com.evrelin.feature.health.util

import android.content.Context
import com.evrelin.common.utils.DateUtil
import com.evrelin.feature.health.R

/**
 * Sleep scores and the texts that go with them, for the sleep page (SleepNormalFragment).
 *
 * Durations are minutes of sleep in one night (for a week or a month: the average night). A night
 * of 7 to 9 hours scores 100; each hour short of 7 costs 15 points and each hour over 9 costs 10,
 * down to 0. For a single night, falling asleep late costs 5 points per hour after 23:00 (up to
 * 20). The share of users a score exceeds is read from the score: 100 exceeds 99%, 60 exceeds 39%,
 * anything under 20 exceeds 1%.
 */
object HealthDataAlgorithmUtils {
    private const val GOOD_MIN = 7 * 60
    private const val GOOD_MAX = 9 * 60

    /** Score of one night's [duration] (minutes) by its length alone, 0..100. */
    private fun durationScore(duration: Int): Int {
        val score = when {
            duration <= 0 -> 0
            duration < GOOD_MIN -> 100 - (GOOD_MIN - duration) * 15 / 60
            duration > GOOD_MAX -> 100 - (duration - GOOD_MAX) * 10 / 60
            else -> 100
        }
        return score.coerceIn(0, 100)
    }

    /** Points lost for a night begun at [beginTime] (seconds): 5 per hour after 23:00, at most 20. */
    private fun lateBedtimePenalty(beginTime: Long): Int {
        if (beginTime <= 0) return 0
        val hour = DateUtil.getHour(beginTime)
        // A night begun between 00:00 and 11:59 is hour 24 and on of the evening before.
        val eveningHour = if (hour < 12) hour + 24 else hour
        return ((eveningHour - 23) * 5).coerceIn(0, 20)
    }

    /** Percentage of users a [score] exceeds. */
    private fun exceededPercent(score: Int): Int = (score - 1 - (100 - score) / 2).coerceIn(1, 99)

    /** A night of [duration] minutes begun at [beginTime] (seconds): its score and the share of users it exceeds. */
    @JvmStatic
    fun getSleepDayScore(duration: Int, beginTime: Long): Pair<Int, Int> {
        if (duration <= 0) return Pair(0, 0)
        val score = (durationScore(duration) - lateBedtimePenalty(beginTime)).coerceIn(0, 100)
        return Pair(score, exceededPercent(score))
    }

    /** A night of [duration] minutes begun at [beginTime] (seconds): a one-line verdict and a longer advice. */
    @JvmStatic
    fun getSleepDayCopyWriting(context: Context, duration: Int, beginTime: Long): Pair<String, String> {
        val hours = duration / 60
        val minutes = duration % 60
        val short = when {
            duration <= 0 -> context.getString(R.string.sleep_day_short_none)
            duration < GOOD_MIN -> context.getString(R.string.sleep_day_short_little, hours, minutes)
            duration > GOOD_MAX -> context.getString(R.string.sleep_day_short_much, hours, minutes)
            else -> context.getString(R.string.sleep_day_short_good, hours, minutes)
        }
        val long = when {
            duration <= 0 -> ""
            lateBedtimePenalty(beginTime) > 0 -> context.getString(R.string.sleep_long_late)
            duration < GOOD_MIN -> context.getString(R.string.sleep_long_little)
            duration > GOOD_MAX -> context.getString(R.string.sleep_long_much)
            else -> context.getString(R.string.sleep_long_good)
        }
        return Pair(short, long)
    }

    /** A week whose average night is [duration] minutes: score, share of users exceeded, advice. */
    @JvmStatic
    fun getSleepWeekScoreAndCopyWriting(context: Context, duration: Int, beginTime: Long): Triple<Int, Int, String> =
        periodScore(context, duration)

    /** A month whose average night is [duration] minutes: score, share of users exceeded, advice. */
    @JvmStatic
    fun getSleepMonthScore(context: Context, duration: Int, beginTime: Long): Triple<Int, Int, String> =
        periodScore(context, duration)

    private fun periodScore(context: Context, duration: Int): Triple<Int, Int, String> {
        if (duration <= 0) return Triple(0, 0, "")
        val score = durationScore(duration)
        val advice = when {
            duration < GOOD_MIN -> context.getString(R.string.sleep_long_little)
            duration > GOOD_MAX -> context.getString(R.string.sleep_long_much)
            else -> context.getString(R.string.sleep_long_good)
        }
        return Triple(score, exceededPercent(score), advice)
    }
}
