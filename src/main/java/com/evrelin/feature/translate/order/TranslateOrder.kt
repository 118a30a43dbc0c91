package com.evrelin.feature.translate.order

import com.evrelin.common.temp.BleUtil
import com.evrelin.commponent.module.ble.BleOrderModel

import kotlin.jvm.JvmStatic

/**
 * Builds the translate frames sent over BLE, in the frame form of the other modules: 0xea, a two-byte
 * big-endian length of what follows, business id 0x0017 (the recording business that starts a
 * translation, see RecordingAnalyzer), a sub-command, then the payload.
 * Sub-commands: 0x02 recognised question (streamed), 0x03 translation (streamed), 0x04 playing ended,
 * 0x05 the languages the app translates; TranslateAnalyzer reads the watch's 0x06-0x08.
 */
object TranslateOrder {

    private fun frame(sub: Int, payload: ByteArray): ByteArray {
        var bytes = BleUtil.addBytes(
            byteArrayOf(
                0xea.toByte(), /*协议头*/
                0x00, 0x00, /*总长*/
                0x00, 0x17, /*业务ID：录音/翻译*/
                sub.toByte() /*业务下标*/
            ), payload
        )
        bytes[1] = ((bytes.size - 3) / 256).toByte()
        bytes[2] = ((bytes.size - 3) % 256).toByte()
        bytes = BleUtil.handleMessageBytes(bytes)
        return bytes
    }

    private fun stream(sub: Int, code: Int, completeCode: Int, overLength: Int, content: String): ByteArray {
        val data = content.toByteArray()
        return frame(
            sub, BleUtil.addBytes(
                byteArrayOf(
                    code.toByte(), /*执行结果：0 失败 1 成功 2 无权限 3 开始录音*/
                    completeCode.toByte(), /*完成状态：0 进行中 1 结束 2 全部结束*/
                    overLength.toByte(), /*内容溢出*/
                    (data.size / 256).toByte(), (data.size % 256).toByte()
                ), data
            )
        )
    }

    /**
     * The recognised question, one piece per frame.
     */
    @JvmStatic
    fun sendQuestionSteamResult(code: Int, completeCode: Int, overLength: Int, content: String): BleOrderModel {
        return BleOrderModel("翻译提问流式结果", stream(0x02, code, completeCode, overLength, content))
    }

    /**
     * The translation, one piece per frame.
     */
    @JvmStatic
    fun sendSteamResult(code: Int, completeCode: Int, overLength: Int, content: String): BleOrderModel {
        return BleOrderModel("翻译流式结果", stream(0x03, code, completeCode, overLength, content))
    }

    @JvmStatic
    fun sendPlayerEnd(): BleOrderModel {
        return BleOrderModel("翻译播放结束", frame(0x04, byteArrayOf(0x01)))
    }

    /**
     * The languages: a count, then per language its device id and its UTF-8 name with a length byte.
     */
    @JvmStatic
    fun sendSupportLanguage(languages: List<Pair<Int, String>>): BleOrderModel {
        var payload = byteArrayOf(languages.size.toByte())
        languages.forEach { (id, name) ->
            val data = name.toByteArray()
            payload = BleUtil.addBytes(payload, BleUtil.addBytes(byteArrayOf(id.toByte(), data.size.toByte()), data))
        }
        return BleOrderModel("翻译支持语言", frame(0x05, payload))
    }
}
