/*
 * Hands out the watch command service, looked up by route path on first use and then cached.
 */
package com.evrelin.commponent.module.ble

import com.evrelin.commponent.ServiceManager

object BleOrderManager {
    private val service: BleWatchService by lazy {
        ServiceManager.getService("/ble/watch/api") as BleWatchService
    }

    @JvmStatic
    fun getWatchService(): BleWatchService = service
}
