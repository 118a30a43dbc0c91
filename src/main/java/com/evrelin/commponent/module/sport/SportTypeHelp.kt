package com.evrelin.commponent.module.sport

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evrelin.commponent.R
import com.evrelin.commponent.module.data.SportData

/**
 * Sport types and their categories.
 *
 * A sport type is the id a record carries (SportData.type): the phone's own sports are 256 outdoor run,
 * 257 indoor run, 258 cycling and 259 walking; the watch's records carry its own ids (17 is its indoor run,
 * which has no track). Types are grouped into categories, the unit the lists, totals and the server work in:
 * 1001 running, 1002 walking, 1003 cycling (speed instead of pace), 1004 swimming (metres), 1005 outdoor
 * (hiking, climbing), 1006 fitness (strength by duration), 1007 ball games, 1008 other.
 */
object SportTypeHelp {

    const val CATEGORY_ALL = 0
    const val CATEGORY_RUN = 1001
    const val CATEGORY_WALK = 1002
    const val CATEGORY_CYCLE = 1003
    const val CATEGORY_SWIM = 1004
    const val CATEGORY_OUTDOOR = 1005
    const val CATEGORY_FITNESS = 1006
    const val CATEGORY_BALL = 1007
    const val CATEGORY_OTHER = 1008

    private class SportType(val id: Int, val category: Int, @StringRes val name: Int, val outdoor: Boolean)

    // Phone sports (256-259) and the watch's sport ids.
    private val types = listOf(
        SportType(256, CATEGORY_RUN, R.string.sport_type_outdoor_run, true),
        SportType(257, CATEGORY_RUN, R.string.sport_type_indoor_run, false),
        SportType(258, CATEGORY_CYCLE, R.string.sport_type_outdoor_cycle, true),
        SportType(259, CATEGORY_WALK, R.string.sport_type_outdoor_walk, true),
        SportType(1, CATEGORY_RUN, R.string.sport_type_outdoor_run, true),
        SportType(2, CATEGORY_WALK, R.string.sport_type_outdoor_walk, true),
        SportType(3, CATEGORY_CYCLE, R.string.sport_type_outdoor_cycle, true),
        SportType(4, CATEGORY_SWIM, R.string.sport_type_pool_swim, false),
        SportType(5, CATEGORY_SWIM, R.string.sport_type_open_water_swim, true),
        SportType(6, CATEGORY_OUTDOOR, R.string.sport_type_hiking, true),
        SportType(7, CATEGORY_OUTDOOR, R.string.sport_type_mountaineering, true),
        SportType(8, CATEGORY_RUN, R.string.sport_type_trail_run, true),
        SportType(9, CATEGORY_FITNESS, R.string.sport_type_strength_training, false),
        SportType(10, CATEGORY_FITNESS, R.string.sport_type_yoga, false),
        SportType(11, CATEGORY_FITNESS, R.string.sport_type_elliptical, false),
        SportType(12, CATEGORY_FITNESS, R.string.sport_type_rowing_machine, false),
        SportType(13, CATEGORY_FITNESS, R.string.sport_type_jump_rope, false),
        SportType(14, CATEGORY_BALL, R.string.sport_type_basketball, false),
        SportType(15, CATEGORY_BALL, R.string.sport_type_football, false),
        SportType(16, CATEGORY_BALL, R.string.sport_type_badminton, false),
        SportType(17, CATEGORY_RUN, R.string.sport_type_indoor_run, false),
        SportType(18, CATEGORY_CYCLE, R.string.sport_type_indoor_cycle, false),
        SportType(19, CATEGORY_BALL, R.string.sport_type_tennis, false),
        SportType(20, CATEGORY_BALL, R.string.sport_type_table_tennis, false),
    )

    private val typeMap = types.associateBy { it.id }

    private fun typeOf(type: Int): SportType? = typeMap[type]

    /** The category of a sport type; an unknown type is "other". */
    @JvmStatic
    fun getSportCategoryID(type: Int): Int = typeOf(type)?.category ?: CATEGORY_OTHER

    @StringRes
    @JvmStatic
    fun getSportIdName(type: Int): Int = typeOf(type)?.name ?: R.string.sport_type_other

    @StringRes
    @JvmStatic
    fun getCategoryIDName(categoryId: Int): Int = when (categoryId) {
        CATEGORY_ALL -> R.string.sport_category_all
        CATEGORY_RUN -> R.string.sport_category_run
        CATEGORY_WALK -> R.string.sport_category_walk
        CATEGORY_CYCLE -> R.string.sport_category_cycle
        CATEGORY_SWIM -> R.string.sport_category_swim
        CATEGORY_OUTDOOR -> R.string.sport_category_outdoor
        CATEGORY_FITNESS -> R.string.sport_category_fitness
        CATEGORY_BALL -> R.string.sport_category_ball
        else -> R.string.sport_category_other
    }

