/*
 * Drives a block-by-block image transfer to the watch by reacting to 0xE5 frames. Each frame
 * carries a big-endian block number at bytes 2 and 3 and a result code at byte 4. Code 0 asks
 * NucleicAcidHandler for the block with that number, but only while the handler's status is 0.
 * Codes 1 and 2 both switch the speed off and close the loading dialog.
 */
package com.evrelin.module.device.work.analyzer

import com.evrelin.common.log.LogUtils
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.module.device.features.NucleicAcidHandler

open class NucleicAcidCodeAnalyzer: BleOrderAnalyzer {
    companion object{
        const val TAG = "NucleicAcidCodeAnalyzer"
    }
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        when(datas[0]){
            0xE5 -> analyzeData(bytes)
        }
    }

    private fun analyzeData(bytes: ByteArray){
        // For example, bytes 0x01 and 0x02 give a block number of 1*256+2 = 258.
        val num = (bytes[2].toInt() and 0xff)*256 + (bytes[3].toInt() and 0xff)
        LogUtils.i(TAG,"设备回复信息 = ${bytes[4]}  当前块号 = $num")
        when(bytes[4].toInt()){
            0->{
                LogUtils.d(TAG,"继续发。")
                // A nonzero handler status stops the loop, because no further block is requested.
                if(NucleicAcidHandler.instance.status == 0){
                    NucleicAcidHandler.instance.sendImageD5(num)
                }
            }
            1->{
                LogUtils.i(TAG,"发送结束了。")
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
                LoadingDialog.dismissLoading()
            }
            // An error ends the transfer in the same way as success, and only the log line
            // differs.
            2->{
                LogUtils.d(TAG,"发送错误了。")
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
                LoadingDialog.dismissLoading()
            }
        }
    }

}
