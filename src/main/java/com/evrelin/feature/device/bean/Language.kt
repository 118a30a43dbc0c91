package com.evrelin.feature.device.bean

/**
 * A watch language: its Chinese name, its name in itself (shown in the list) and the watch's language id.
 */
data class Language(
    val zh_lg: String,
    val languages: String,
    val languageId: String
)
