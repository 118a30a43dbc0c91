/*
 * Helps the user find the phone by vibrating it, looping a spoken alert and stopping both after 30
 * seconds. startFind and stopFind are the only entry points. The vibration, the MediaPlayer held
 * in mMediaPlayer and the shared timer start together and are torn down together, and the timer's
 * callback ends the search by calling stopFind itself.
 */
package com.evrelin.module.device.work.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.RxTimerUtil
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.module.device.R

/**
 * @desc: 查找手机
 */
object FindPhoneUtils {

    private const val TAG = "FindPhoneUtils"
    private var mMediaPlayer: MediaPlayer? = null
    private val timer = RxTimerUtil()

    @JvmStatic
    fun startFind() {
        LogUtils.i(TAG, "startFind")
        startShock()
        startPlayMusic()
        startTimer()
    }

    @JvmStatic
    fun stopFind() {
        LogUtils.i(TAG, "stopFind")
        stopShock()
        stopPlayMusic()
        stopTimer()
    }

    private fun startShock() {
        LogUtils.i(TAG, "startShock")
        val context = BaseApplication.getContext()
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A leading 0 starts at once, then values alternate 3000 ms on and 1000 ms off: 15 pulses
        // and 14 gaps, 59 seconds in all, so the 30-second timer normally cuts it short. The
        // repeat index -1 plays the pattern once.
        val timings = longArrayOf(
            0, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000,
            1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000,
            1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000
        )
        try {
            vibrator.vibrate(timings, -1)
        } catch (e: Exception) {
            LogUtils.e(TAG, "startShock error")
        }
    }

    private fun stopShock() {
        LogUtils.i(TAG, "stopShock")
        val context = BaseApplication.getContext()
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // There is nothing to cancel on hardware without a vibrator.
        if (!vibrator.hasVibrator()) {
            return
        }
        vibrator.cancel()
    }

    private fun startPlayMusic() {
        LogUtils.i(TAG, "startPlayMusic")
        try {
            val resId = if (CommonUtil.isZh()) {
                R.raw.find_phone_zh
            } else {
                R.raw.find_phone_en
            }
            // Clears any earlier player first so that a repeated startFind does not leave the old
            // sound playing.
            stopPlayMusic()
            mMediaPlayer = MediaPlayer.create(BaseApplication.getContext(), resId)
            mMediaPlayer?.isLooping = true
            mMediaPlayer?.start()
        }catch (e: Exception) {
            LogUtils.e(TAG, "startPlayMusic error：${e.message}")
        }
    }

    private fun stopPlayMusic() {
        LogUtils.i(TAG, "stopPlayMusic")
        // A player is stopped and released only while it is playing, but the reference is cleared
        // either way, so the next start creates a fresh one.
        if (mMediaPlayer?.isPlaying == true) {
            try {
                mMediaPlayer?.stop()
                mMediaPlayer?.release()
            } catch (e: Exception) {

            }
        }
        mMediaPlayer = null
    }

    private fun startTimer() {
        val t: Long = 30000L
        timer.timer(t) {
            LogUtils.i(TAG, "timer end")
            stopFind()
        }
    }

    private fun stopTimer() {
        timer.cancel()
    }
}
