/*
 * Maps a sport type code to drawable resources: 258 and 259 each get their own start-marker and
 * type icons, and every other value falls back to a shared default.
 */
package com.evrelin.feature.sport.trail

import com.evrelin.feature.sport.R

/**
 * @Description 运动细项
 */
object TrailUtils {
    @JvmStatic
    fun getSportTrailImg(sportType: Int): Int {
        return when (sportType) {
            258 -> R.drawable.ic_map_sport_s2
            259 -> R.drawable.ic_map_sport_s1
            else -> R.drawable.ic_map_sport_s
        }
    }
    @JvmStatic
    fun getSportTypeTrailImg(sportType: Int): Int {
        return when (sportType) {
            258 -> R.drawable.ic_trail_type_riding
            259 -> R.drawable.ic_trail_type_step
            else -> R.drawable.ic_trail_type_run
        }
    }
}
