package com.evrelin.common.network.entity.aigc

/**
 * A sample dial of the AI dial generator (AiGcService.getAiGcStyle): its name, preview and the
 * prompt and style it was made with.
 */
data class AiDialBean(
    var id: Int = 0,
    var name: String = "",
    var imgUrl: String = "",
    var prompt: String = "",
    var style: String = ""
)
