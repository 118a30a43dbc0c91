/*
 * Pushes one or more dial images to the watch, one image and one packet at a time, and waits for
 * the device's answer before each next packet. startPush sends the image count and starts image 0.
 * startTransfer scales the bitmap and splits its pixel bytes into packets, sendInfo sends each
 * packet's header and content, and handlerAnswer moves to the packet the device asks for. After
 * the last packet of the last image, the style and puzzle flag are sent, the state is cleared and
 * completion is posted on the main thread.
 */
package com.evrelin.module.device.trans

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.work.CustomDialBean

class NormalMTransfer {
    private val TAG = "NormalMTransfer"
    private var mCallback: BaseCallback<Int>? = null
    private val handler = Handler(Looper.getMainLooper())

    var installing: Boolean = false

    private var fileCount = 0
    private var fileIndex = 0
    private var pkgIndex = 0
    private var fileSize = 0L

    private var bean: CustomDialBean? = null
    private var totalBytes: MutableList<List<String>> = mutableListOf()
    private var currBytes = byteArrayOf()// 经过分片的bitmap中实体部分的十六进制数据,

    private var isCurrEnd = false

    //已传完图片的累计进度
    private var rates = 0

    fun startPush(bean: CustomDialBean, callback: BaseCallback<Int>) {
        mCallback = callback
        this.bean = bean
        // Width × height × 2, sent in every packet header; for example, 240×280 gives 134400.
        fileSize = (bean.resolution[0] * bean.resolution[1] * 2).toLong()

        fileCount = bean.pathsList.size
        installing = true
        LogUtils.i(TAG, "发送图片数量 = $fileCount")

        val order = TransferOrder.sendMultipleWatchBitmapNum(fileCount)
        ServiceManager.getDeviceService().sendData(order)

        startTransfer(0)
    }

    /**
     * Takes the packet index the device asks for next; after the first packet of each image, the
     * transfer advances only through these calls.
     */
    fun handlerAnswer(index: Int) {
        LogUtils.i(TAG, "收到写入图片的回调 pkgIndex: $index")
        pkgIndex = index
        sendInfo()
    }

    /**
     * Any failure clears the state and posts -1 and then 3, both with 0, on the main thread.
     */
    private fun startTransfer(index: Int) {
        fileIndex = index
        LogUtils.i(TAG, "开始发送图片 fileCount: $fileCount, fileIndex: $fileIndex")
        try {
            val bitmap = BitmapUtils.getBitmap(bean!!.pathsList[fileIndex])
            val customBitmap = BitmapUtils.scale(bitmap, bean!!.resolution[0], bean!!.resolution[1])
            totalBytes = getSourceList(customBitmap, customBitmap.width, customBitmap.height).toMutableList()
            pkgIndex = 0
            sendInfo()
        } catch (e: Exception) {
            LogUtils.e(TAG, "startTransfer error")
            clear()
            handler.post { mCallback?.callback(-1, 0) }
            handler.post { mCallback?.callback(3, 0) }
        }
    }

    private fun sendInfo() {
        // Completion needs both fileIndex raised to fileCount by handlerSendProgress after the
        // final image's last packet and an answer index at or past the packet count.
        if (fileIndex == fileCount && pkgIndex >= totalBytes.size) {
            LogUtils.i(TAG, "图片传输结束")
            setStyle()
            sendIsPuzzle()
            clear()
            handler.post { mCallback?.callback(2, 100) }
            handler.post { mCallback?.callback(3, 100) }
            return
        }
        // An answer past the end of a non-final image sends nothing here; the delayed
        // startTransfer starts the next image instead.
        if (pkgIndex >= totalBytes.size) return
        isCurrEnd = (pkgIndex + 1) == totalBytes.size
        currBytes = getShouldSend(totalBytes, pkgIndex)
        val byteSize = currBytes.size
        val crc32 = CommonUtil.crcTable(currBytes)
        val order = TransferOrder.startSendPic(byteSize, pkgIndex, crc32, if (isCurrEnd) 1 else 0, fileSize)
        ServiceManager.getDeviceService().sendData(order)
        sendData()
        handlerSendProgress()
    }

