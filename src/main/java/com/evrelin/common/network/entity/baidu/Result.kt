package com.evrelin.common.network.entity.baidu

/**
 * The answer of Baidu's AIGC chat call (GptService.genAudio): code 0 on success, the reply text
 * and, when one was made, the URL of its audio.
 */
data class Result(
    var code: Int = 0,
    var msg: String = "",
    var text: String = "",
    var audioUrl: String = ""
)
