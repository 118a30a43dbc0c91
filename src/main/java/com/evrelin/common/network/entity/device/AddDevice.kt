package com.evrelin.common.network.entity.device

/**
 * Every field is a non-null String, so each one must be given when the object is built.
 */
data class AddDevice(
    var bluetoothName: String,  //蓝牙名字
    var code: String,           //绑定的验证码/
    var locale: String,         //用户的语言
    var mac: String,            //外设的MAC
    var version: String,          //外设固件的版本
    var supports: String          // 其他协议上传 例如 0-3-4-5-6-

)
