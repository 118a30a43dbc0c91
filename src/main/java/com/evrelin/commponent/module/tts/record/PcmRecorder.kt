package com.evrelin.commponent.module.tts.record

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.evrelin.common.log.LogUtils
import kotlin.math.sqrt

/**
 * Records 16-bit mono PCM from the microphone on its own thread and hands each chunk of
 * [intervalMs] milliseconds to the listener, with a volume from 0 to 100.
 */
class PcmRecorder(private val sampleRate: Int, private val intervalMs: Int) {

    interface PcmRecordListener {
        fun onRecordStarted(success: Boolean)

        fun onRecordBuffer(dataBuffer: ByteArray, offset: Int, length: Int, volume: Int)

        fun onError(code: Int)

        fun onRecordReleased()
    }

    companion object {
        private const val TAG = "PcmRecorder"
        const val ERROR_INIT = 1
        const val ERROR_START = 2
        const val ERROR_READ = 3
    }

    @Volatile
    private var running = false
    private var thread: Thread? = null

    @SuppressLint("MissingPermission")
    fun startRecording(listener: PcmRecordListener) {
        if (running) return
        // One chunk holds intervalMs of 16-bit mono samples, e.g. 16000 Hz and 40 ms give 1280 bytes.
        val chunkSize = sampleRate * 2 * intervalMs / 1000
        val minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val audioRecord = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, maxOf(minSize, chunkSize * 4)
            )
        } catch (e: Exception) {
            LogUtils.e(TAG, "create AudioRecord failed: ${e.message}")
            null
        }
        if (audioRecord == null || audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord?.release()
            listener.onRecordStarted(false)
            listener.onError(ERROR_INIT)
            return
        }
        try {
            audioRecord.startRecording()
        } catch (e: IllegalStateException) {
            audioRecord.release()
            listener.onRecordStarted(false)
            listener.onError(ERROR_START)
            return
        }
        running = true
        listener.onRecordStarted(true)
        thread = Thread({
            val buffer = ByteArray(chunkSize)
            var error = 0
            while (running) {
                val read = audioRecord.read(buffer, 0, buffer.size)
                if (read < 0) {
                    error = ERROR_READ
                    break
                }
                if (read > 0) {
                    listener.onRecordBuffer(buffer.copyOf(read), 0, read, volumeOf(buffer, read))
                }
            }
            running = false
            try {
                audioRecord.stop()
            } catch (_: IllegalStateException) {
            }
            audioRecord.release()
            if (error != 0) listener.onError(error)
            listener.onRecordReleased()
        }, TAG).apply { start() }
    }

    /**
     * Stops the recording; the thread releases the microphone and then reports onRecordReleased.
     * With [release] false the call returns at once, otherwise it waits for the release.
     */
    fun stopRecord(release: Boolean) {
        running = false
        if (release && Thread.currentThread() != thread) {
            try {
                thread?.join(1000)
            } catch (_: InterruptedException) {
            }
        }
        thread = null
    }

    /** Root mean square of the 16-bit little-endian samples, scaled to 0..100. */
    private fun volumeOf(data: ByteArray, length: Int): Int {
        val samples = length / 2
        if (samples == 0) return 0
        var sum = 0.0
        for (i in 0 until samples) {
            val sample = (data[2 * i].toInt() and 0xFF) or (data[2 * i + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        val rms = sqrt(sum / samples)
        return (rms * 100 / Short.MAX_VALUE).toInt().coerceIn(0, 100)
    }
}
