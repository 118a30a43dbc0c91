/*
 * Reports recording actions from the watch. Frames with 0xEA at index 0, type 0x17 at index 4 and
 * subtype 0x01 are broadcast as TYPE_RECORDING_OPERATE. The event map carries the type and state
 * from indexes 6 and 7 and a two-byte maxNum from bytes 8 and 9.
 */
package com.evrelin.module.device.work.analyzer

import com.evrelin.common.log.LogUtils
import com.evrelin.common.temp.BleUtil
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.commponent.module.device.EventType
import com.evrelin.module.device.work.DeviceEventMgr

class RecordingAnalyzer : BleOrderAnalyzer{
    private val TAG = "RecordingAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        if (datas[0] != 0xea) return
        if (datas.size < 6) return
        val type = datas[4]
        if(type!=0x17) return
        when(datas[5]){
            0x01->{
                // Ten values are needed because maxNum spans bytes 8 and 9.
                if(datas.size<10) return
                val type = datas[6]     //录音对象
                val state = datas[7]    //录音状态
                val max = BleUtil.byte2Short(BleUtil.subBytes(bytes,8,2)).toInt()

                LogUtils.i(TAG,"device : type $type, state $state, max $max")

                DeviceEventMgr.send(EventType.TYPE_RECORDING_OPERATE,0,mapOf("type" to type,"state" to state,"maxNum" to max))
            }
        }
    }
}
