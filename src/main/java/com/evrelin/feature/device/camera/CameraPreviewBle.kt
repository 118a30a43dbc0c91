/*
 * Builds camera command frames for Bluetooth: one carries a single flag for entering or leaving
 * the live preview screen, and one carries the photo transfer state, error and count.
 */
package com.evrelin.feature.device.camera

import com.evrelin.commponent.module.ble.BleOrderModel

/***
 *   Description:拍照蓝牙命令控制
 */

object CameraPreviewBle {

    /**
     * 发送拍照实时预览命令
     */

    fun sendCameraPreviewState(isResume: Boolean): BleOrderModel {
        val bytes = byteArrayOf(
            0xEA.toByte(),
            0x00,
            0x04,
            0x00,
            0x15,
            0x04,
            if (isResume) {// 进入
                0x01.toByte()
            } else {// 离开拍照界面
                0x00.toByte()
            }
        )
        return BleOrderModel("拍照实时预览模式状态", bytes)
    }

    /**
     * toByte keeps only the low 8 bits of each Int, so values above 255 wrap, e.g. 300 becomes 44.
     */
    fun sendCameraPhotoState(state:Int,error:Int ,num:Int): BleOrderModel {
        val bytes = byteArrayOf(
            0xEA.toByte(),
            0x00,
            0x06,
            0x00,
            0x15,
            0x03,
            state.toByte(),
            error.toByte(),
           num.toByte()
        )
        return BleOrderModel("实时预览图片传输", bytes)
    }

}
