package com.evrelin.commponent.module.tts

/**
 * Speech recognition results; every implementation takes the texts as non-null.
 */
interface AsrCallback {
    fun onProcess(text: String)
    fun onComplete(content: String)
    fun onFail(code: Int, msg: String)
}
