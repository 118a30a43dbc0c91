/*
 * Builds the BLE orders for dial transfers as BleOrderModel values that pair a label with raw
 * bytes. Multi-byte numbers are written big-endian: two-byte fields via /256 and %256, and
 * fileSize as four bytes by shifting. In every builder that starts with -0x16 or -0x55, the second
 * byte is 0 and the third equals the count of bytes that follow it. The image-content builders set
 * splitNum to 128, and assemblyImageContent frames the chunks placed inside them.
 */
package com.evrelin.module.device.trans

import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commponent.module.ble.BleOrderModel
import com.evrelin.commponent.module.device.work.CustomDialBean
import kotlin.jvm.JvmStatic

object TransferOrder {

    @JvmStatic
    fun startSendPic(
        dataLength: Int, req: Int, crc: Int, end: Int, fileSize: Long
    ): BleOrderModel {
        // Twelve bytes: lead byte, then dataLength, req and crc at two bytes each, the end flag
        // and four fileSize bytes; e.g. dataLength 1024 gives 0x04 0x00 and fileSize 115200 gives
        // 00 01 C2 00. Two-byte fields above 65535 lose their upper bits, because toByte keeps
        // only the low eight bits of the quotient.
        val byteArray = byteArrayOf(
            0xad.toByte(),
            (dataLength / 256).toByte(),
            (dataLength % 256).toByte(),
            (req / 256).toByte(),
            (req % 256).toByte(),
            (crc / 256).toByte(),
            (crc % 256).toByte(),
            end.toByte(),
            ((fileSize shr 24) and 0xFFL).toByte(),
            ((fileSize shr 16) and 0xFFL).toByte(),
            ((fileSize shr 8) and 0xFFL).toByte(),
            ((fileSize shr 0) and 0xFFL).toByte(),
        )
        return BleOrderModel("发送图片", byteArray)
    }

    @JvmStatic
    fun sendImageContent(data: ByteArray): BleOrderModel {
        val bleOrderModel = BleOrderModel("发送图片信息", data)
        // 128 is the size of one full sub-frame built from a 124-byte chunk.
        bleOrderModel.splitNum = 128
        return bleOrderModel
    }
    @JvmStatic
    fun sendImageContentAi(data: ByteArray): BleOrderModel {
        val bleOrderModel = BleOrderModel("中科AIGC图片", data)
        bleOrderModel.splitNum = 128
        return bleOrderModel
    }

    @JvmStatic
    fun assemblyImageContent(seq: Int, data: ByteArray): ByteArray {
        // The header is a lead byte, then the payload length plus 2 for the sequence bytes, then
        // seq high and low; e.g. 124 bytes at seq 17 gives 126, 0, 17.
        val byteArray = byteArrayOf(
            0xae.toByte(),
            (data.size + 2).toByte(),
            (seq / 256).toByte(),
            (seq % 256).toByte()
        )

        return CommonUtil.addBytes(byteArray, data)
    }

    @JvmStatic
    fun sendMultipleWatchBitmapNum(watchBgNum: Int): BleOrderModel {
        // watchBgNum is sent as the last byte, truncated to eight bits.
        val byteArray = byteArrayOf(-0x55, 0, 0x4, -0x1, 0xad.toByte(), -0x80, watchBgNum.toByte())
        return BleOrderModel("自定义表盘-背景图片个数", byteArray)
    }

    @JvmStatic
    fun sendCustomPuzzle(isPuzzle: Boolean): BleOrderModel {
        // isPuzzle becomes the final byte, 1 or 0.
        val byteArray = byteArrayOf(
            -0x16, 0, 0x4, 0x0, 0x8, 0, (if (isPuzzle) 1 else 0).toByte()
        )
        return BleOrderModel("发送是拼图表盘", byteArray)
    }

