/*
 * Builds the list of creation templates that the create screen offers, and can filter that list by
 * tab. It has two fixed catalogues of CreateTypeEntity: getCreateData and getOverseasCreateData.
 * They share most entries, but three entries differ in their first number, icon and title, while
 * reusing the same descriptions. Both methods filter the same way. Tab position 0 returns every
 * entry. Any other position goes through getClassify, which picks a single bit, and an entry is
 * kept only if its classify field contains that bit.
 */
package com.evrelin.module.gpt.viewmodel

import com.evrelin.common.base.BaseViewModel
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.entity.CreateTypeEntity

class CreateViewModel : BaseViewModel() {

    /**
     * A new list is built on every call, so the caller can change the returned list without
     * affecting later calls.
     */
    fun getCreateData(typePosition: Int): MutableList<CreateTypeEntity> {
        var result = mutableListOf<CreateTypeEntity>(
            CreateTypeEntity(
                1,
                5,
                R.drawable.ic_chat_health, R.string.chat_gpt_health_title,
                R.string.chat_gpt_health_des
            ),
            CreateTypeEntity(
                2,
                5,
                R.drawable.ic_chat_sports,
                R.string.gpt_create_sport_plan,
                R.string.chat_gpt_sports_des
            ),
            CreateTypeEntity(
                3,
                5,
                R.drawable.ic_chat_diet,
                R.string.chat_gpt_health_diet,
                R.string.chat_gpt_diet_des
            ),
            CreateTypeEntity(
                4,
                3,
                R.drawable.ic_chat_short,
                R.string.chat_gpt_short_video_script,
                R.string.chat_gpt_short_des
            ),
            CreateTypeEntity(
                5,
                1,
                R.drawable.ic_chat_red,
                R.string.chat_gpt_red_book_style,
                R.string.chat_gpt_style_des
            ),
            CreateTypeEntity(
                6,
                3,
                R.drawable.ic_chat_record,
                R.string.chat_gpt_weekly_daily_week,
                R.string.chat_gpt_record_des
            ),
            CreateTypeEntity(
                7,
                3,
                R.drawable.ic_chat_ecommerce,
                R.string.chat_gpt_ecommerce,
                R.string.chat_gpt_words_des
            ),
            CreateTypeEntity(
                8,
                1,
                R.drawable.ic_chat_generator,
                R.string.chat_gpt_title_generator,
                R.string.chat_gpt_generation_des
            ),
            CreateTypeEntity(
                9,
                5,
                R.drawable.ic_chat_travel,
                R.string.chat_gpt_travel,
                R.string.chat_gpt_travel_des
            ),
        )
        // Position 0 skips filtering and returns all nine entries in the order declared.
        if (typePosition != 0) {
            val classify = getClassify(typePosition)
            // This parses as (it.classify and classify) == classify. The mask is one bit, so this
            // tests whether that bit is set. For example, classify 5 (binary 101) passes masks 1
            // and 4 but fails mask 2, while classify 3 passes masks 1 and 2.
            result = result.filter { it.classify and classify == classify }.toMutableList()
        }
        return result
    }

    // Maps a tab position to the classify bit the entries are filtered by
    private fun getClassify(position: Int): Int {
        // Every position other than 1 and 2, including 3, negative values and larger values,
        // yields 4. This means an unexpected tab index still returns the entries that have bit 4
        // set, never an empty filter.
        return when (position) {
            1 -> 1
            2 -> 2
            else -> 4
        }
    }

    /**
     * Holds the same nine slots as getCreateData. The short-video, style and e-commerce entries
     * are swapped for versions with first numbers 10, 11 and 12 and their own icons and titles,
     * but the classify values in those slots are the same.
     */
    fun getOverseasCreateData(typePosition: Int): MutableList<CreateTypeEntity> {
        var result = mutableListOf<CreateTypeEntity>(
            CreateTypeEntity(
                1,
                5,
                R.drawable.ic_chat_health,
                R.string.chat_gpt_health_title,
                R.string.chat_gpt_health_des
            ),
            CreateTypeEntity(
                2,
                5,
                R.drawable.ic_chat_sports,
                R.string.gpt_create_sport_plan,
                R.string.chat_gpt_sports_des
            ),
            CreateTypeEntity(
                3,
                5,
                R.drawable.ic_chat_diet,
                R.string.chat_gpt_health_diet,
                R.string.chat_gpt_diet_des
            ),
            CreateTypeEntity(
                10,
                3,
                R.drawable.ic_tiktok,
                R.string.chat_gpt_tiktok_script,
                R.string.chat_gpt_short_des
            ),
            CreateTypeEntity(
                11,
                1,
                R.drawable.ic_chat_ins,
                R.string.chat_gpt_instagram_style,
                R.string.chat_gpt_style_des
            ),
            CreateTypeEntity(
                6,
                3,
                R.drawable.ic_chat_record,
                R.string.chat_gpt_weekly_daily_week,
                R.string.chat_gpt_record_des
            ),
            CreateTypeEntity(
                12,
                3,
                R.drawable.ic_chat_ecommerce,
                R.string.chat_gpt_facebook_ecommerce,
                R.string.chat_gpt_words_des
            ),
            CreateTypeEntity(
                8,
                1,
                R.drawable.ic_chat_generator,
                R.string.chat_gpt_title_generator,
                R.string.chat_gpt_generation_des
            ),
            CreateTypeEntity(
                9,
                5,
                R.drawable.ic_chat_travel,
                R.string.chat_gpt_travel,
                R.string.chat_gpt_travel_des
            ),
        )
        // This uses the same position-to-bit filtering as getCreateData, so one tab index gives
        // the same category in both catalogues.
        if (typePosition != 0) {
            val classify = getClassify(typePosition)
            result = result.filter { it.classify and classify == classify }.toMutableList()
        }
        return result
    }


}
