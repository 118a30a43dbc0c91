package com.evrelin.common.network.entity.device

/**
 * A style (time layout) for a custom photo dial (DeviceService.getCustomizeDialListSync);
 * isSelect is set locally for the picked one.
 */
data class DialStyleModel(
    var id: Int = 0,
    var imgUrl: String = "",
    var fileUrl: String = "",
    var isSelect: Boolean = false
)
