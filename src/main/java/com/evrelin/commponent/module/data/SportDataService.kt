package com.evrelin.commponent.module.data

import com.alibaba.android.arouter.facade.template.IProvider
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse

/**
 * 运动数据服务（"/data/sport/api"，实现在 module.data）：运动记录的本地保存、查询、删除与上传。
 * A phone session still running carries syncState flag 0x40. Times are epoch seconds.
 * Callers go through HiDataManager.
 */
interface SportDataService : IProvider {

    /** Stores a finished session (phone or watch) locally, to be uploaded later. */
    fun saveSportData(data: SportData)

    /** Stores the session in place of the stored one with the same source and start time. */
    fun replaceSportData(data: SportData)

    /** Removes the stored sessions with the same sources and start times. */
    fun deleteSportData(list: List<SportData>)

    /** Stored sessions matching the config (after fetching the config's OSS files, if any). */
    suspend fun querySportData(config: SportConfig): List<SportData>

    /** Seconds of finished sport started in the config's range, of its types. */
    suspend fun queryAllSportCount(config: SportConfig): Long

    /** Phone sessions that were started and not finished (flag 0x40), newest first. */
    suspend fun requestUncompletedData(): List<SportData>

    /** Uploads one session (OSS file, then the server's record); the server's answer, or null. */
    suspend fun uploadSportData(data: SportData): SportUploadRecordResponse?

    /** Uploads every stored session not yet uploaded. */
    suspend fun execUploadDeviceSportData()
}
