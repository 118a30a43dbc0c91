/*
 * Declares the Retrofit calls for a user's schedule entries: saving, paging the newest relative to
 * a client time, listing a start-to-end range, reading one by id and deleting. Each call is a
 * suspend function returning the BaseResult envelope, so callers run it from a coroutine and
 * unwrap the result.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.schedule.ScheduleModel
import com.evrelin.common.network.entity.schedule.ScheduleMonthModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ScheduleService {
    @POST("schedule/userSchedule/save")
    suspend fun addSchedule(
        @Body bean: ScheduleModel,
    ): BaseResult<Long>

    @GET("schedule/userSchedule/listByLatest")
    suspend fun getDayScheduleList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("currentTime") currentTime: Long,
    ): BaseResult<List<ScheduleModel>>

    @GET("schedule/userSchedule/listByMonth")
    suspend fun getMonthScheduleList(
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long,
    ): BaseResult<List<ScheduleMonthModel>>


    @GET("schedule/userSchedule/getDetail")
    suspend fun getScheduleDetail(
        @Query("scheduleId") scheduleId: Long
    ): BaseResult<ScheduleModel>

    /**
     * The caller passes the whole target, including any id, as the URL. Retrofit resolves it
     * against the base URL in place of a fixed path. No body parameter is declared.
     */
    @POST
    suspend fun deleteSchedule(@Url url: String): BaseResult<String>
}
