/*
 * Maps a user level number to the drawable resource id of its grade badge.
 */
package com.evrelin.feature.user

import kotlin.jvm.JvmStatic

object GradeImgUtils {
    /**
     * JvmStatic lets Java callers invoke getUserGradImg directly on GradeImgUtils.
     */
    @JvmStatic
    fun getUserGradImg(level: Int): Int {
        // Levels 1 through 18 each pick their own drawable. Any other value, including 0,
        // negatives and 19 or more, falls back to ic_user_lv1, so a valid id is always returned.
        // For example, 25 yields ic_user_lv1.
        return when (level) {
            1 -> R.drawable.ic_user_lv1
            2 -> R.drawable.ic_user_lv2
            3 -> R.drawable.ic_user_lv3
            4 -> R.drawable.ic_user_lv4
            5 -> R.drawable.ic_user_lv5
            6 -> R.drawable.ic_user_lv6
            7 -> R.drawable.ic_user_lv7
            8 -> R.drawable.ic_user_lv8
            9 -> R.drawable.ic_user_lv9
            10 -> R.drawable.ic_user_lv10
            11 -> R.drawable.ic_user_lv11
            12 -> R.drawable.ic_user_lv12
            13 -> R.drawable.ic_user_lv13
            14 -> R.drawable.ic_user_lv14
            15 -> R.drawable.ic_user_lv15
            16 -> R.drawable.ic_user_lv16
            17 -> R.drawable.ic_user_lv17
            18 -> R.drawable.ic_user_lv18
            else -> R.drawable.ic_user_lv1
        }
    }
}
