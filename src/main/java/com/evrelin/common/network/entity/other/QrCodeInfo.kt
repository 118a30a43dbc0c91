package com.evrelin.common.network.entity.other

/**
 * What a scanned help QR code points to (WearFitService.qrcode): type 1 means content is the
 * text of an H5 page, any other type means content is a URL; title is the page title.
 */
class QrCodeInfo {
    @JvmField
    var type: Int = 0

    @JvmField
    var title: String? = null

    @JvmField
    var content: String? = null
}
