/*
 * Answers menstrual-calendar requests from the watch. A frame needs at least eight values, 0xAB at
 * index 0 and 0xE7 at index 4. Index 5 of 0 (device request) or 1 (reply) both lead to
 * sendMenstrualData. That method compares the checksum the watch reports with one computed from
 * the stored data and the target month. On a mismatch it sends that month's list, and on a match
 * it sends a confirmation only for requests.
 */
package com.evrelin.module.device.work.analyzer

import com.blankj.utilcode.util.GsonUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.MenstrualManager
import com.evrelin.common.utils.ByteUtils
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.commponent.module.health.MenstrualUtils

class MenstrualAnalyzer:BleOrderAnalyzer {
    /**
     * The device service is taken once, at construction, and reused for every reply.
     */
    private val mService = ServiceManager.getDeviceService()
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        if (datas.size < 8) return
        if (datas[0] != 0xAB) return
        if (datas[4] != 0xE7) return
        when (datas[5]) {
            0 -> {
                LogUtils.i("MenstrualAnalyzer","主动获取")
                sendMenstrualData(datas,bytes)
            }
            1 -> {
                LogUtils.i("MenstrualAnalyzer","应答数据")
                sendMenstrualData(datas,bytes)
            }
        }
    }

    private fun sendMenstrualData(datas: List<Int>,bytes: ByteArray){
        val menstrualData = MenstrualManager.getData()
        // With no stored data, the watch gets a check message with status 0 for the requested
        // month, and nothing else is sent.
        if(menstrualData==null){
            val monthIndex = datas[6]
            mService.sendData(BleOrderManager.getWatchService().sendMenstrualCheckData(monthIndex,0))
            return
        }

        val monthIndex = datas[6]
        // Month index 2 targets next month, 0 the previous month, anything else the current month.
        val month = when(monthIndex){
            2->1
            0->-1
            else -> 0
        }
        if (bytes.size < 9) return
        // This builds a big-endian 16-bit value; for example, bytes 0x12 and 0x34 give 18*256+52 =
        // 4660.
        val hostCrc = (bytes[7].toInt() and 0xff)*256 + (bytes[8].toInt() and 0xff)
        // The checksum input is updateTime followed by the month of the shifted current time,
        // passed in seconds, with the joined text parsed as hex into bytes.
        val crcTable = CommonUtil.crcTable(ByteUtils.hexStringToBytes("""${menstrualData.updateTime}${DateUtil.getMonth(DateUtil.addMonth(System.currentTimeMillis(),month)/1000)}"""))
        LogUtils.i("MenstrualAnalyzer","hostCrc = $hostCrc crcTable = $crcTable")
        if(hostCrc != crcTable){    //表格刷新 发送 数据
            // The list is built from the same shifted time used for the checksum, so the data and
            // the checksum describe one month.
            val list = MenstrualUtils.createMonth(DateUtil.addMonth(System.currentTimeMillis(),month)/1000,menstrualData)
            LogUtils.i("MenstrualAnalyzer","数据 ${GsonUtils.toJson(list)}")
            BleOrderManager.getWatchService().sendMenstrualInfo(list,crcTable)
        }else{  //无时差
            if(datas[5]==1) return //应答指令 不回复直接return掉
            // Only requests with index 5 of 0 get here, and status 1 tells the watch its copy is
            // current.
            mService.sendData(BleOrderManager.getWatchService().sendMenstrualCheckData(monthIndex,1))
        }
    }



}
