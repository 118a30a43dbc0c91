/*
 * Keeps one weight target under a single cache key, tagged with the current user's token so that
 * getTarget returns it only to that user.
 */
package com.evrelin.feature.health.weight

import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil

object WeightTargetMgr {
    private const val CACHE_KEY = "weight_target"

    /**
     * first and target are tenths of a kilogram; createTime is the start of the day of saving.
     */
    data class WeightTarget(
        val token: String,
        var first: Int,
        var target: Int,
        val createTime: Long,
    ) {
        val isGain: Boolean
            get() {
                // True only when the target is above the start; an equal pair does not count as a
                // gain.
                return target - first > 0
            }
    }

    fun saveTarget(
        first: Int,
        target: Int,
    ) {
        val token = UserDao.getToken()
        val todayStartTime = DateUtil.getDayStartTime()
        // Replaces any earlier target, including one saved under another token.
        CacheManager.saveData(
            CACHE_KEY,
            WeightTarget(
                token,
                first,
                target,
                todayStartTime
            )
        )
    }

    fun getTarget(): WeightTarget? {
        val token = UserDao.getToken()
        val data = CacheManager.getData(CACHE_KEY, WeightTarget::class.java)
        if (data == null) {
            return null
        }
        // Only return the target saved for the current user
        return if (data.token == token) data else null
    }
}