    /**
     * The sport types of a category, for SportConfig queries. Category 0 (all) gives an empty list, which a
     * SportConfig reads as "every type" (so records of types missing from the table are not left out).
     * Category 1008 (other) has no types in the table and gives an empty list too: its callers keep the
     * records whose category is other.
     */
    @JvmStatic
    fun getSportIdFromCategoryID(categoryId: Int): List<Int> {
        if (categoryId == CATEGORY_ALL) return emptyList()
        return types.filter { it.category == categoryId }.map { it.id }.distinct()
    }

    @DrawableRes
    @JvmStatic
    fun getSportCategoryIdIcon(categoryId: Int): Int = when (categoryId) {
        CATEGORY_RUN -> R.drawable.ic_sport_category_run
        CATEGORY_WALK -> R.drawable.ic_sport_category_walk
        CATEGORY_CYCLE -> R.drawable.ic_sport_category_cycle
        CATEGORY_SWIM -> R.drawable.ic_sport_category_swim
        CATEGORY_OUTDOOR -> R.drawable.ic_sport_category_outdoor
        CATEGORY_FITNESS -> R.drawable.ic_sport_category_fitness
        CATEGORY_BALL -> R.drawable.ic_sport_category_ball
        else -> R.drawable.ic_sport_category_other
    }

    /** The list icon of a sport type: its category's icon. */
    @DrawableRes
    @JvmStatic
    fun getSportTypeIcon(type: Int): Int = getSportCategoryIdIcon(getSportCategoryID(type))

    /** The background picture of a sport card (home page), per category. */
    @DrawableRes
    @JvmStatic
    fun getSportTypeToBgIcon(type: Int): Int = when (getSportCategoryID(type)) {
        CATEGORY_RUN -> R.drawable.ic_sport_type_bg_run
        CATEGORY_WALK -> R.drawable.ic_sport_type_bg_walk
        CATEGORY_CYCLE -> R.drawable.ic_sport_type_bg_cycle
        CATEGORY_SWIM -> R.drawable.ic_sport_type_bg_swim
        else -> R.drawable.ic_sport_type_bg_other
    }

    @JvmStatic
    fun isSportSwim(type: Int): Boolean = isSportSwimFromCategoryId(getSportCategoryID(type))

    @JvmStatic
    fun isSportSwimFromCategoryId(categoryId: Int): Boolean = categoryId == CATEGORY_SWIM

    /** A record of a training course (it names the course it followed). */
    @JvmStatic
    fun isCourse(sportData: SportData): Boolean {
        val course: SportCourseEntity? = sportData.courseRecord
        return course != null && course.courseId > 0
    }

    /** A course record from another source than the app's own courses: it has no detail page. */
    @JvmStatic
    fun isOtherCourse(sportData: SportData): Boolean =
        isCourse(sportData) && sportData.courseRecord.sourceType != 0

    /** Sports whose distance is counted in kilometres / miles (swimming counts metres). */
    @JvmStatic
    fun hasSportKm(type: Int): Boolean = hasSportKmFromCategoryId(getSportCategoryID(type))

    @JvmStatic
    fun hasSportKmFromCategoryId(categoryId: Int): Boolean = when (categoryId) {
        CATEGORY_RUN, CATEGORY_WALK, CATEGORY_CYCLE, CATEGORY_OUTDOOR -> true
        else -> false
    }

    /** Distance sports on foot show a pace; cycling shows a speed instead. */
    @JvmStatic
    fun hasAvgPace(type: Int): Boolean = hasSportKm(type) && getSportCategoryID(type) != CATEGORY_CYCLE

    @JvmStatic
    fun hasAvgSpeed(type: Int): Boolean = hasSportKm(type)

    /** Cadence and stride come from steps: sports on foot. */
    @JvmStatic
    fun hasAvgCadenceAndStride(type: Int): Boolean = when (getSportCategoryID(type)) {
        CATEGORY_RUN, CATEGORY_WALK, CATEGORY_OUTDOOR -> true
        else -> false
    }

    /** Climb and descent come from the altitude of a track: outdoor distance sports. */
    @JvmStatic
    fun hasClimb(type: Int): Boolean = hasSportKm(type) && typeOf(type)?.outdoor == true

    @JvmStatic
    fun hasDecline(type: Int): Boolean = hasClimb(type)
}
