/*
 * Builds the byte packets used to send a file. genFileHead wraps the file name, type, length and
 * whole-file CRC in a 0xA0 packet, and genFileBlock wraps one package of a block in a 0xA1 packet.
 * Both use a header in which block and package numbers, lengths and CRCs take two bytes each, high
 * byte first. Both pass the stored MTU into the BleOrderModel. FileReceive and FileTransferMgr
 * parse the same layouts from incoming packets.
 */
package com.evrelin.module.device.work.fileTrans

import com.blankj.utilcode.util.SPUtils
import com.evrelin.common.temp.BleUtil
import com.evrelin.commponent.module.ble.BleOrderModel
import java.io.File

object FileTransferOrder {

    fun genFileHead(file: File, type: String): BleOrderModel {
        // The block and package fields stay zero in the head packet.
        val destLengthHeader = ByteArray(9)
        destLengthHeader[0] = 0xA0.toByte()
        destLengthHeader[1] = 0x00.toByte()
        destLengthHeader[2] = 0x00.toByte()
        destLengthHeader[3] = 0x00.toByte()
        destLengthHeader[4] = 0x00.toByte() // 数据包号低位
        destLengthHeader[5] = 0x00.toByte() // 数据长度高位
        destLengthHeader[6] = 0x00.toByte() // 数据长度低位
        destLengthHeader[7] = 0x00.toByte() // CRC高位
        destLengthHeader[8] = 0x00.toByte() // CRC低位

        // 文件头数据
        val headData = getHeadData(file, type)
        // 数据长度高位，低位
        destLengthHeader[5] = (headData.size / 256).toByte()
        // For example, 300 bytes of head data give 0x01, 0x2C.
        destLengthHeader[6] = (headData.size % 256).toByte()

        // 文件头数据 CRC 校验
        val crc = BleUtil.crcTable(headData)
        // CRC 高位，低位
        destLengthHeader[7] = (crc / 256).toByte()
        destLengthHeader[8] = (crc % 256).toByte()

        val mtu = SPUtils.getInstance().getInt("device_mtu")
        val all = BleUtil.addBytes(destLengthHeader, headData)
        return BleOrderModel("文件传输文件头", all, false, mtu)
    }

    private fun getHeadData(file: File, type: String): ByteArray {
        // The layout is one 0x00 byte, the name length and UTF-8 name, the type length and type, a
        // four-byte length, and a two-byte file CRC; the receiver skips the leading byte.
        var header = byteArrayOf(0x00)
        val fileName = file.name
        val fileNameBytes = fileName.toByteArray()
        // Each length is a single byte, so only sizes up to 255 fit.
        val fileNameLength = byteArrayOf(fileNameBytes.size.toByte())
        val fileNameData = BleUtil.addBytes(fileNameLength, fileNameBytes)
        header = BleUtil.addBytes(header, fileNameData)

        val typeBytes = byteArrayOf(type.length.toByte())
        val typeData = BleUtil.addBytes(typeBytes, type.toByteArray())
        header = BleUtil.addBytes(header, typeData)

        val fileLength = file.length()
        // High byte first: a 10000-byte file gives 0x00, 0x00, 0x27, 0x10.
        val fileLengthByteArray = byteArrayOf(
            fileLength.shr(24).and(0xFF).toByte(),
            fileLength.shr(16).and(0xFF).toByte(),
            fileLength.shr(8).and(0xFF).toByte(),
            fileLength.and(0xFF).toByte()
        )

        header = BleUtil.addBytes(header, fileLengthByteArray)

        // crc
        // 获取 crc，转 byte 拼接到内容之后
        val crc = BleUtil.crcFile(file)
        header = BleUtil.addBytes(header,
            byteArrayOf((crc / 256).toByte(), (crc % 256).toByte()))

        return header
    }

    /**
     * 子包大小不能超过 MTU
     */
    fun genFileBlock(block: Int, pkg: Int, blockData: ByteArray,
                     data: ByteArray): BleOrderModel {

        var byteArray = byteArrayOf(
            0xA1.toByte(),
            (block / 256).toByte(), (block % 256).toByte(),
            (pkg / 256).toByte(), (pkg % 256).toByte()
        )

        if (pkg == 0) { // 数据包号为 0 时，携带：数据块长度、数据块 CRC校验值
            // The length and CRC cover the whole block, not just this package, so the receiver can
            // check the reassembled block.
            val length = blockData.size
            byteArray = BleUtil.addBytes(byteArray,
                byteArrayOf((length / 256).toByte(), (length % 256).toByte()))

            // 数据块 CRC 校验
            val crc = BleUtil.crcTable(blockData)
            // CRC 高位，低位
            byteArray = BleUtil.addBytes(byteArray,
                byteArrayOf((crc / 256).toByte(), (crc % 256).toByte()))
        }

        val mtu = SPUtils.getInstance().getInt("device_mtu")
        return BleOrderModel("文件传输文件数据", BleUtil.addBytes(byteArray, data), false, mtu)
    }
}
