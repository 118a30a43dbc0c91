package com.evrelin.commponent.module.data

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 健康数据服务（"/data/health/api"，实现在 module.data）：本地存取、按月/日找有数据的时间、上传与下载。
 * Times are in seconds. Callers go through HiDataManager.
 */
interface HealthDataService : IProvider {

    fun saveData(list: List<HealthData>)

    /** Replaces a stored record (same type and time) with a new one. */
    fun replaceData(oldData: HealthData, newData: HealthData)

    suspend fun queryData(config: HealthConfig): List<HealthData>

    /** Start times of the days of time's month that hold data of the type. */
    suspend fun queryDataDay(type: Int, time: Long, mac: String): List<Long>

    /** Start times of the months of time's year that hold data of the type. */
    suspend fun queryDataMonth(type: Int, time: Long, mac: String): List<Long>

    /** Uploads the records not yet uploaded, of the given types (all types when empty). */
    suspend fun startUpload(mac: String?, types: IntArray)

    /** Downloads the records of the type between startTime and endTime into the local store. */
    suspend fun downloadOssData(startTime: Long, endTime: Long, type: Int)
}
