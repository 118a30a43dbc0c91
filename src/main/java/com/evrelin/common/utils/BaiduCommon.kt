/*
 * Keeps client ID and secret constants for a text-to-speech service and a map service. Only one
 * map pair is exposed, through clientId and clientSecret, and only one TTS pair, through clientIdT
 * and clientSecretT.
 */
package com.evrelin.common.utils

object BaiduCommon {
    private const val TTS_CLIENT_ID = "YOUR_TTS_CLIENT_ID"
    private const val TTS_CLIENT_ID_TEST = "YOUR_TTS_CLIENT_ID_TEST"
    const val MAP_CLIENT_ID = "YOUR_MAP_CLIENT_ID"
    private const val MAP_CLIENT_ID_OVER = "YOUR_MAP_CLIENT_ID_OVER"

    private const val TTS_CLIENT_SECRET = "YOUR_TTS_CLIENT_SECRET"
    private const val TTS_CLIENT_SECRET_TEST = "YOUR_TTS_CLIENT_SECRET_TEST"
    const val MAP_CLIENT_SECRET = "YOUR_MAP_CLIENT_SECRET"
    private const val MAP_CLIENT_SECRET_OVER = "YOUR_MAP_CLIENT_SECRET_OVER"

    /**
     * These are plain vals set once when the object is initialised, so they always read the same
     * strings as MAP_CLIENT_ID and MAP_CLIENT_SECRET.
     */
    val clientId = MAP_CLIENT_ID
    val clientSecret = MAP_CLIENT_SECRET

    val clientIdT = TTS_CLIENT_ID
    val clientSecretT = TTS_CLIENT_SECRET
}
