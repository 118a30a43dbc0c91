/*
 * Stores, reads and uploads sport sessions through the Room sport DAO. Each session becomes one
 * row: its statistics go in columns, its extra data in the expand JSON, and the whole session in
 * the detail JSON; toSportData rebuilds it from detail and then overwrites the fields from the
 * columns. A row's owner comes from ownerOf, and every query uses DatabaseManager.getUid().
 * querySportData can first copy sessions from OSS files into the store, so the read that follows
 * includes them.
 */
package com.evrelin.module.data

import android.content.Context
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse
import com.evrelin.commponent.module.data.SportConfig
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.data.SportDataService
import com.evrelin.commponent.module.sport.SportOtherEntity
import com.evrelin.module.data.entity.SportEntity
import com.evrelin.module.data.entity.SportOssUploadBean
import com.evrelin.module.data.sync.OssManager
import com.evrelin.module.data.sync.SportUploadManager
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 运动数据服务（"/data/sport/api"）：sessions are stored under their owner (the session's uid, else
 * the signed-in user's), with their statistics and sample lists, and uploaded by SportUploadManager.
 */
class SportDataServiceImpl : SportDataService {

    private val TAG = "SportDataServiceImpl"

    /** syncState flag of a phone session still running. */
    private val RUNNING = 0x40

    private val gson = Gson()

    /**
     * A getter rather than a stored field, so each call goes to the store that is open at that
     * moment.
     */
    private val dao get() = DatabaseManager.getInstance().sportDataDao()

    override fun init(context: Context?) {}

    override fun saveSportData(data: SportData) {
        dao.save(toEntity(data))
    }

    override fun replaceSportData(data: SportData) {
        val entity = toEntity(data)
        // Delete and save use the same owner, mac and start time, so any earlier row with that key
        // is replaced.
        dao.delete(entity.uid, entity.mac, entity.time)
        dao.save(entity)
    }

    override fun deleteSportData(list: List<SportData>) {
        // Uses the same owner and mac rules as toEntity, so it matches the rows that were saved.
        list.forEach { dao.delete(ownerOf(it), it.mac ?: "", it.startTime) }
    }

    /**
     * With isQueryOss, the sessions in the config's OSS files that are not stored yet are stored
     * first (as uploaded); then the store is read.
     */
    override suspend fun querySportData(config: SportConfig): List<SportData> = withContext(Dispatchers.IO) {
        if (config.isQueryOss) config.ossPathList.forEach { fetchOssSession(it) }
        // An empty type list or state list means no filter on it. A limit of 0 or less is passed
        // as -1.
        dao.query(
            DatabaseManager.getUid(), config.startDate, config.endDate,
            config.type.isEmpty(), config.type, config.synStateList.isEmpty(), config.synStateList,
            config.isDesc, if (config.limit > 0) config.limit else -1
        ).map { toSportData(it) }
    }

    override suspend fun queryAllSportCount(config: SportConfig): Long = withContext(Dispatchers.IO) {
        // Returns the DAO's summed duration, with the RUNNING flag passed through.
        dao.sumDuration(
            DatabaseManager.getUid(), config.startDate, config.endDate, config.type.isEmpty(), config.type, RUNNING
        )
    }

    override suspend fun requestUncompletedData(): List<SportData> = withContext(Dispatchers.IO) {
        // Keeps only rows flagged RUNNING whose mac is "Phone".
        dao.queryWithFlag(DatabaseManager.getUid(), RUNNING).filter { it.mac == "Phone" }.map { toSportData(it) }
    }

    override suspend fun uploadSportData(data: SportData): SportUploadRecordResponse? =
        withContext(Dispatchers.IO) { SportUploadManager.uploadSingleSportData(toEntity(data)) }

    override suspend fun execUploadDeviceSportData() {
        withContext(Dispatchers.IO) { SportUploadManager.execUpload(DatabaseManager.getUid()) }
    }

    /** Stores the session in the OSS file at path (an address as the server lists it), unless stored. */
    private fun fetchOssSession(path: String) {
        val name = if (path.startsWith(OssManager.OSS_URL)) {
            path.removePrefix(OssManager.OSS_URL)
        } else if (path.contains("://")) {
            path.substringAfter("://").substringAfter("/")
        } else {
            path.removePrefix("/")
        }
        val text = OssManager.downloadOssFile(name)
        // An empty download is skipped without an error.
        if (text.isEmpty()) return
        try {
            val bean = gson.fromJson(text, SportOssUploadBean::class.java) ?: return
            val uid = DatabaseManager.getUid()
            // Sessions marked upload == 1 are stored with syncState 3, all others with 1. The
            // owner is the current uid.
            val data = bean.toSportData(uid.toString(), if (bean.upload == 1) 3 else 1)
            // Skips the file if a row with the same uid and start time already has the same mac.
            if (dao.hasData(uid, data.startTime).none { it.mac == data.mac }) {
                dao.save(toEntity(data))
            }
        } catch (e: Exception) {
            // Parse or save failures are logged and swallowed, so one bad file does not stop
            // querySportData.
            LogUtils.e(TAG, "OSS sport file $name unreadable: ${e.message}")
        }
    }

    /**
     * Examples: " 42" gives 42, while "0", "abc" or null fall back to the current uid.
     */
    private fun ownerOf(data: SportData): Int =
        data.uid?.trim()?.toIntOrNull()?.takeIf { it != 0 } ?: DatabaseManager.getUid()

    private fun toEntity(data: SportData): SportEntity = SportEntity(
        0L, ownerOf(data), data.mac ?: "", data.type, data.startTime, data.duration.toLong(),
        data.distance, data.step, data.kcal, data.syncState,
        JSONObject(gson.toJson(data.otherEntity ?: SportOtherEntity())),
        JSONObject(gson.toJson(data)),
        System.currentTimeMillis() / 1000
    )

    private fun toSportData(entity: SportEntity): SportData {
        val data = try {
            gson.fromJson(entity.detail.toString(), SportData::class.java)
        } catch (e: Exception) {
            null
        } ?: SportData()
        data.uid = entity.uid.toString()
        data.mac = entity.mac
        data.type = entity.type
        data.startTime = entity.time
        data.duration = entity.duration.toInt()
        data.distance = entity.distance
        data.step = entity.step
        data.kcal = entity.kcal
        data.syncState = entity.syncState
        data.otherEntity = try {
            gson.fromJson(entity.expand.toString(), SportOtherEntity::class.java)
        } catch (e: Exception) {
            null
        } ?: SportOtherEntity()
        return data
    }
}
