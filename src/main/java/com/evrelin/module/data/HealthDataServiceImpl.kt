package com.evrelin.module.data

import android.content.Context
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.DateUtil
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HealthDataService
import com.evrelin.module.data.entity.HealthEntity
import com.evrelin.module.data.sync.HealthDataDaoManager
import com.evrelin.module.data.sync.HealthDownloadManager
import com.evrelin.module.data.sync.HealthUpLoadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 健康数据服务（"/data/health/api"）：readings are stored under the signed-in user, queried through
 * HealthDownloadManager (local store, OSS day files, or the server's statistics) and uploaded by
 * HealthUpLoadManager.
 */
class HealthDataServiceImpl : HealthDataService {

    private val TAG = "HealthDataServiceImpl"

    private val upLoadManager = HealthUpLoadManager()

    override fun init(context: Context?) {}

    /** Stores the readings now, on the calling thread, as not yet uploaded unless they say so. */
    override fun saveData(list: List<HealthData>) {
        val uid = DatabaseManager.getUid()
        val now = System.currentTimeMillis() / 1000
        HealthDataDaoManager.saveHealthDataSync(*list.map { toEntity(it, uid, now) }.toTypedArray())
    }

    /** Removes the stored reading of oldData (same type, source and time) and stores newData. */
    override fun replaceData(oldData: HealthData, newData: HealthData) {
        val uid = DatabaseManager.getUid()
        DatabaseManager.getInstance().healthDataDao().delete(uid, oldData.type, oldData.mac, oldData.time)
        saveData(listOf(newData))
    }

    /**
     * Statistics configs ask the health server; the others read the store (which first fetches the
     * days' OSS files it lacks, when the config allows).
     */
    override suspend fun queryData(config: HealthConfig): List<HealthData> {
        if (config.isStatistics) {
            return HealthDownloadManager.requestHealthStatisticsData(config)
        }
        return HealthDownloadManager.requestHealthData(config).map { toHealthData(it) }
    }

    /** Start (00:00) of each day of time's month holding readings of the type. */
    override suspend fun queryDataDay(type: Int, time: Long, mac: String): List<Long> =
        withContext(Dispatchers.IO) {
            readingDays(type, DateUtil.getFirstDayOfMonth(time), DateUtil.getEndDayOfMonth(time), mac)
        }

    /** Start (the 1st, 00:00) of each month of time's year holding readings of the type. */
    override suspend fun queryDataMonth(type: Int, time: Long, mac: String): List<Long> =
        withContext(Dispatchers.IO) {
            readingDays(type, DateUtil.getFirstDayOfYear(time), DateUtil.getEndDayOfYear(time), mac)
                .map { DateUtil.getFirstDayOfMonth(it) }.distinct()
        }

    override suspend fun startUpload(mac: String?, types: IntArray) {
        if (types.isEmpty()) upLoadManager.startUpload(mac) else upLoadManager.startUpload(mac, types)
    }

    override suspend fun downloadOssData(startTime: Long, endTime: Long, type: Int) {
        HealthDownloadManager.downloadOssData(startTime, endTime, type)
    }

    /**
     * The days (00:00, oldest first) with readings of the type between start and end. Derived types
     * use their source's readings; a sleep reading from 12:00 on belongs to the next day's night.
     */
    private fun readingDays(type: Int, start: Long, end: Long, mac: String): List<Long> {
        val key = when (type) {
            10008 -> 10001
            10010 -> 10000
            else -> type
        }
        val from = if (key == 10005) DateUtil.addDay(start * 1000, -1) / 1000 else start
        val times = DatabaseManager.getInstance().healthDataDao()
            .queryTimes(DatabaseManager.getUid(), key, from, end, mac)
        LogUtils.d(TAG, "readingDays type=$type readings=${times.size}")
        return times.map { time ->
            if (key == 10005 && DateUtil.getHour(time) >= 12) {
                DateUtil.addDay(DateUtil.getDayStartTime(time) * 1000, 1) / 1000
            } else {
                DateUtil.getDayStartTime(time)
            }
        }.filter { it in start..end }.distinct().sorted()
    }

    private fun toEntity(data: HealthData, uid: Int, now: Long): HealthEntity = HealthEntity(
        0L, data.time, uid, data.mac, data.type, JSONObject(data.mainInfo.toString()),
        JSONObject(data.otherValue.toString()), data.syncState, now
    )

    private fun toHealthData(entity: HealthEntity): HealthData = HealthData(
        entity.time, entity.type, entity.mac, entity.value, entity.otherValue, entity.syncState
    )
}
