/*
 * Builds the two BLE command packets for the gallery exchange: a fixed query sent after the
 * permission check, and a result report whose last two bytes carry state and errorCode.
 */
package com.evrelin.feature.device.gallery

import com.evrelin.commponent.module.ble.BleOrderModel

class GalleryOrder {
    companion object {
        fun sendDeviceGallery(): BleOrderModel {
            return BleOrderModel(
                "获取本地相册是否支持传输的信息",
                byteArrayOf(
                    0xea.toByte(), 0x00, 0x03, 0x00, 0x1a, 0x01
                )
            )
        }

        @JvmStatic
        fun sendResult(state: Int, errorCode: Int): BleOrderModel {
            return BleOrderModel(
                "发送aigc表盘图片",
                byteArrayOf(
                    0xea.toByte(), 0x00, 0x05, 0x00, 0x1a, 0x02,
                    state.toByte(), errorCode.toByte()
                )
            )
        }
    }
}
