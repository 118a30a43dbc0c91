package com.evrelin.feature.translate.entity

/**
 * A language of the translate screens: [id] is the app's own number (LanguageDataMgr), [languageCode]
 * the ISO code the translation and speech services take.
 */
data class LanguageEntity(val id: Int, val languageCode: String) {

    /**
     * The code the speech recognition takes (language-REGION).
     */
    val aliAsrCode: String
        get() = when (languageCode) {
            "zh" -> "zh-CN"
            "en" -> "en-US"
            "ru" -> "ru-RU"
            "ar" -> "ar-SA"
            "es" -> "es-ES"
            "id" -> "id-ID"
            "de" -> "de-DE"
            "vi" -> "vi-VN"
            "ja" -> "ja-JP"
            "ko" -> "ko-KR"
            else -> languageCode
        }

    /**
     * The code of the Baidu translation service.
     */
    val baiduCode: String
        get() = when (languageCode) {
            "ar" -> "ara"
            "es" -> "spa"
            "vi" -> "vie"
            "ja" -> "jp"
            "ko" -> "kor"
            else -> languageCode
        }
}
