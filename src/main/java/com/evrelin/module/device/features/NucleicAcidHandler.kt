/*
 * Sends a bitmap to the watch over BLE as a series of blocks, each announced by a head command and
 * followed by MTU-sized data commands. sendNucleicAcidCodeHead must run first: it turns the pixels
 * into hex strings, splits them with a size of 4096, keeps that list in sourceList, sums the byte
 * total into packSize and sends block 0. Later blocks go out through sendImageD5 with the next
 * index, which relies on sourceList and packSize from that first call. The public status becomes 1
 * when the last block is sent.
 */
package com.evrelin.module.device.features

import android.graphics.Bitmap

import com.blankj.utilcode.util.SPUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.DeviceManagerService

class NucleicAcidHandler private constructor() {

    companion object {
        const val TAG = "NucleicAcidHandler"
        val instance: NucleicAcidHandler
            get() = SingletonHolder.instance
    }

    var status = 0

    private val mService = ServiceManager.getDeviceService()
    private var packSize = 0
    /**
     * Null until sendNucleicAcidCodeHead runs; sendImageD5 reads it with !!, so calling
     * sendImageD5 first throws.
     */
    private var sourceList: List<List<String>> ?= null

    fun sendNucleicAcidCodeHead(bitmap: Bitmap) {
        sourceList = getSourceList(bitmap, bitmap.width, bitmap.height)
        // packSize is the total byte count of all blocks and goes into every head command; it is
        // reset here so a second image does not add to the first.
        packSize = 0
        for (req in 0 until sourceList!!.size) {
            val sendCurrent = getShouldSend(sourceList!!, req)
            packSize += sendCurrent.size
        }

        LogUtils.i(TAG, "packSize = $packSize ;")
        sendImageD5(0)
    }

    fun sendImageD5(req: Int) {
        val sendCurrent = getShouldSend(sourceList!!, req)
        val crc = CommonUtil.crcTable(sendCurrent)
        val tmpReq = req + 1
        // Example: with 3 blocks, req 2 gives tmpReq 3, which equals the size, so status is 1; req
        // 0 and req 1 give 0.
        status = if (tmpReq == sourceList!!.size) 1 else 0
        LogUtils.i(TAG, "当前块号 $tmpReq status = $status")
        val cmd = BleOrderManager.getWatchService().sendNucleicAcidCodeHead(sendCurrent.size, req, crc, status, packSize)
        mService.sendData(cmd)
        sendImageD6(sendCurrent)
    }

    private fun sendImageD6(currentBytes: ByteArray) {
        val length = currentBytes.size
        // Payload per frame is the stored MTU minus 6; for example MTU 247 gives 241 bytes, so a
        // 4096-byte block goes as 16 full frames plus a 240-byte tail.
        val pack = SPUtils.getInstance().getInt("device_mtu") - 6
        var copySize = 0
        val loopCount = length / pack
        var req = 0
        for (i in 0 until loopCount) {
            val sourceCurrentBytes = ByteArray(pack)
            System.arraycopy(currentBytes, i * pack, sourceCurrentBytes, 0, pack)
            val cmd = BleOrderManager.getWatchService().sendNucleicAcidCodeData(i, sourceCurrentBytes)
            mService.sendData(cmd)
            copySize += pack
            req++
        }
        // Leftover bytes go in one last frame whose index follows the full frames; when the length
        // divides evenly, no extra frame is sent.
        val i = length - copySize
        if (i > 0) {
            val sourceCurrentBytes = ByteArray(i)
            System.arraycopy(currentBytes, copySize, sourceCurrentBytes, 0, i)
            val cmd = BleOrderManager.getWatchService().sendNucleicAcidCodeData(req, sourceCurrentBytes)
            mService.sendData(cmd)
        }
    }

    private fun getSourceList(bitmap: Bitmap?, width: Int, height: Int): List<List<String>> {
        val size = width * height
        val data = IntArray(size)
        bitmap!!.getPixels(data, 0, width, 0, 0, width, height)
        // Pixels become hex strings, pass through hexString_16_to_8, and are then split; each
        // resulting string is later parsed as base 16 into one byte.
        val hexPixels = BitmapUtils.hexString_16_to_8(BitmapUtils.getHexPixels(data, size))
        return BitmapUtils.split(hexPixels, 4096)
    }

    private fun getShouldSend(split: List<List<String>>, req: Int): ByteArray {
        val currentByteHex = split[req]
        val sendCurrent = ByteArray(currentByteHex.size)
        for (i in sendCurrent.indices) {
            // toByte keeps the low 8 bits, so "ff" becomes -1 as a signed byte.
            sendCurrent[i] = currentByteHex[i].toInt(16).toByte()
        }
        return sendCurrent
    }

    private object SingletonHolder {
        val instance = NucleicAcidHandler()
    }
}
