package com.evrelin.feature.sport.utils

import com.evrelin.common.storage.CacheManager

/**
 * The user's choices for the track replay (SportDynamicTrailActivity), kept in the cache: map
 * style, track style and background music. [CustomEntity.musicUrl] is "" before any choice (the
 * first track is then taken) and "null" for no music.
 */
object CustomTrailManager {

    private const val KEY_CUSTOM_TRAIL = "custom_trail_entity"

    data class CustomEntity(
        var mapType: Int = 0,
        var trailType: Int = 0,
        var musicUrl: String = ""
    )

    /** The saved choices, or the defaults (standard map, first track style, no choice of music). */
    @JvmStatic
    fun getCustomEntity(): CustomEntity =
        CacheManager.getData(KEY_CUSTOM_TRAIL, CustomEntity::class.java) ?: CustomEntity()

    @JvmStatic
    fun saveCustomEntity(entity: CustomEntity) {
        CacheManager.saveData(KEY_CUSTOM_TRAIL, entity)
    }
}
