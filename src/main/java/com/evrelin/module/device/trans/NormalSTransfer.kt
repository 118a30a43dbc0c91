/*
 * Sends one bitmap to the device as a series of acknowledged groups. startPushAigcDial turns the
 * pixels into groups of 1024 hex strings and stores them in byteList. For each group,
 * pushBytesInfo sends a header order and then pushBytesData sends that group's bytes cut into
 * numbered sub-frames. The next group goes out only when pushBytesInfo is called again with its
 * index, which NormalTransferMgr does on each device transfer event. Progress and the result reach
 * the caller through mCallback, always posted to the main thread.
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

class NormalSTransfer {
    private val TAG = "NormalSTransfer"
    /**
     * Main-looper handler, so every callback runs on the UI thread whichever thread sent the data.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True from the start until the index passes the last group or setup throws; NormalTransferMgr
     * reads it to decide whether a transfer is running.
     */
    var installing = false

    /**
     * 当前正在推送的单个文件size
     */
    private var fileSize = 0L

    /**
     * 此图片分成的各个大包的数据
     */
    private var byteList = listOf<List<String>>()

    private var mCallback: BaseCallback<Int>?=null
    fun startPushAigcDial(bitmap: Bitmap,callback: BaseCallback<Int>){
        LogUtils.i(TAG,"aigc表盘传输开始")
        mCallback = callback
        handler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        try {
            // Two bytes per pixel, e.g. 240x240 gives 115200, repeated as fileSize in every group
            // header.
            fileSize = (bitmap.width * bitmap.height * 2).toLong()
            this.byteList = getSourceList(bitmap, bitmap.width, bitmap.height)
            // Only the first group is sent here; each later group waits for the device event
            // routed back through NormalTransferMgr.
            pushBytesInfo(0)
        }catch (e:Exception){
            LogUtils.i(TAG,"startPushAigcDial transfer fail")
            installing = false
            // Code 3 follows both failure (after -1 here) and success (after 2), and it is what
            // lets the manager drop this transfer.
            handler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
        }

    }

    fun pushBytesInfo(pkgIndex: Int) {
        // An index at or past the end means every group was sent, so codes 2 and 3 report
        // completion with 100.
        if (pkgIndex >= byteList.size) {
            LogUtils.i(TAG,"图片传输结束")
            installing = false
            handler.post {
                mCallback?.callback(2, 100)
                mCallback?.callback(3, 100)
            }
        } else {
            val isLast = pkgIndex + 1 == byteList.size
            val shouldSend = getShouldSend(byteList, pkgIndex)
            val sendLength = shouldSend.size
            // The CRC is computed over the whole group, not over each sub-frame.
            val crc = CommonUtil.crcTable(shouldSend)
            LogUtils.i(TAG, "index = $pkgIndex crc = $crc")
            ServiceManager.getDeviceService().sendData(
                TransferOrder.startSendPicAi(
                    dataLength = sendLength, //包长度 一个数组的长度
                    req = pkgIndex, //包索引
                    crc = crc, //crc效验数据
                    end = if (isLast) 1 else 0, // 结束标志
                    fileSize = fileSize//文件大小
                )
            )
            //开始推送数据
            pushBytesData(pkgIndex, shouldSend, handler)
        }
    }

    /**
     * req：第X包
     * currentBytes：这一包的数据
     * handler：用于回调进度
     */
    private fun pushBytesData(
        req: Int, currentBytes: ByteArray, handler: Handler
    ) {
        // A 124-byte payload plus the 4-byte header from assemblyImageContent makes each full
        // sub-frame 128 bytes, the splitNum of sendImageContentAi; e.g. 1024 bytes gives num 8 and
        // surYu 32, so nine sub-frames with ids starting at req * 8.
        val perByteNum = 124
        val bLength = currentBytes.size
        //表示124个长度的数组
        val num = bLength / perByteNum
        //表示剩余长度
        val surYu = bLength % perByteNum
        //标识当前索引
        var firstId = req * num
        LogUtils.i(
            TAG,
            "发送图片：firstId = ${firstId}  index = $req  packNum = $bLength "
        )
        // All sub-frames of the group are concatenated and handed to sendData as a single order.
        var sum: ByteArray = ByteArray(0)
        for (i in 0 until num) {
            var a = ByteArray(perByteNum) { 0 }
            System.arraycopy(currentBytes, i * perByteNum, a, 0, perByteNum)
            val assemblyImageContent = TransferOrder.assemblyImageContent(firstId, a)
            sum = CommonUtil.addBytes(sum, assemblyImageContent)
            //下一个索引要累积一些
            firstId += 1
        }
        if (surYu > 0) {
            //表示还有剩余的一个
            val a = ByteArray(surYu) { 0 }
            System.arraycopy(currentBytes, num * perByteNum, a, 0, surYu)
            val assemblyImageContent = TransferOrder.assemblyImageContent(firstId, a)
            sum = CommonUtil.addBytes(sum, assemblyImageContent)
        }
        ServiceManager.getDeviceService().sendData(TransferOrder.sendImageContentAi(sum))
        // Counts only groups finished before this one, e.g. group 3 of 10 reports 30, so 100 is
        // first seen with code 2.
        val progress = req * 100 / byteList.size
        handler.post {
            mCallback?.callback(1,progress)
        }

    }

    /**
     * 获取当前要发送的bytes
     */
    private fun getShouldSend(split: List<List<String>>, req: Int): ByteArray {
        //要转换成int数组
        val icon = ArrayList<Int>()
        // Each string is parsed as base 16 and truncated to a byte, so "ff" becomes -1.
        split[req].forEach {
            val int = it.toInt(16)
            icon.add(int)
        }
        val bytes = ByteArray(icon.size)
        icon.forEachIndexed { index, int ->
            bytes[index] = int.toByte()
        }
        return bytes
    }

    //得到图片按1024分组后的像素数据源
    private fun getSourceList(bitmap: Bitmap, watchW: Int, watchH: Int): List<List<String>> {
        // Reads the whole bitmap row by row, with stride watchW, into one ARGB int per pixel.
        val pixels: IntArray = IntArray(watchW * watchH)
        bitmap.getPixels(pixels, 0, watchW, 0, 0, watchW, watchH)
        val hexPixels = BitmapUtils.getHexPixels(pixels, watchW * watchH)
        val binary16_list = BitmapUtils.hexString_16_to_8(hexPixels)
        // The last group holds the remainder and may be shorter than 1024.
        return BitmapUtils.split(binary16_list, 1024)
    }

}
