/*
 * Builds app market command frames: a fixed one that requests the installed-app list, and one that
 * appends the package name's UTF-8 bytes, rewrites the length bytes and passes the result through
 * BleUtil.handleMessageBytes.
 */
package com.evrelin.feature.device.appmarket.order

import com.evrelin.common.temp.BleUtil
import com.evrelin.commponent.module.ble.BleOrderModel

/**
 * 应用市场命令
 */
class AppMarketOrder {

     companion object{
         fun getInstallApp(): BleOrderModel {
              val bytes = byteArrayOf(
                 0xEA.toByte(),
                 0x00,
                 0x03,
                 0x00,
                 0x13.toByte(),
                 0x01
             )
             return BleOrderModel("获取已安装应用列表", bytes)
         }

         fun uninstallApp(pkgName:String):BleOrderModel{
             val bytes = byteArrayOf(
                 0xEA.toByte(),
                 0x00,
                 0x03,
                 0x00,
                 0x13.toByte(),
                 0x02
             )
             val finalByte = BleUtil.addBytes(bytes, pkgName.toByteArray())
             // Bytes 1 and 2 hold the frame size minus 3 as a high and a low byte; a 10-byte
             // package name gives 16 bytes, so they become 0 and 13.
             finalByte[1] = ((finalByte.size-3) / 256).toByte()
             finalByte[2] = ((finalByte.size-3) % 256).toByte()
             var orderBytes = BleUtil.handleMessageBytes(finalByte)
             return BleOrderModel("卸载app", orderBytes, true, 20)
         }
    }


}
