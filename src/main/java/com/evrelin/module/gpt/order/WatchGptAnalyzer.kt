package com.evrelin.module.gpt.order

import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.commponent.module.chatGpt.GptService
import com.alibaba.android.arouter.launcher.ARouter
import com.evrelin.commponent.constant.GPT_SERVICE
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.module.gpt.utils.ChatDeviceHelper
import com.evrelin.module.gpt.utils.ChatGptCacheMgr

/**
 * Reads the GPT frames the watch sends: 0xea, length (2), business id 0x0005, a sub-command, payload.
 * The app's own frames (GptOrder) use the sub-commands 0x01, 0x03-0x08 and 0x0C; the watch's are:
 * - 0x02 voice question: byte 6 the state (0 start, 1 stop, 2 cancel), byte 7 the template
 *   (ChatGptClassify ordinal), byte 8 the streaming support (0 none, 1 streaming, 2 streaming + status);
 * - 0x09 a temporary option: bytes 6-7 its length, then UTF-8 text, appended to the next question;
 * - 0x0A the watch asks for the reminders (notes) again.
 */
class WatchGptAnalyzer : BleOrderAnalyzer {

    private val TAG = "WatchGptAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        if (datas[0] != 0xea || datas.size < 6) return
        if (datas[3] != 0x00 || datas[4] != 0x05) return
        when (datas[5]) {
            0x02 -> {
                if (datas.size < 9) return
                val state = datas[6]
                val classify = ChatGptClassify.values().getOrNull(datas[7])
                ChatGptCacheMgr.saveSupportSteam(mac, datas[8])
                LogUtils.i(TAG, "voice question state $state classify $classify stream ${datas[8]}")
                when (state) {
                    0 -> if (classify != null) ChatDeviceHelper.startRecordAudio(mac, classify)
                    1 -> ChatDeviceHelper.stopRecord(false)
                    2 -> ChatDeviceHelper.stopRecord(true)
                }
            }

            0x09 -> {
                if (datas.size < 8) return
                val len = (datas[6] shl 8) + datas[7]
                if (bytes.size < 8 + len) return
                val opt = String(bytes, 8, len, Charsets.UTF_8)
                LogUtils.i(TAG, "temp opt $opt")
                ChatGptCacheMgr.saveTempOpt(opt)
            }

            0x0A -> {
                (ARouter.getInstance().build(GPT_SERVICE).navigation() as? GptService)?.sendNotesToDevice()
            }
        }
    }
}
