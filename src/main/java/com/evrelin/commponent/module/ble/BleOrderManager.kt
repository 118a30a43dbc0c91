package com.evrelin.commponent.module.ble

import com.evrelin.commponent.ServiceManager

object BleOrderManager {
    @JvmStatic
    val watchService: BleWatchService by lazy {
        ServiceManager.getService("/ble/watch/api") as BleWatchService
    }
}
