/*
 * Sends a local file to the device as 4096-byte blocks, splits each block into MTU-sized packages,
 * and reports progress to a weakly held callback on the main thread. startSend sends block 0. Each
 * later block goes out only when FileTransferMgr passes the device's acknowledgement to
 * handlerNextBlock, so blocks are sent one at a time and in order. Results are posted as status 0
 * with a percentage, status 1 with 100 on completion, or status -1 from callFail.
 */
package com.evrelin.module.device.work.fileTrans

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.ServiceManager
import java.io.File
import java.io.RandomAccessFile
import java.lang.ref.WeakReference

class FileTransfer(val file: File, val callback: WeakReference<BaseCallback<Int>>) {

    private val TAG = "FileTransferMgr"
    /**
     * Callbacks are posted here, so they run on the main thread whichever thread delivers the
     * device data.
     */
    private val handler = Handler(Looper.getMainLooper())
    
    private val blockSize = 4_096
    private var blockCount: Int = 0
    
    fun startSend() {
        // Rounds up: a 10000-byte file gives 2 full blocks plus one of 1808 bytes, so 3 blocks. An
        // empty file gives 0, so nothing is sent and callProgress(0) reports completion at once.
        blockCount = (file.length() / blockSize).toInt()
        if (file.length() % blockSize > 0) {
            blockCount++
        }
        LogUtils.i(TAG, "startSend blockCount: $blockCount")
        sendFileByBlock(0)
        callProgress(0)
    }

    fun handlerNextBlock(blockIndex: Int) {
        sendFileByBlock(blockIndex + 1)
        callProgress(blockIndex + 1)
    }

    private fun sendFileByBlock(blockIndex: Int) {
        // Reached after the last block has been acknowledged, when nothing is left to send.
        if (blockIndex == blockCount) {
            return
        }

        var currBlockSize = blockSize
        if (blockIndex == blockCount -1 && file.length() % blockSize > 0) {
            currBlockSize = (file.length() % blockSize).toInt()
        }
        val bytes = ByteArray(currBlockSize)
        RandomAccessFile(file, "r").use { raf ->
            raf.seek((blockSize * blockIndex).toLong())
            raf.read(bytes, 0, currBlockSize)
        }
        // The MTU is read for every block, so a changed value applies from the next block onward.
        val mtu = SPUtils.getInstance().getInt("device_mtu")
        val listBytes = splitBytes(bytes, mtu)
        for ((index, pkgBytes) in listBytes.withIndex()) {
            LogUtils.i(TAG, "sendFileByBlock blockIndex: $blockIndex, " +
                    "pkgIndex: $index, bytesSize:${pkgBytes.size}")
            val model = FileTransferOrder.genFileBlock(blockIndex, index, bytes, pkgBytes)
            ServiceManager.getDeviceService().sendData(model)
        }
    }

    private fun splitBytes(bytes: ByteArray, mtu: Int): List<ByteArray> {
        val size = bytes.size
        // 预留数据包头 9 字节
        val chunkSize = mtu - 9
        // Nine bytes is the header size of package 0: five bytes plus the block length and CRC.
        // With an MTU of 247, chunks are 238 bytes, so a 4096-byte block splits into 17 chunks
        // plus one of 50 bytes.
        if (size <= chunkSize) {
            val result = mutableListOf<ByteArray>()
            result.add(bytes)
            return result.toList()
        }

        val result = mutableListOf<ByteArray>()
        val count = size / chunkSize
        for (i in 0 until count) {
            val currBytes = ByteArray(chunkSize)
            System.arraycopy(bytes, i * chunkSize, currBytes, 0, currBytes.size)
            result.add(currBytes)
        }

        val mod = size % chunkSize
        if (mod > 0) {
            val currBytes = ByteArray(mod)
            System.arraycopy(bytes, count * chunkSize, currBytes, 0, currBytes.size)
            result.add(currBytes)
        }

        return result.toList()
    }

    private fun callProgress(blockIndex: Int) {
        // A blockIndex equal to blockCount means every block has been acknowledged.
        if (blockIndex == blockCount) {
            handler.post {
                callback.get()?.callback(1, 100)
            }
            return
        }
        // For example, block 1 of 3 reports 33; if the callback has been collected, get() is null
        // and nothing is reported.
        val progress = blockIndex * 100 / blockCount
        handler.post {
            callback.get()?.callback(0, progress)
        }
    }

    fun callFail(): Boolean {
        // Returns whether Handler.post queued the message.
        return handler.post {
            callback.get()?.callback(-1, 0)
        }
    }
}
