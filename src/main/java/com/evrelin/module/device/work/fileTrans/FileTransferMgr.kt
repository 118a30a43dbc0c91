/*
 * Routes file-transfer packets from the device and holds the current outgoing FileTransfer and
 * incoming FileReceive. Sending starts in startPushCustomDial, which sends the file head and then
 * block 0; each 0xB1 response either advances the transfer or fails it. Receiving starts with a
 * 0xA0 head, which is parsed, checked and answered. 0xA1 data packages go to the FileReceive
 * created by the latest accepted head and are dropped if none exists. Each new transfer replaces
 * the object before it, so only one transfer per direction is tracked.
 */
package com.evrelin.module.device.work.fileTrans

import com.blankj.utilcode.util.ActivityUtils
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.temp.BleUtil
import com.evrelin.common.utils.AppPath
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.module.device.work.DeviceEventMgr
import java.io.File
import java.lang.ref.WeakReference

/**
 * 文件传输管理
 */

object FileTransferMgr {

    private const val TAG = "FileTransferMgr"
    private var trans: FileTransfer? = null
    private var receive: FileReceive? = null
    /**
     * Set when sending starts; in this file it is cleared only when the device reports a failed
     * block.
     */
    var isTransIng = false

    /**
     * 开始传输文件
     */
    fun startPushCustomDial(path: String, type: String, callback: BaseCallback<Int>) {
        isTransIng = true
        val file = File(path)
        val orderModel = FileTransferOrder.genFileHead(file, type)
        ServiceManager.getDeviceService().sendData(orderModel)
        // The head goes out before block 0 with no wait for its 0xB0 reply, which is only logged.
        trans = FileTransfer(file, WeakReference(callback))
        trans?.startSend()
    }

    /**
     * 设备数据，文件传输部分解析
     */
    fun parseDeviceData(bytes: ByteArray) {
        val datas = BleUtil.bytesToArrayList(bytes)
        // The cases 176, 177, 160 and 161 are 0xB0, 0xB1, 0xA0 and 0xA1; the last two are the same
        // markers FileTransferOrder puts on outgoing packets.
        when (datas[0]) {
            176 -> { // 文件传输，发送文件头
                // The response is in byte 3, so shorter packets are ignored.
                if (bytes.size < 4) return
                val response = datas[3]
                LogUtils.i(TAG, "文件头传输响应：$response")
            }
            177 -> { // 文件传输，发送文件数据
                if (bytes.size < 4) return
                fileDataRespHandler(datas)
            }
            160 -> { // 文件传输，接收文件头
                receiveFileHeadHandler(bytes, datas)
            }
            161 -> { // 文件传输，接收文件数据
                // Dropped when no file head has been accepted yet.
                receive?.receiveFileDataHandler(bytes, datas)
            }
        }
    }

    private fun fileDataRespHandler(datas: List<Int>) {
        val blockIndex = datas[1] * 256 + datas[2]
        val response = datas[3]
        LogUtils.i(TAG, "文件数据传输响应 blockIndex: $blockIndex, response: $response")
        // Response 0 sends the next block; any other value ends the send and posts status -1.
        when(response) {
            0 -> trans?.handlerNextBlock(blockIndex)
            else -> {
                isTransIng = false
                trans?.callFail()
            }
        }
    }

    private fun receiveFileHeadHandler(bytes: ByteArray, datas: List<Int>) {
        // Uses the same 9-byte header as outgoing packets: data length in bytes 5–6, head CRC in
        // bytes 7–8, head data from byte 9.
        val dataLength = datas[5] * 256 + datas[6]
        val headDataCrc = datas[7] * 256 + datas[8]
        var index = 9
        datas[index++] // 跳过文件头首字节
        val fileNameLength = datas[index++]
        var fileName = ""
        if (fileNameLength > 0) {
            val fileNameBytes = bytes.copyOfRange(index, index + fileNameLength)
            fileName = fileNameBytes.toString(Charsets.UTF_8)
        }

        index += fileNameLength
        val descLength = datas[index++]
        var fileDesc = ""
        if (descLength > 0) {
            val descBytes = bytes.copyOfRange(index, index + descLength)
            fileDesc = descBytes.toString(Charsets.UTF_8)
        }

        // The CRC covers the head data from offset 9, sized by dataLength; a mismatch is answered
        // with status 1.
        val crc = CommonUtil.crcTable(BleUtil.subBytes(bytes, 9, dataLength))
        if (crc != headDataCrc) {
            LogUtils.i(TAG, "文件头数据 crc 不匹配")
            val resp = BleOrderManager.getWatchService().sendFileReceiveHeadResp(1)
            ServiceManager.getDeviceService().sendData(resp)
            return
        }

        // The length and file CRC are read from the end of the packet, matching getHeadData's
        // layout: a four-byte big-endian length followed by a two-byte CRC.
        val fileLengthList = byteArrayOf(bytes[bytes.size - 6], bytes[bytes.size - 5],
            bytes[bytes.size - 4], bytes[bytes.size - 3])
        val fileLength = BleUtil.bytesToInt(fileLengthList)
        val fileCrc = datas[datas.size - 2] * 256 + datas[datas.size - 1]
        LogUtils.i(TAG, "文件名: $fileName, 文件描述: $fileDesc, 文件长度: $fileLength")

        // A zero length is refused; FileReceive divides by the file length when it computes
        // progress.
        if (fileLength == 0) {
            LogUtils.i(TAG, "文件长度为0")
            val resp = BleOrderManager.getWatchService().sendFileReceiveHeadResp(1)
            ServiceManager.getDeviceService().sendData(resp)
            return
        }

        // Rejects a name or type that resolves outside the receive directory, for example one
        // containing "../".
        if (!isInReceiveDir(fileDesc, fileName)) {
            LogUtils.i(TAG, "文件路径不在接收目录内")
            val resp = BleOrderManager.getWatchService().sendFileReceiveHeadResp(1)
            ServiceManager.getDeviceService().sendData(resp)
            return
        }

        // Replaces any previous receiver.
        receive = FileReceive(fileName, fileDesc, fileLength.toLong(), fileCrc)

        val resp = BleOrderManager.getWatchService().sendFileReceiveHeadResp(0)
        ServiceManager.getDeviceService().sendData(resp)
        // 通知文件接收开始
        DeviceEventMgr.send(EventType.TYPE_RECEIVE_FILE, 0, fileDesc)
        openTransferPage(fileDesc)
    }

    /**
     * Canonical paths resolve ".." and symbolic links; the trailing separator stops a sibling
     * directory such as "receive2" from matching the prefix "receive".
     */
    private fun isInReceiveDir(fileType: String, fileName: String): Boolean {
        val baseDir = AppPath.getReceiveFileDir()
        val basePath = File(baseDir).canonicalFile.path
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val targetPath = File(baseDir + fileType + "/" + fileName).canonicalFile.path
        return targetPath.startsWith(prefix)
    }

    private fun openTransferPage(fileDesc: String) {
        ActivityUtils.getTopActivity() ?: return
        when (fileDesc) {
            "voice_memo" -> {}
        }
    }
}
