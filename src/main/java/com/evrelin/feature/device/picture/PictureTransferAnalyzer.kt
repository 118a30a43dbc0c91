/*
 * Handles BLE picture-transfer frames. A frame is used only when it has at least six values, head
 * 0xEA, value 0x17 at index 4 and 0x04 at index 5. The analyzer then reads the fields after those
 * values, logs them, and for function type 0 maps state 1, 0 or 2 to PictureTransferMgr to start,
 * stop or pause.
 */
package com.evrelin.feature.device.picture

import android.text.TextUtils

import com.evrelin.common.log.LogUtils
import com.evrelin.common.temp.BleUtil
import com.evrelin.commponent.module.device.BleOrderAnalyzer

/**
 * 图片传输数据解析类
 */
class PictureTransferAnalyzer : BleOrderAnalyzer {

    private val TAG: String = "PictureTransferAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Shorter frames are dropped, because indexes 4 and 5 are read next.
        if (datas.size < 6) return
        val head = datas[0]
        if (datas[4] == 0x17 && head == 0xEA && datas[5] == 0x04) {
            // Missing trailing fields get defaults. For example, a seven-value frame yields type
            // from index 6 and state -1, which matches no branch below.
            val type = if (datas.size > 6) {// 功能类型
                datas[6]
            } else 0
            val state = if (datas.size > 7) {// 控制状态
                datas[7]
            } else -1
            val imgNum = if (datas.size > 8) {// 表示总图片数
                datas[8]
            } else -1
            // The path is decoded as UTF-8 from the raw bytes, starting at index 9, with its
            // length taken from the size of datas.
            val path = if (datas.size > 9) {// 表示文件路径
                String(BleUtil.subBytes(bytes, 9, datas.size - 9))
            } else ""

            LogUtils.i(TAG, "functionType = $type ; state = $state ; imgNum = $imgNum ; filePath = $path")
            if (type == 0) {// 只处理功能类型 0
                when (state) {
                    1 -> {
                        // 开始图片传输
                        if (imgNum >= 0 && !TextUtils.isEmpty(path)) {
                            // Starting requires both a non-negative image count and a non-empty
                            // path; otherwise the start request is ignored.
                            PictureTransferMgr.initImgParams(imgNum, path)
                        }
                    }
                    0 -> {
                        // 停止图片传输
                        PictureTransferMgr.onStopTransfer()
                    }
                    2 -> {
                        // 暂停图片传输
                        PictureTransferMgr.onPauseTransfer()
                    }
                }
            }
        }
    }
}
