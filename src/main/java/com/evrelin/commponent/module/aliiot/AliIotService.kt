/*
 * An ARouter IProvider contract for Alibaba IoT: device ternary info, parsing raw device bytes,
 * connection control and Alipay codes.
 */
package com.evrelin.commponent.module.aliiot

import com.alibaba.android.arouter.facade.template.IProvider
import com.evrelin.common.storage.model.DeviceModel

interface AliIotService : IProvider {
    fun getTernaryInfo(deviceModel: DeviceModel, deviceVersion: String)
    fun parseDeviceData(data: ByteArray)
    fun initAliiot()

    fun disConnectIot()

    fun aliCodeUpData(uuid: ByteArray)

    fun aliCodeDisconnect()

    /**
     * 开启支付宝付款码
     */
    fun beginAliPayCode()
}
