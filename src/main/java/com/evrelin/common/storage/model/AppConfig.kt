/*
 * Holds two app-wide boolean settings, both false until set.
 */
package com.evrelin.common.storage.model

data class AppConfig(
    var isAgreePrivacy: Boolean = false, //是否同意隐私协议
    var isEnergyBall: Boolean = false //是否组件了小能球
) {
}
