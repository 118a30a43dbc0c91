package com.evrelin.common.network.entity.device

/**
 * A style (time layout) for a custom photo dial (DeviceService.getCustomizeDialListSync);
 * isSelect is set locally for the picked one.
 */
data class DialStyleModel(
    var id: Int = 0,
    var imgUrl: String = "",
    var fileUrl: String = "",
    // time colour as "r,g,b" (e.g. "255,128,0") and the watch font number, sent with the custom dial
    var color: String = "",
    var font: Int = 0,
    var isSelect: Boolean = false
)
