/*
 * Handles map-navigation frames from the device, but only while DeviceDao.isSupport(152) is true.
 * A frame needs at least six values, 0xEA at index 0 and 9 at index 4. Index 5 then selects a
 * status report (1) or an end notice (2). When the status is 16 and the navigation guide screen is
 * not on top, the app sends a status of zeros and an empty string back to the watch. Every status
 * value, 16 included, is then broadcast as TYPE_DEVICE_MAP_NAVI_STATUS.
 */
package com.evrelin.module.device.work.analyzer

import com.blankj.utilcode.util.ActivityUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.DeviceDao
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.commponent.module.device.EventType
import com.evrelin.module.device.work.DeviceEventMgr

/*
 * 地图导航
 */
class MapNaviAnalyzer:BleOrderAnalyzer {
    private val TAG = "MapNaviAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // This check runs before any frame content is read, so no navigation frame is handled when
        // the check fails.
        if(!DeviceDao.isSupport(152)) return
        if (datas.size < 6) return
        val type = datas[0]
        if(datas[4] == 9){
            when(type){
                0xEA -> {
                    when(datas[5]){
                        1 -> {
                            // The status value is at index 6, just past the six-value minimum, so
                            // it has a separate length check.
                            if(datas.size>6){
                                LogUtils.d(TAG, "receive device map status = ${datas[6]}")
                                if(datas[6] == 16){
                                    LogUtils.i(TAG, "topActivity = ${ActivityUtils.getTopActivity()?.localClassName}")
                                    // A null top activity becomes an empty name, which fails the
                                    // contains test and so still triggers the reply below.
                                    val topClassName = ActivityUtils.getTopActivity()?.localClassName ?: ""
                                    if(!topClassName.contains("MapNaviGuideActivity")){
                                        LogUtils.i(TAG,"发送导航结束")
                                        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendMapNaviStatus(0,0,""))
                                    }
                                }
                                DeviceEventMgr.send(EventType.TYPE_DEVICE_MAP_NAVI_STATUS,0,datas[6])
                            }
                        }
                        2 -> {
                            // The end notice carries no payload and is broadcast with the event
                            // type alone.
                            DeviceEventMgr.send(EventType.TYPE_DEVICE_MAP_NAVI_END)
                        }
                    }
                }
            }
        }
    }

}
