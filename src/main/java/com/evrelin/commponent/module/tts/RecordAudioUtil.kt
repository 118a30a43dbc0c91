/*
 * Records audio through one shared PcmRecorder and writes each captured buffer into a PCM file.
 * When the recorder is released, it reports success through a BaseCallback. startRecord must run
 * before stopRecord or resetRecord. Stopping ends the recording normally, while resetting sets a
 * flag so that release finishes the file without the success callback.
 */
package com.evrelin.commponent.module.tts

import android.content.Context
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.AppPath
import com.evrelin.commponent.module.tts.record.PcmBuffer
import com.evrelin.commponent.module.tts.record.PcmRecorder
import java.util.concurrent.ConcurrentLinkedQueue

object RecordAudioUtil {

    private const val TAG = "RecordAudioUtil"
    private var record: PcmRecorder? = null
    /**
     * Set only by resetRecord and cleared by onRecordReleased or onError; it suppresses the
     * success callback.
     */
    private var reset: Boolean = false


    /**
     * 开始录音，录音数据写入 pcm 文件，录音释放后回调
     */
    @JvmStatic
    fun startRecord(context: Context, callback: BaseCallback<Boolean>) {
        reset = false
        // Each call replaces the held recorder with a new one at a 16000 Hz rate.
        record = PcmRecorder(16000, 40)
        val pcmBuffer = PcmBuffer(
            context,
            16000,
            1,
            AppPath.getVoicePath() + "/record/encode.pcm",
            100
        )
        record?.startRecording(object : PcmRecorder.PcmRecordListener {
            override fun onRecordStarted(success: Boolean) {

            }

            override fun onRecordBuffer(dataBuffer: ByteArray, offset: Int, length: Int, volume: Int) {
                // Each buffer is wrapped in its own single-element queue for writeBuffer.
                pcmBuffer.writeBuffer(ConcurrentLinkedQueue<ByteArray>().apply {
                    add(dataBuffer)
                })
            }

            override fun onError(code: Int) {
                reset = false
                // An error reports code -1 with false.
                callback.callback(-1, false)
            }

            override fun onRecordReleased() {
                // The file is renamed before the reset check, so reset recordings are kept too.
                pcmBuffer.renameToLocal("pcm")
                LogUtils.i(TAG, " onRecordReleased")
                if (reset) {
                    reset = false
                    return
                }
                LogUtils.i(TAG, " callback")
                callback.callback(0, true)
            }
        })
    }

    @JvmStatic
    fun stopRecord() {
        record?.stopRecord(true)
    }

    @JvmStatic
    fun resetRecord() {
        LogUtils.i("AudioUtil ", " resetRecord")
        // The flag must be set before stopping, so the release callback sees it.
        reset = true
        stopRecord()
    }
}