    /**
     * Cuts the packet into 124-byte chunks numbered from pkgIndex × round: a 4096-byte packet
     * gives 33 full chunks and one 4-byte chunk, and packet 2 starts at chunk 66. All chunks go
     * out joined in one sendImageContent order.
     */
    private fun sendData() {
        var data = byteArrayOf()
        val round: Int = currBytes.size / 124
        var j: Int = pkgIndex * round
        for (i in 0 until round) {
            val length = 124
            val b = ByteArray(length)
            System.arraycopy(currBytes, length * i, b, 0, length)
            val order = TransferOrder.assemblyImageContent(j, b)
            data = CommonUtil.addBytes(data, order)
            j++
        }
        val more = currBytes.size % 124
        if (more > 0) {
            val b = ByteArray(more)
            System.arraycopy(currBytes, 124 * round, b, 0, more)
            val order = TransferOrder.assemblyImageContent(j, b)
            data = CommonUtil.addBytes(data, order)
        }
        LogUtils.i(TAG, "发送图片：totalPkgSize: ${totalBytes.size}, pkgIndex: $pkgIndex")
        //data结果拼接
        val order = TransferOrder.sendImageContent(data)
        ServiceManager.getDeviceService().sendData(order)
    }

    /**
     * With one image, the percentage uses a local rates that shadows the field. With several
     * images, each adds up to 100 / fileCount to the saved total: for 3 images of 10 packets at
     * packet 5, 5 × 100 / 10 / 3 = 16.
     */
    private fun handlerSendProgress() {
        if (fileCount == 1) {
            val rates = pkgIndex * 100 / totalBytes.size
            handler.post { mCallback?.callback(1, rates) }
            if (isCurrEnd && fileIndex < fileCount) fileIndex++
        } else {
            val progress = rates + pkgIndex * 100 / totalBytes.size / fileCount
            handler.post { mCallback?.callback(1, progress) }
            if (isCurrEnd) {
                rates = progress
                // A non-final image starts the next one after 1000 ms; the final image only raises
                // fileIndex to fileCount, so the next answer reaches completion in sendInfo.
                if (fileIndex < fileCount - 1) {
                    handler.postDelayed({ startTransfer(fileIndex + 1) }, 1000)
                } else if (fileIndex < fileCount) {
                    fileIndex++
                }
            }
        }
    }

    private fun setStyle() {
        LogUtils.i(TAG, "发送样式 bean: $bean")
        val order = bean!!.let {
            when {
                it.isAiClassify -> TransferOrder.sendStyleAi(it)
                it.isNewStyle -> TransferOrder.sendStyleNew(it)
                else -> TransferOrder.sendStyle(it)
            }
        }
        ServiceManager.getDeviceService().sendData(order)
    }

    private fun sendIsPuzzle() {
        LogUtils.i(TAG, "发送 是否为拼图表盘: ${bean!!.isPuzzle}")
        ServiceManager.getDeviceService().sendData(TransferOrder.sendCustomPuzzle(bean!!.isPuzzle))
    }

    /**
     * Reads every pixel, converts the pixels through the BitmapUtils hex helpers and passes 4096
     * as the split size; each resulting list becomes one packet.
     */
    private fun getSourceList(
        bitmap: Bitmap,
        bmpWidth: Int,
        bmpHeight: Int,
    ): MutableList<List<String>> {
        val dataBuf = IntArray(bmpWidth * bmpHeight)
        bitmap.getPixels(dataBuf, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight)
        val sourceList = BitmapUtils.hexString_16_to_8(BitmapUtils.getHexPixels(dataBuf, dataBuf.size))
        return BitmapUtils.split(sourceList, 4096)
    }

    /**
     * Parses each hex string of packet req in base 16 and keeps its low 8 bits as the byte.
     */
    private fun getShouldSend(split: List<List<String>>, req: Int): ByteArray {
        val bListNext = split[req]
        val next = ByteArray(bListNext.size)
        for (j in bListNext.indices) {
            next[j] = bListNext[j].toInt(16).toByte()
        }
        return next
    }

    /**
     * Leaves fileCount, pkgIndex, bean and the callback as they are; startPush and startTransfer
     * set them again.
     */
    fun clear() {
        totalBytes = mutableListOf()
        currBytes = byteArrayOf()
        installing = false
        rates = 0
        fileIndex = 0
    }
}
