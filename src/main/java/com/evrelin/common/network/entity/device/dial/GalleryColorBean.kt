package com.evrelin.common.network.entity.device.dial

/**
 * Equal name and RGB values mean equal beans, whatever their isSelect.
 */
data class GalleryColorBean(
    val name: String,
    val rgbR: Int,
    val rgbG: Int,
    val rgbB: Int
) {
    // Selection state; not part of equals/hashCode/toString
    var isSelect: Boolean = false
}
