package com.evrelin.common.network.entity.device.dial

/**
 * The modules a custom dial starts with (DeviceService.getDefaultModule).
 */
data class DialDefModule(
    var big: DialModule? = null,
    var small: List<DialModule> = emptyList()
)
