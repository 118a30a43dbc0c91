package com.evrelin.common.network.entity.device.dial

/**
 * The function modules offered for custom dials (DeviceService.getListFunction), in their two
 * sizes.
 */
data class DialModuleList(
    var bigList: List<DialModule> = emptyList(),
    var smallList: List<DialModule> = emptyList()
)
