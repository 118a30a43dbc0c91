package com.evrelin.common.network.entity.qibla

/**
 * Verses of the Quran (ReligionService.getQuranText): chapter and verse, the Arabic text and its
 * translation.
 */
data class ReligionKoranList(
    var list: List<Verse> = emptyList()
) {
    data class Verse(
        var chapter: Int = 0,
        var verse: Int = 0,
        var text: String = "",
        var translation: String = ""
    )
}
