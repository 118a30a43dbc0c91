/*
 * Builds byte frames for the GPT feature, each wrapped in a BleOrderModel with a label. Every
 * frame starts with a six-byte head of the same shape, whose bytes 1 and 2 carry the total length
 * as a high and a low byte. Builders that carry text write zero there first, append the parts with
 * BleUtil.addBytes, then overwrite those two bytes with the final size minus 3 and pass the array
 * through BleUtil.handleMessageBytes. Only the two fixed-size frames keep a literal length and
 * skip handleMessageBytes. Text is encoded with toByteArray, which is UTF-8 in Kotlin, and its
 * byte count is sent as two bytes.
 */
package com.evrelin.module.gpt.order

import com.evrelin.common.temp.BleUtil
import com.evrelin.common.utils.DateUtil
import com.evrelin.commponent.module.ble.BleOrderModel

import kotlin.jvm.JvmStatic

object GptOrder {

    /**
     * 同步免费次数
     */
    @JvmStatic
    fun sendSyncRestFreeNumber(freeNum: Int): BleOrderModel {
        // The frame is seven bytes, so the fixed length 4 equals 7 minus 3, the count of bytes
        // after the head byte and the two length bytes. toByte keeps only the low eight bits, so a
        // count of 300 is sent as 44.
        val cmd = byteArrayOf(
            0xea.toByte(), /*协议头*/
            0x00.toByte(), /*总长高八位*/
            0x04.toByte(), /*总长低八位*/
            0x00.toByte(), /*业务ID高八位*/
            0x05.toByte(), /*业务ID低八位Gpt*/
            0x01.toByte(), /*业务下标：同步免费次数*/
            /************************以上为数据头**************************/
            freeNum.toByte() /*剩余免费次数*/
        )
        return BleOrderModel("GPT同步剩余免费次数", cmd)
    }

    /**
     * 语音转换内容
     */
    @JvmStatic
    fun sendSpeechConversionResult(result: Int, content: String): BleOrderModel {
        val cmd = byteArrayOf(
            0xea.toByte(), /*协议头*/
            0x00.toByte(), /*总长高八位*/
            0x00.toByte(), /*总长低八位*/
            0x00.toByte(), /*业务ID高八位*/
            0x05.toByte(), /*业务ID低八位Gpt*/
            0x03.toByte(), /*业务下标：语音转换结果*/
            /************************以上为数据头**************************/
            result.toByte() /*执行结果*/
        )
        // The length field counts UTF-8 bytes, but the overflow flag tests content.length in
        // characters: a 20-character Chinese text is 60 bytes yet still gets flag 0.
        val dataArray = content.toByteArray()
        // The length is split in base 256: 300 bytes gives a high byte of 1 and a low byte of 44,
        // so the field holds at most 65535.
        val dataBytes = BleUtil.addBytes(
            byteArrayOf(
                (dataArray.size / 256).toByte(), /*语音转换内容长度高八位*/
                (dataArray.size % 256).toByte(), /*语音转换内容长度低八位*/
                if (content.length >= 30) 1.toByte() else 0.toByte() /*语音转换内容溢出*/
            ),
            dataArray
        )
        var returnBytes = BleUtil.addBytes(cmd, dataBytes)
        // This must run after all parts are joined, since the length comes from the final size;
        // for 10 content bytes the frame is 7 + 3 + 10 = 20 bytes, and bytes 1 and 2 become 0 and
        // 17.
        returnBytes[1] = ((returnBytes.size - 3) / 256).toByte()
        returnBytes[2] = ((returnBytes.size - 3) % 256).toByte()
        returnBytes = BleUtil.handleMessageBytes(returnBytes)


        return BleOrderModel("语音转换结果", returnBytes)
    }

    /**
     * Chat Gpt回答内容
     */
    @JvmStatic
    fun sendChatGptResult(code: Int, content: String): BleOrderModel {
        val cmd = byteArrayOf(
            0xea.toByte(), /*协议头*/
            0x00.toByte(), /*总长高八位*/
            0x00.toByte(), /*总长低八位*/
            0x00.toByte(), /*业务ID高八位*/
            0x05.toByte(), /*业务ID低八位ChatGpt*/
            0x04.toByte(), /*业务下标：ChatGpt回答结果*/
            /************************以上为数据头**************************/
            code.toByte() /*执行结果*/
        )
        val dataArray = content.toByteArray()
        // The order is head and result, then length, then overflow flag, then text, the same as in
        // sendSpeechConversionResult; the flag threshold here is 300 characters instead of 30.
        val dataBytes = BleUtil.addBytes(
            BleUtil.addBytes(
                BleUtil.addBytes(
                    cmd,
                    byteArrayOf(
                        (dataArray.size / 256).toByte(), /*ChatGpt回答内容长度高八位*/
                        (dataArray.size % 256).toByte() /*ChatGpt回答内容长度低八位*/
                    )
                ),
                //ChatGpt回答内容溢出
                byteArrayOf(
                    if (content.length >= 300) 1.toByte() else 0.toByte()
                )
            ),
            dataArray
        )
        var returnBytes = dataBytes
        returnBytes[1] = ((returnBytes.size - 3) / 256).toByte()
        returnBytes[2] = ((returnBytes.size - 3) % 256).toByte()
        returnBytes = BleUtil.handleMessageBytes(returnBytes)
        return BleOrderModel("Chat Gpt回答结果", returnBytes)
    }

