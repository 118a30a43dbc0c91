/*
 * Handles assorted device frames that start with 0xEA and have at least six values, dispatching on
 * the type at index 4 and the subtype at index 5. Some branches only log, such as the uninstall
 * result and activation. One stores the screen size in DeviceLocalSupports. Others reply to the
 * watch at once through the device service, such as the heartbeat and the foreground check. The
 * rest decode a payload and broadcast it through DeviceEventMgr. An MTU request is passed to
 * BleManager for the connected device.
 */
package com.evrelin.module.device.work.analyzer

import android.os.Bundle
import android.text.TextUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.DeviceLocalSupports
import com.evrelin.common.temp.BleUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.commponent.module.device.EventType
import com.evrelin.module.device.lib.BleManager
import com.evrelin.module.device.lib.callback.BleMtuChangedCallback
import com.evrelin.module.device.lib.exception.BleException
import com.evrelin.module.device.work.DeviceEventMgr

class OtherAnalyzer : BleOrderAnalyzer {
     val TAG  = "OtherAnalyzer"
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        if (datas[0] != 0xEA) return
        if (datas.size < 6) return
        val type = datas[4]
        val subType = datas[5]
        if (type == 0x02) {
            when (subType) {
                0x03 -> {
                    availableMemory(bytes, datas)
                }
            }
        } else if (type == 0x13) {
            when (subType) {
                0x01 -> {
                    appPackageNames(bytes)
                }
                0x02 -> {
                    val state = datas[6]
                    // A state of 0 is logged as success, and any other value as failure.
                    LogUtils.i(TAG,"app卸载 ${if(state==0){"成功"}else{"失败"}}")
                }
                0x03 -> {
                    // This shadows the outer type, so inside this branch type means the activation
                    // type at index 6.
                    val type = datas[6]
                    var info = ""
                    if(datas.size>7){
                        // Every byte after index 6 is copied out as the info text, which String
                        // decodes as UTF-8.
                        val strByte = ByteArray(bytes.size -7)
                        System.arraycopy(bytes,7,strByte,0,strByte.size)
                        info = String(strByte)
                    }
                    LogUtils.i(TAG,"设备激活 type: $type, info: $info")
                }
            }
        } else if (type == 0x14) {
            when (subType) {
                0x01 -> {
                    // Index 10 holds the screen type, so eleven values are needed, and the width
                    // and height are two-byte fields at offsets 6 and 8.
                    if (datas.size < 11) return
                    val xScreenSize = BleUtil.byte2Short(BleUtil.subBytes(bytes, 6, 2))
                    val yScreenSize = BleUtil.byte2Short(BleUtil.subBytes(bytes, 8, 2))
                    val type = datas[10]
                    LogUtils.i(
                        TAG,
                        "新屏幕尺寸 type: $type ${xScreenSize}x${yScreenSize}"
                    )
                    DeviceLocalSupports.saveScreen(mac, xScreenSize, yScreenSize, type)
                }
            }
        } else if (type == 0xA7) {
            when (subType) {
                0x01 -> {
                    // The requested MTU is the two bytes at offset 6, converted by
                    // BleUtil.bytesToInt.
                    fixMtu(BleUtil.bytesToInt(BleUtil.subBytes(bytes, 6, 2)))
                }
            }
        } else if(type == 0x0B){
            when (subType) {
                0x01 -> {
                    //手表应用问询自己是否处于连接状态
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().replyDeviceHeartBeat())
                }
            }
        } else if(type == 0x10){
            when (subType) {
                0x01 -> {
                    musicList(bytes)
                }
            }
        } else if(type == 0x11){
            when(subType){
                0x03->{ //是否在前台
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendIsForeground())
                }
            }
        } else if(type == 0x1a){
            when(subType){
                0x01->{ //本地相册
                    // The remaining count and the image position are single values at indexes 6
                    // and 7, packed into a Bundle for listeners.
                    val residueNum = datas[6]
                    val imgPosition = datas[7]
                    LogUtils.i(TAG,"本地相册 residueNum: $residueNum imgPosition: $imgPosition")
                    val bundle = Bundle()
                    bundle.putInt("residueNum",residueNum)
                    bundle.putInt("imgPosition",imgPosition)
                    DeviceEventMgr.send(EventType.TYPE_DEVICE_GALLERY,0,bundle)
                }
            }
        }else if(type == 0x15){
            when(subType){
                0x05->{ //设备拍照
                    DeviceEventMgr.send(EventType.TYPE_DEVICE_TAKE,0)
                }
            }
        }
    }

    private fun availableMemory(bytes: ByteArray, datas: List<Int>) {
        // Index 6 holds the memory type and bytes 7 to 10 hold the amount, so ten values are
        // required.
        if (datas.size < 10) return
        val type = datas[6]
        // The amount is logged in kilobytes and broadcast unchanged, with the type as the event's
        // second argument.
        val availableMemory = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 7, 4))
        LogUtils.i(TAG, "可用内存 type: $type ${availableMemory}kb")
        DeviceEventMgr.send(EventType.TYPE_AVAILABLE_MEMORY,type,availableMemory)
    }

    private fun appPackageNames(bytes:ByteArray){
        var str: String = ""
        // The payload text starts at byte 6, and a frame of six bytes or fewer gives an empty
        // string.
        if(bytes.size>6){
            val bytesData = BleUtil.subBytes(bytes, 6, bytes.size-6)
            str = String(bytesData)
        }
        LogUtils.i(TAG,"已安装包： $str")
        // Splitting an empty string gives one empty element, so an empty payload is broadcast as a
        // list holding a single empty name.
        val packageNames = try {
            str.split(",")
        }catch (e:Exception){
            listOf<String>()
        }
        DeviceEventMgr.send(EventType.TYPE_APP_PACKAGE_NAME,0,packageNames)
    }

    private fun musicList(bytes:ByteArray){
        var str: String = ""
        if(bytes.size>6){
            val bytesData = BleUtil.subBytes(bytes, 6, bytes.size-6)
            str = String(bytesData)
        }
        LogUtils.i(TAG,"接受手表发送的歌曲列表 str: $str")
        // Unlike appPackageNames, an empty payload is sent as an empty list rather than as one
        // empty name.
        if(TextUtils.isEmpty(str)){
            DeviceEventMgr.send(EventType.TYPE_LOCAL_MUSIC_LIST,0, emptyList<String>())
        }else{
            val musicList = try {
                str.split(",")
            }catch (e:Exception) { listOf<String>() }
            DeviceEventMgr.send(EventType.TYPE_LOCAL_MUSIC_LIST,0,musicList)
        }
    }

    private fun fixMtu(mtu: Int) {
        // Without a connected device, the request is dropped after a warning.
        val device = ServiceManager.getDeviceService().connectedDevice
        if (device == null) {
            LogUtils.w(TAG, "fixMtu device is null")
            return
        }
        LogUtils.i(TAG, "fixMtu: $mtu")
        // The result comes back through the callback, and both outcomes are only logged, with
        // nothing retried or broadcast.
        BleManager.getInstance().setMtu(device, mtu, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {
                LogUtils.i(TAG, "fixMtu onSetMTUFailure : $exception")
            }

            override fun onMtuChanged(mtu: Int) {
                LogUtils.i(TAG, "fixMtu onMtuChanged : $mtu")
            }
        })
    }
}
