package com.evrelin.commponent.module.tts.record

import android.content.Context
import com.evrelin.common.log.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Queue

/**
 * Collects recorded PCM chunks into a working file next to [path]; renameToLocal turns it into the
 * final file. At most [maxSeconds] seconds of audio ([sampleRate] Hz, [channels] channels, 16 bit)
 * are kept, later chunks are dropped.
 */
class PcmBuffer(
    context: Context,
    private val sampleRate: Int,
    private val channels: Int,
    path: String,
    private val maxSeconds: Int
) {
    companion object {
        private const val TAG = "PcmBuffer"
    }

    /** A relative path is taken inside the app's files dir. */
    private val target: File = File(path).let { if (it.isAbsolute) it else File(context.filesDir, path) }
    private val working = File(target.parentFile, target.name + ".tmp")
    private val maxBytes = sampleRate.toLong() * channels * 2 * maxSeconds
    private var written = 0L
    private var output: FileOutputStream? = null
    private var failed = false

    @Synchronized
    fun writeBuffer(buffers: Queue<ByteArray>) {
        try {
            val out = output ?: run {
                working.parentFile?.mkdirs()
                FileOutputStream(working, false).also { output = it }
            }
            while (true) {
                val data = buffers.poll() ?: break
                val room = maxBytes - written
                if (room <= 0) break
                val length = minOf(data.size.toLong(), room).toInt()
                out.write(data, 0, length)
                written += length
            }
        } catch (e: IOException) {
            failed = true
            LogUtils.e(TAG, "write pcm failed: ${e.message}")
        }
    }

    /**
     * Closes the working file and moves it to the target path with the extension [format]
     * (e.g. "pcm"); returns the final path, or null when nothing was recorded or a write failed.
     */
    @Synchronized
    fun renameToLocal(format: String): String? {
        try {
            output?.close()
        } catch (_: IOException) {
        }
        output = null
        val finalFile = File(target.parentFile, target.nameWithoutExtension + "." + format)
        if (failed) {
            failed = false
            written = 0
            working.delete()
            finalFile.delete()
            return null
        }
        if (!working.exists()) return null
        if (finalFile.exists()) finalFile.delete()
        val moved = working.renameTo(finalFile)
        LogUtils.i(TAG, "renameToLocal $finalFile bytes=$written moved=$moved")
        written = 0
        return if (moved) finalFile.absolutePath else null
    }
}