    /**
     * Chat Gpt备忘录
     */
    @JvmStatic
    fun sendGptTodo(memoTime: Long, memoTitle: String, memoContent: String, id: Int): BleOrderModel {
        // Years are sent as an offset from 2000 in one byte, so a year of 2000 plus n becomes n.
        val year = DateUtil.getYear(memoTime) - 2000
        val month = DateUtil.getMonth(memoTime) + 1
        val day = DateUtil.getDay(memoTime)
        val hour = DateUtil.getHour(memoTime)
        val minute = DateUtil.getMinute(memoTime)
        // The fields run in this order: the head, the id in two bytes, five time bytes, then a
        // title block and a content block, each made of a two-byte length, an overflow flag and
        // the text.
        val cmd = byteArrayOf(
            0xea.toByte(), /*协议头*/
            0x00.toByte(), /*总长高八位*/
            0x00.toByte(), /*总长低八位*/
            0x00.toByte(), /*业务ID高八位*/
            0x05.toByte(), /*业务ID低八位ChatGpt*/
            0x05.toByte(), /*业务下标：ChatGpt备忘录*/
            /************************以上为数据头**************************/
            (id / 256).toByte(), /*备忘录id高八位*/
            (id % 256).toByte(), /*备忘录id低八位*/
            year.toByte(), /*年*/
            month.toByte(), /*月*/
            day.toByte(), /*日*/
            hour.toByte(), /*时*/
            minute.toByte(), /*分*/
            /************************以上为备忘录时间**************************/
        )

        // Title overflow is flagged at 30 characters and content overflow at 300, both measured in
        // characters, while the length fields count bytes.
        val titleDataArray = memoTitle.toByteArray()
        val titleDataBytes = BleUtil.addBytes(
            BleUtil.addBytes(
                BleUtil.addBytes(
                    cmd,
                    byteArrayOf(
                        (titleDataArray.size / 256).toByte(), /*备忘录标题长度高八位*/
                        (titleDataArray.size % 256).toByte()  /*备忘录标题长度低八位*/
                    )
                ),
                byteArrayOf(
                    if (memoTitle.length >= 30) 1.toByte() else 0.toByte()
                )
            ),
            titleDataArray
        )

        val contentDataArray = memoContent.toByteArray()
        val contentDataBytes = BleUtil.addBytes(
            BleUtil.addBytes(
                BleUtil.addBytes(
                    titleDataBytes,
                    byteArrayOf(
                        (contentDataArray.size / 256).toByte(), /*备忘录内容长度高八位*/
                        (contentDataArray.size % 256).toByte()  /*备忘录内容长度低八位*/
                    )
                ),
                //ChatGpt备忘录溢出
                byteArrayOf(
                    if (memoContent.length >= 300) 1.toByte() else 0.toByte()
                )
            ),
            contentDataArray
        )


        // Bytes 1 and 2 are set from the size after both blocks are appended; with a 5-byte title
        // and a 10-byte content the frame is 13 + 3 + 5 + 3 + 10 = 34 bytes, giving a length of
        // 31.
        var returnBytes = contentDataBytes
        returnBytes[1] = ((returnBytes.size - 3) / 256).toByte()
        returnBytes[2] = ((returnBytes.size - 3) % 256).toByte()
        returnBytes = BleUtil.handleMessageBytes(returnBytes)
        // This is the only builder here that passes two extra arguments, true and 20, to
        // BleOrderModel.
        return BleOrderModel("Chat Gpt备忘录", returnBytes, true, 20)
    }

    /**
     * Chat Gpt清除备忘录
     */
    @JvmStatic
    fun clearGptTodo(): BleOrderModel {
        // It has the same seven-byte shape as the free-count frame, so its literal length 4 is
        // already correct; the last byte is always zero.
        val cmd = byteArrayOf(
            0xea.toByte(), /*协议头*/
            0x00.toByte(), /*总长高八位*/
            0x04.toByte(), /*总长低八位*/
            0x00.toByte(), /*业务ID高八位*/
            0x05.toByte(), /*业务ID低八位ChatGpt*/
            0x06.toByte(), /*业务下标：ChatGpt清除备忘录*/
            /************************以上为数据头**************************/
            0x00.toByte()
        )
        return BleOrderModel("Chat Gpt清除备忘录", cmd)
    }