    @JvmStatic
    fun sendModuleDial(
        bigModel: Int, smallModel1: Int, smallModel2: Int, smallModel3: Int
    ): BleOrderModel {
        // Each model value takes one byte, so values above 255 keep only their low eight bits.
        val byteArray = byteArrayOf(
            -0x16,
            0x0,
            0x7,
            0,
            0x0a,
            0x1,
            bigModel.toByte(),
            smallModel1.toByte(),
            smallModel2.toByte(),
            smallModel3.toByte()
        )
        return BleOrderModel("发送模块表盘", byteArray)
    }

    @JvmStatic
    fun sendMenuBgState(state: Int, errorCode: Int): BleOrderModel {
        // state and errorCode are the last two bytes; sendTransferState below puts type before
        // them.
        val byteArray = byteArrayOf(
            -0x16,
            0x0,
            0x6,
            0,
            0x0f,
            0x1,
            0,
            state.toByte(),
            errorCode.toByte()
        )
        return BleOrderModel("发送菜单背景状态", byteArray)
    }

    @JvmStatic
    fun sendTransferState(state: Int, errorCode: Int, type: Int): BleOrderModel {
        val byteArray = byteArrayOf(
            -0x16,
            0x0,
            0x6,
            0,
            0x0d,
            0x2,
            type.toByte(),
            state.toByte(),
            errorCode.toByte()
        )
        return BleOrderModel("发送菜单背景状态", byteArray)
    }

    @JvmStatic
    fun startSendPicAi(
        dataLength: Int,
        req: Int,
        crc: Int,
        end: Int,
        fileSize: Long
    ): BleOrderModel {
        // Same layout as startSendPic plus a trailing byte 1, making 13 bytes; NormalSTransfer
        // uses this builder for each group header.
        val byteArray = byteArrayOf(
            0xad.toByte(),
            (dataLength / 256).toByte(),
            (dataLength % 256).toByte(),
            (req / 256).toByte(),
            (req % 256).toByte(),
            (crc / 256).toByte(),
            (crc % 256).toByte(),
            end.toByte(),
            ((fileSize shr 24) and 0xFFL).toByte(),
            ((fileSize shr 16) and 0xFFL).toByte(),
            ((fileSize shr 8) and 0xFFL).toByte(),
            ((fileSize shr 0) and 0xFFL).toByte(),
            (1).toByte()
            )
        return BleOrderModel("发送ai表盘图片", byteArray)
    }

    @JvmStatic
    fun sendStyleNew(bean: CustomDialBean): BleOrderModel {
        // Colour, font, location and function type take one byte each, so values above 255 keep
        // only their low eight bits.
        val byteArray = byteArrayOf(
            -0x16,
            0x0,
            0x9,
            0x0,
            0x0d,
            0x01,
            bean.R.toByte(),
            bean.G.toByte(),
            bean.B.toByte(),
            bean.font.toByte(),
            bean.location.toByte(),
            bean.functionType.toByte()
        )
        return BleOrderModel("自定义表盘 新样式", byteArray)
    }

    @JvmStatic
    fun sendStyle(bean: CustomDialBean): BleOrderModel {
        val byteArray = byteArrayOf(
            -0x55,
            0x0,
            0x7,
            -0x1,
            0x9c.toByte(),
            bean.R.toByte(),
            bean.G.toByte(),
            bean.B.toByte(),
            bean.font.toByte(),
            bean.location.toByte()
        )
        return BleOrderModel("发送样式", byteArray)
    }

    @JvmStatic
    fun sendStyleAi(bean: CustomDialBean): BleOrderModel {
        // Same as sendStyle with one more trailing byte 1, and the third byte grows from 7 to 8 to
        // match.
        val byteArray = byteArrayOf(
            -0x55,
            0x0,
            0x8,
            -0x1,
            0x9c.toByte(),
            bean.R.toByte(),
            bean.G.toByte(),
            bean.B.toByte(),
            bean.font.toByte(),
            bean.location.toByte(),
            (1).toByte()
        )
        return BleOrderModel("Ai表盘样式", byteArray)
    }

}
