/*
 * Holds one watch command: its type tag, payload bytes and split settings, of which only splitNum
 * can change.
 */
package com.evrelin.commponent.module.ble

data class BleOrderModel(
    val type:String,
    val bytes:ByteArray,
    val isSplit:Boolean=true,
    var splitNum:Int=0,
)
