/*
 * Reply wrapper holding a code, a sid and an optional Data payload.
 */
package com.evrelin.module.tts.socket.bean

data class JsonParse(
    val code: Int,
    val sid: String,
    val `data`: Data?
)