    /**
     * Chat Gpt流式回答内容
     */
    @JvmStatic
    fun sendChatGptSteamResult(
        code: Int, content: String,
        completeCode: Int, overLength: Int
    ): BleOrderModel {
        // Here the result, the completion state and the overflow flag all sit in the head before
        // the two-byte length, unlike sendChatGptResult, where the flag follows the length. The
        // flag is forced to 1 at 300 characters or more; below that, the caller's overLength is
        // sent as is.
        val cmd = byteArrayOf(
            0xea.toByte(), /*协议头*/
            0x00.toByte(), /*总长高八位*/
            0x00.toByte(), /*总长低八位*/
            0x00.toByte(), /*业务ID高八位*/
            0x05.toByte(), /*业务ID低八位ChatGpt*/
            0x08.toByte(), /*业务下标：ChatGpt流式回答结果*/
            /************************以上为数据头**************************/
            code.toByte(), /*执行结果*/
            completeCode.toByte(), /*回答完成状态*/
            if (content.length >= 300) 1.toByte() else overLength.toByte(),
            /*ChatGpt回答内容溢出*/
        )
        val dataArray = content.toByteArray()
        val dataBytes = BleUtil.addBytes(
            BleUtil.addBytes(
                cmd,
                byteArrayOf(
                    (dataArray.size / 256).toByte(), /*ChatGpt回答内容长度高八位*/
                    (dataArray.size % 256).toByte() /*ChatGpt回答内容长度低八位*/
                )
            ),
            dataArray
        )
        var returnBytes = dataBytes
        returnBytes[1] = ((returnBytes.size - 3) / 256).toByte()
        returnBytes[2] = ((returnBytes.size - 3) % 256).toByte()
        returnBytes = BleUtil.handleMessageBytes(returnBytes)
        return BleOrderModel("Chat Gpt流式回答结果", returnBytes)
    }

    /**
     * Chat提问内容
     */
    @JvmStatic
    fun sendQuestionSteamResult(
        code: Int, content: String,
        completeCode: Int, overLength: Int
    ): BleOrderModel {
        // The layout matches sendChatGptSteamResult apart from index 0x07, but the overflow flag
        // is forced at 30 characters instead of 300.
        val cmd = byteArrayOf(
            0xea.toByte(), /*协议头*/
            0x00.toByte(), /*总长高八位*/
            0x00.toByte(), /*总长低八位*/
            0x00.toByte(), /*业务ID高八位*/
            0x05.toByte(), /*业务ID低八位ChatGpt*/
            0x07.toByte(), /*业务下标：Chat提问流式回答结果*/
            /************************以上为数据头**************************/
            code.toByte(), /*执行结果*/
            completeCode.toByte(), /*回答完成状态*/
            if (content.length >= 30) 1.toByte() else overLength.toByte(),
            /*提问内容溢出*/
        )
        val dataArray = content.toByteArray()
        val dataBytes = BleUtil.addBytes(
            BleUtil.addBytes(
                cmd,
                byteArrayOf(
                    (dataArray.size / 256).toByte(), /*Chat提问内容长度高八位*/
                    (dataArray.size % 256).toByte() /*Chat提问内容长度低八位*/
                )
            ),
            dataArray
        )
        var returnBytes = dataBytes
        returnBytes[1] = ((returnBytes.size - 3) / 256).toByte()
        returnBytes[2] = ((returnBytes.size - 3) % 256).toByte()
        returnBytes = BleUtil.handleMessageBytes(returnBytes)
        return BleOrderModel("Chat提问流式回答结果", returnBytes)
    }

    /**
     * ChatGpt发送模板问题
     */
    @JvmStatic
    fun sendHealthTemplate(id: Int, content: String): BleOrderModel {
        // After the head come three fixed-position bytes, the middle one being the low eight bits
        // of id; the text follows directly with no length or overflow field, so its size is known
        // only through the frame length in bytes 1 and 2.
        val cmd = byteArrayOf(
            0xea.toByte(), /*协议头*/
            0x00.toByte(), /*总长高八位*/
            0x00.toByte(), /*总长低八位*/
            0x00.toByte(), /*业务ID高八位*/
            0x05.toByte(), /*业务ID低八位ChatGpt*/
            0x0C.toByte(), /*业务下标：发送模板问题*/
            0x01.toByte(),
            id.toByte(),
            0x00.toByte()
            /************************以上为数据头**************************/
        )
        val dataArray = content.toByteArray()
        val dataBytes = BleUtil.addBytes(cmd, dataArray)
        var returnBytes = dataBytes
        // For 12 content bytes the frame is 9 + 12 = 21 bytes, and bytes 1 and 2 become 0 and 18.
        returnBytes[1] = ((returnBytes.size - 3) / 256).toByte()
        returnBytes[2] = ((returnBytes.size - 3) % 256).toByte()
        returnBytes = BleUtil.handleMessageBytes(returnBytes)
        return BleOrderModel("ChatGpt 发送模板问题", returnBytes)
    }

}
