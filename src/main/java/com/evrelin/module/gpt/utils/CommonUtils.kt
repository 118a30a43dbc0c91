/*
 * Maps a note's template to its label and badge colour. Both when expressions cover every
 * ChatGptClassify value plus null, so a newly added enum value will not compile here until it is
 * given a label and a colour.
 */
package com.evrelin.module.gpt.utils

import android.graphics.Color
import com.evrelin.common.utils.StringUtils
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.module.gpt.R

/**
 * Labels and colours of the saved notes by the template they came from; a note of the free chat has no
 * template.
 */
object CommonUtils {

    /**
     * A null template, meaning a note from the free chat, gets the health chat title as its label.
     */
    fun getClassifyStr(classify: ChatGptClassify?): String {
        return StringUtils.getString(
            when (classify) {
                ChatGptClassify.CLASSIFY_SPORT -> R.string.gpt_create_sport_plan
                ChatGptClassify.CLASSIFY_DIET -> R.string.chat_gpt_health_diet
                ChatGptClassify.CLASSIFY_VIDEO_SCRIPT -> R.string.chat_gpt_short_video_script
                ChatGptClassify.CLASSIFY_TIKTOK_SCRIPT -> R.string.chat_gpt_tiktok_script
                ChatGptClassify.CLASSIFY_TITLE -> R.string.chat_gpt_title_generator
                ChatGptClassify.CLASSIFY_RED_BOOK -> R.string.chat_gpt_red_book_style
                ChatGptClassify.CLASSIFY_FACEBOOK_WORDS -> R.string.chat_gpt_facebook_ecommerce
                ChatGptClassify.CLASSIFY_INSTAGRAM -> R.string.chat_gpt_instagram_style
                ChatGptClassify.CLASSIFY_TRAVEL -> R.string.chat_gpt_travel
                ChatGptClassify.CLASSIFY_COMMERCE -> R.string.chat_gpt_ecommerce
                ChatGptClassify.CLASSIFY_REPORTS -> R.string.chat_gpt_weekly_daily_week
                null -> R.string.chat_gpt_health_title
            }
        )
    }

    /**
     * Some templates share a colour: the two script templates share one, and the three
     * social-style templates share another. Null gets its own blue. Color.parseColor reads these
     * #RRGGBB strings as opaque colours.
     */
    fun getClassifyColor(classify: ChatGptClassify?): Int {
        return Color.parseColor(
            when (classify) {
                ChatGptClassify.CLASSIFY_SPORT -> "#FF7300"
                ChatGptClassify.CLASSIFY_DIET -> "#3CC46E"
                ChatGptClassify.CLASSIFY_VIDEO_SCRIPT, ChatGptClassify.CLASSIFY_TIKTOK_SCRIPT -> "#9B59F6"
                ChatGptClassify.CLASSIFY_TITLE -> "#2F80ED"
                ChatGptClassify.CLASSIFY_RED_BOOK, ChatGptClassify.CLASSIFY_INSTAGRAM,
                ChatGptClassify.CLASSIFY_FACEBOOK_WORDS -> "#F2496B"
                ChatGptClassify.CLASSIFY_TRAVEL -> "#00B8D9"
                ChatGptClassify.CLASSIFY_COMMERCE -> "#F2B705"
                ChatGptClassify.CLASSIFY_REPORTS -> "#5B6B8C"
                null -> "#0A84FF"
            }
        )
    }
}
