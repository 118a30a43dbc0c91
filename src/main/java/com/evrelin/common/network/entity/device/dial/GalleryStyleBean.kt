/*
 * Describes one gallery style with immutable constructor values; only the body-declared isSelect
 * can change after construction.
 */
package com.evrelin.common.network.entity.device.dial

data class GalleryStyleBean(
    val name: String,
    val font: Int,
    val topImage: String,
    val middleImage: String,
    val bottomImage: String,
    val bottomFirmwareModuleId: Int
) {
    // Selection state; not part of equals/hashCode/toString
    var isSelect: Boolean = false
}
