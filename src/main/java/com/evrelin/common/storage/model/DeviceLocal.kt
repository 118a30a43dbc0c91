/*
 * Holds raw device bytes and an optional screen; each support check tests one bit of byte8.
 */
package com.evrelin.common.storage.model

class DeviceLocal {

    var deviceScreen: DeviceScreen? = null
    var byte6 = 0
    var byte7 = 0
    var byte8 = 0

    val platform: Int
        get() = byte6

    /**
     * For example, byte8 = 0x21 makes supportDouble and supportFileTrans true.
     */
    fun supportDouble(): Boolean {
        return byte8 and 0x01 != 0
    }

    fun supportNewAliCode(): Boolean {
        return byte8 and 0x04 != 0
    }

    fun supportPressure(): Boolean {
        return byte8 and 0x10 != 0
    }

    fun supportFileTrans(): Boolean {
        return byte8 and 0x20 != 0
    }

}
