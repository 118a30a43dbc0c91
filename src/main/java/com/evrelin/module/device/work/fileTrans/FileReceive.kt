/*
 * Reassembles one file that arrives from the device in blocks, with each block split into
 * packages, and appends each verified block to a file under the receive directory. FileTransferMgr
 * creates one instance per accepted file head and passes it every later 0xA1 package. Package 0 of
 * a block carries the block's length and CRC; later packages carry only data. When the buffered
 * bytes reach the block length, the block is CRC-checked, written and acknowledged. After the last
 * block, the CRC of the whole written file is compared with the one from the head.
 */
package com.evrelin.module.device.work.fileTrans

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.temp.BleUtil
import com.evrelin.common.utils.AppPath
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.module.device.work.DeviceEventMgr
import java.io.File

class FileReceive(fileName: String, fileType:String, private val fileLength: Long,
                  private val fileCrc: Int) {

    private val TAG = "FileTransferMgr"
    /**
     * The type becomes a subdirectory, so type "voice_memo" and name "a.m4a" give the receive
     * directory plus "voice_memo/a.m4a"; FileTransferMgr checks that the canonical form stays
     * inside the receive directory before it builds this object.
     */
    private var filePath = AppPath.getReceiveFileDir() + fileType + "/" + fileName
    private var blockLength = 0
    private var blockCrc = 0
    private var currTotalLength: Long = 0L
    private var currBlockBytes = ByteArray(0)

    init {
        // Any earlier file at this path is replaced, because blocks are appended to it below.
        FileUtils.createFileByDeleteOldFile(filePath)
        LogUtils.i(TAG, "receiveFile type: $fileType path: $filePath")
    }

    fun receiveFileDataHandler(bytes: ByteArray, datas: List<Int>) {

        // Two-byte fields are high byte first, so bytes 0x01, 0x02 give block 258.
        val blockNo = datas[1] * 256 + datas[2]
        val packageNo = datas[3] * 256 + datas[4]
        var fileStartIndex = 5
        // Only package 0 carries the block length and CRC, so its data starts four bytes later;
        // this matches the layout genFileBlock writes.
        if (packageNo == 0) {
            fileStartIndex = 9
            blockLength = datas[5] * 256 + datas[6]
            blockCrc = datas[7] * 256 + datas[8]
            LogUtils.i(TAG, "receiveFile fileLength: $fileLength, blockLength: $blockLength")
        }

        val currDataBytes = ByteArray(bytes.size - fileStartIndex)
        System.arraycopy(bytes, fileStartIndex, currDataBytes, 0, currDataBytes.size)
        currBlockBytes = BleUtil.addBytes(currBlockBytes, currDataBytes)
        currTotalLength += currDataBytes.size
        LogUtils.i(TAG, "receiveFile blockNo: $blockNo, packageNo: $packageNo, " +
                "currTotalLength: $currTotalLength, currDataBytes:${currDataBytes.size}")

        // Counts received bytes that are not yet verified; 2048 of 10000 gives 20.
        val progress = currTotalLength * 100 / fileLength
        DeviceEventMgr.send(EventType.TYPE_RECEIVE_FILE, 1, progress)

        // Keeps buffering until the block is complete; blockLength keeps the value from the latest
        // package 0.
        if (currBlockBytes.size < blockLength) {
            return
        }

        val blockDataCrc = BleUtil.crcTable(currBlockBytes)
        if (blockDataCrc != blockCrc) {
            LogUtils.w(TAG, "receiveFile 块数据CRC校验失败")
            // Removes the bad block from the total so that a resent block is counted once, then
            // answers status 1 for that block number.
            currTotalLength -= currBlockBytes.size
            currBlockBytes = ByteArray(0)
            val resp = BleOrderManager.getWatchService().sendFileReceiveDataResp(blockNo, 1)
            ServiceManager.getDeviceService().sendData(resp)
            return
        }

        // 写入文件
        FileIOUtils.writeFileFromBytesByChannel(File(filePath), currBlockBytes, true, true)
        currBlockBytes = ByteArray(0)

        // Status 0 acknowledges the block while more bytes are still expected.
        if (currTotalLength != fileLength) {
            val resp = BleOrderManager.getWatchService().sendFileReceiveDataResp(blockNo, 0)
            ServiceManager.getDeviceService().sendData(resp)
            return
        }

        // This local shadows the field; this.fileCrc is the value taken from the file head.
        val fileCrc = BleUtil.crcFilePath(filePath)
        // A match sends status 3 and event 2 with the path; a mismatch sends status 2 and event
        // -1.
        if (this.fileCrc == fileCrc) {
            LogUtils.i(TAG, "receiveFile success length: $fileLength, path: $filePath")
            val resp = BleOrderManager.getWatchService().sendFileReceiveDataResp(0, 3)
            ServiceManager.getDeviceService().sendData(resp)
            DeviceEventMgr.send(EventType.TYPE_RECEIVE_FILE, 2, filePath)
        } else {
            LogUtils.i(TAG, "receiveFile end crc 校验失败")
            val resp = BleOrderManager.getWatchService().sendFileReceiveDataResp(0, 2)
            ServiceManager.getDeviceService().sendData(resp)
            DeviceEventMgr.send(EventType.TYPE_RECEIVE_FILE, -1, 100)
        }
    }
}
