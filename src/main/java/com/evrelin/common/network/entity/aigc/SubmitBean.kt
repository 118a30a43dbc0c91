package com.evrelin.common.network.entity.aigc

/**
 * A request to generate dial images: the prompt, the style, the size "WxH" and how many.
 */
data class SubmitBean(
    var prompt: String = "",
    var style: String = "",
    var size: String = "",
    var n: Int = 1
)
