/*
 * Routes dial transfers to the device and device acknowledgements back to them. Each start method
 * registers mListener for the album dial transfer event, creates a new transfer and wraps the
 * caller's callback. The event's Int data is passed to whichever transfer is set, and this drives
 * its next packet. When a transfer reports code 3 its reference is cleared, and the listener is
 * removed once no other transfer remains.
 */
package com.evrelin.module.device.trans

import android.graphics.Bitmap
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.commponent.module.device.work.CustomDialBean

object NormalTransferMgr {
    private val TAG = "NormalTransferMgr"
    private var multipleTransfer: NormalMTransfer? = null
    private var singleTransfer: NormalSTransfer? = null
    /**
     * Both transfers get the same index; a null one ignores it through the safe call.
     */
    private val mListener: OnEventListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_ALBUM_DIAL_TRANSFER) {
                multipleTransfer?.handlerAnswer(data as Int)
                singleTransfer?.pushBytesInfo(data as Int)
            }
        }
    }

    fun startPushAigcDial(bitmap: Bitmap, callback: BaseCallback<Int>) {
        ServiceManager.getDeviceService()
            .registerListener(mListener, EventType.TYPE_DEVICE_ALBUM_DIAL_TRANSFER)
        this.singleTransfer = NormalSTransfer()
        singleTransfer?.startPushAigcDial(bitmap,object : BaseCallback<Int>(){
            override fun callback(code: Int, data: Int) {
                callback.callback(code, data)
                // Code 3 ends the transfer on success or failure; the listener is removed unless a
                // multiple transfer still runs, and the reference dropped so installing() turns false.
                if (code == 3){
                    if (multipleTransfer == null) clear()
                    singleTransfer = null
                }
            }
        })
    }

    fun startPush(bean: CustomDialBean, callback: BaseCallback<Int>) {
        // While any transfer runs, a new request is only logged: no transfer starts and the
        // callback is never called.
        if (installing()) {
            LogUtils.i(TAG, "aigc表盘传输开始")
        } else {
            ServiceManager.getDeviceService()
                .registerListener(mListener, EventType.TYPE_DEVICE_ALBUM_DIAL_TRANSFER)
            this.multipleTransfer = NormalMTransfer()
            multipleTransfer?.startPush(bean,object : BaseCallback<Int>(){
                override fun callback(code: Int, data: Int) {
                    callback.callback(code, data)
                    if (code == 3){
                        if (singleTransfer == null) clear()
                        multipleTransfer = null
                    }
                }
            })
        }
    }

    fun installing(): Boolean {
        // True if either transfer still has its flag set; a null transfer counts as idle.
        return (singleTransfer?.installing == true || multipleTransfer?.installing == true)
    }

    private fun clear() {
        ServiceManager.getDeviceService().unregisterListener(mListener)
    }
}
