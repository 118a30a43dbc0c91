package com.evrelin.feature.translate.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One utterance of the conversation translate: what was said ([beforeStr]), on which side ([isLeft]),
 * the target language ([afterCode]) and, once it arrives, the translation ([afterStr]; "-1" = failed).
 */
data class TalkEntity(
    val id: Long,
    val beforeStr: String,
    val isLeft: Boolean,
    val afterCode: String
) : MultiItemEntity {

    var afterStr: String = ""

    @Transient
    var isPlaying: Boolean = false

    /**
     * TalkAdapter: 0 = left speaker's row, 1 = right speaker's row.
     */
    override val itemType: Int
        get() = if (isLeft) 0 else 1
}
