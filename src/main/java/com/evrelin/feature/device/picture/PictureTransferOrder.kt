package com.evrelin.feature.device.picture

import com.evrelin.commponent.module.ble.BleOrderModel

object PictureTransferOrder {

    /**
     * 发送后台图传总状态
     *
     * @param state 状态
     * @return BleOrderModel
     */
    @JvmStatic
    fun sendTransferOverState(state : Int) : BleOrderModel{
        // Byte 2 (0x05) equals the number of bytes after it. Only the low 8 bits of state are
        // sent.
        val bytes = byteArrayOf(0xEA.toByte(), 0x00, 0x05, 0x00, 0x17, 0x04, 0x00, state.toByte())
        return BleOrderModel("发送后台图片传输总状态",bytes)
    }

    /**
     * 发送单张后台图片传输状态
     *
     * @param state 状态
     * @param error 错误标志
     * @param frame 文件索引
     * @return BleOrderModel
     */
    @JvmStatic
    fun sendState(state : Int, error : Int,  frame : Int) : BleOrderModel {
        val stateByte = state.toByte()
        val errorByte = error.toByte()
        val frameByte = frame.toByte()
        // Byte 2 (0x07) equals the number of bytes after it. frame keeps only its low 8 bits, so
        // index 256 is sent as 0.
        val bytes = byteArrayOf(0xEA.toByte(), 0x00, 0x07, 0x00, 0x17, 0x05, stateByte, errorByte,0x00, frameByte)
        return BleOrderModel("单张后台图片传输状态",bytes)
    }
}
