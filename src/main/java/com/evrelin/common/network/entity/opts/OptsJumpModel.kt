package com.evrelin.common.network.entity.opts

import java.io.Serializable

/**
 * Where an advert, card or QR code leads (MIDJump.advJump): jumpType 0 an outside link (jumpInfo
 * the URL), 1 an app page (jumpInfo the page id), 3 a dial's detail (extendInfo the dial id), 7 an
 * in-app H5 page; extendInfo carries the extra argument. Serializable, as it is passed in an
 * Intent.
 */
data class OptsJumpModel(
    var jumpType: Int = 0,
    var jumpInfo: String? = null,
    var extendInfo: String? = null
) : Serializable
