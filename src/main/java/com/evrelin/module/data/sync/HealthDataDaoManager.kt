package com.evrelin.module.data.sync

import com.evrelin.module.data.DatabaseManager
import com.evrelin.module.data.dao.HealthDataDao
import com.evrelin.module.data.entity.HealthEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 健康数据的本地存取：the signed-in user's readings in the data module's store
 * (DatabaseManager.getUid()). Times are epoch seconds; a null or empty mac means every source.
 */
object HealthDataDaoManager {

    private val dao: HealthDataDao
        get() = DatabaseManager.getInstance().healthDataDao()

    /**
     * Readings of the type between start and end (both included), newest first when isDesc, at
     * most limit of them (0 = all).
     */
    suspend fun queryHealthData(
        type: Int, start: Long, end: Long, mac: String?, isDesc: Boolean, limit: Int,
    ): MutableList<HealthEntity> = withContext(Dispatchers.IO) {
        dao.query(DatabaseManager.getUid(), type, start, end, mac ?: "", isDesc, if (limit > 0) limit else -1)
            .toMutableList()
    }

    /** Readings of the type that lack one of the flags in state (1 OSS, 2 server), oldest first. */
    suspend fun queryNoUploadHealthData(type: Int, state: Int, mac: String?): MutableList<HealthEntity> =
        withContext(Dispatchers.IO) {
            dao.queryNoUpload(DatabaseManager.getUid(), type, state, mac ?: "").toMutableList()
        }

    /** Stores the readings and returns when they are stored. */
    suspend fun saveHealthData(vararg list: HealthEntity) {
        withContext(Dispatchers.IO) { saveHealthDataSync(*list) }
    }

    /** Stores the readings on the calling thread. */
    fun saveHealthDataSync(vararg list: HealthEntity) {
        if (list.isEmpty()) return
        dao.save(list.toList())
    }

    /** The value under key as a whole number (decimals dropped); a missing key reads as 0. */
    fun getValue(entity: HealthEntity, key: String = "value"): Int = entity.value.optInt(key, 0)

    /** The value under key with its decimals; a missing key reads as 0. */
    fun getValueF(entity: HealthEntity, key: String = "value"): Double = entity.value.optDouble(key, 0.0).let {
        if (it.isNaN()) 0.0 else it
    }
}
