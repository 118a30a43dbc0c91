/*
 * Holds a status code and an optional audio string.
 */
package com.evrelin.module.tts.socket.bean

data class Data(
    val status: Int,
    val audio: String?
)
