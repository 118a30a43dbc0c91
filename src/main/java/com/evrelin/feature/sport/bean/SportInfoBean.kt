package com.evrelin.feature.sport.bean

/**
 * One cell of a sport record's figures (SportInfoAdapter): which figure ([type], one of the TYPE_
 * values, picks its icon and label), its value as shown, and its unit (none: no unit shown).
 */
data class SportInfoBean(
    val type: Int,
    val value: String,
    val unit: String? = null
) {
    companion object {
        const val TYPE_TIME = 1
        const val TYPE_CALORIE = 2
        const val TYPE_AVG_PACE = 3
        const val TYPE_AVG_SPEED = 4
        const val TYPE_AVG_STEP_FREQUENCY = 5
        const val TYPE_AVG_STRIDE = 6
        const val TYPE_STEP = 7
        const val TYPE_AVG_HEART = 8
        const val TYPE_CLIMB = 9
        const val TYPE_DECLINE = 10
    }
}
