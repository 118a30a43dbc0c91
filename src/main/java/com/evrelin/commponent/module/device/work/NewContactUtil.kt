/*
 * Sends a contact to the watch in two device writes, the name and then the phone number. The
 * second write is chained off the write-result event of the first. setRttContact stores the model
 * and type, registers mCallback for TYPE_DEVICE_WRITE and sends the name. handlerWrite matches
 * each result by order name: it sends the phone after the name succeeds, and calls clear when the
 * name fails or once the phone write finishes. The model and type are shared singleton state, so a
 * second call before the sequence ends replaces them.
 */
package com.evrelin.commponent.module.device.work

import com.evrelin.common.log.LogUtils
import com.evrelin.common.temp.model.ContactModel
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener

object NewContactUtil {
    private const val TAG = "NewContactUtil"

    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_WRITE) {
                // Code 0 counts as success, and the data is cast to the String order name.
                handlerWrite(data as String, code == 0)
            }
        }
    }

    private fun handlerWrite(order: String, isSuccess: Boolean) {
        when (order) {
            "设置联系人姓名" -> {
                if (!isSuccess) {
                    LogUtils.i(TAG, "发送联系人姓名失败")
                    clear()
                } else {
                    LogUtils.i(TAG, "发送联系人姓名成功 开始发送联系人号码")
                    ServiceManager.getDeviceService()
                        .sendData(
                            BleOrderManager.getWatchService()
                                .sendContactPhone(0, mModel!!.phone, mType)
                        )
                }
            }
            "设置联系人电话号码" -> {
                if (isSuccess) {
                    LogUtils.i(TAG, "发送联系人号码成功")

                } else {
                    LogUtils.i(TAG, "发送联系人号码失败")
                }
                // Runs on both outcomes, so the listener is unregistered once the sequence ends.
                clear()
            }
        }
    }

    private var mModel: ContactModel? = null
    private var mType: Int = 0
    fun setRttContact(model: ContactModel, type: Int) {
        LogUtils.i(TAG, "新设置联系人 type: ${type}  model: ${model}")
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_WRITE)
        mType = type
        mModel = model
        ServiceManager.getDeviceService()
            .sendData(BleOrderManager.getWatchService().sendContactName(0, mModel!!.name, mType))

    }

    private fun clear() {
        ServiceManager.getDeviceService().unregisterListener(mCallback)
        mModel = null
    }
}
