package com.evrelin.commponent.module.tts

/**
 * All text arguments are nullable, so implementations must handle null.
 */
interface AsrCallback {
    fun onProcess(text: String?)
    fun onComplete(content: String?)
    fun onFail(code: Int, msg: String?)
}
