package com.evrelin.common.network.entity.baidu

/**
 * The answer of Baidu's text translation API: error_code is "0" (or absent) on success, and
 * trans_result holds one source/translation pair per line.
 */
data class BaiduTranslate(
    var from: String = "",
    var to: String = "",
    var error_code: String = "0",
    var error_msg: String = "",
    var trans_result: List<TransResult> = emptyList()
) {
    data class TransResult(
        var src: String = "",
        var dst: String = ""
    )
}
