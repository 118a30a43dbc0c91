package com.evrelin.common.network.entity.device.dial

/**
 * Colours and styles offered for a photo dial (DeviceService.getDialStyleNew).
 */
data class DialGalleryModule(
    var colorList: List<GalleryColorBean> = emptyList(),
    var styleList: List<GalleryStyleBean> = emptyList()
)
