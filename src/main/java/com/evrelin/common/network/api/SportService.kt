/*
 * Declares the Retrofit calls for yearly goals, sport records and statistics, system playlists,
 * week reports and post-workout feelings, grouped under the userGoal, sportRecord, systemFavorites
 * and sportReport path prefixes. Each call is a suspend function returning the BaseResult
 * envelope. Nullable category parameters default to null, and Retrofit leaves a query parameter
 * out of the URL when its value is null, so omitting the category sends no category key at all.
 * The monthly statistics call shares the name getSportTypeList with the type-list call, and Kotlin
 * picks between them by the arguments given. settingGoalType and getHistoryGoal send the same body
 * type to the same path.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.goal.GoalBean
import com.evrelin.common.network.entity.goal.GoalCountBean
import com.evrelin.common.network.entity.goal.GoalHistoryBean
import com.evrelin.common.network.entity.goal.GoalStatisticsBean
import com.evrelin.common.network.entity.goal.GoalTypeDetailBan
import com.evrelin.common.network.entity.goal.SettingGoalBean
import com.evrelin.common.network.entity.sport.SportAlbumInfoBean
import com.evrelin.common.network.entity.sport.SportDownloadRecordBean
import com.evrelin.common.network.entity.sport.SportFeaturedPlayBean
import com.evrelin.common.network.entity.sport.SportMonthStatistics
import com.evrelin.common.network.entity.sport.SportTotalStatistics
import com.evrelin.common.network.entity.sport.SportTypeModel
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Makes Kotlin write generic parameter types such as List<Any> and Map<String, Any> into the Java
 * signatures without wildcards. Retrofit reads those signatures by reflection and rejects wildcard
 * parameter types.
 */
@JvmSuppressWildcards
interface SportService {
//    获取目标列表
    @GET("userGoal/listGoal")
    suspend fun getGoalList(): BaseResult<List<GoalBean>>

//    获取目标历史
    @GET("userGoal/historicalGoal")
    suspend fun getGoalHistory(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResult<List<GoalHistoryBean>>

//    分享目标
    @GET("userGoal/shareGoal")
    suspend fun getShareGoal(@Query("year") year: Int): BaseResult<List<GoalBean>>

//    设置目标类型
    @POST("userGoal/settingGoalType")
    suspend fun settingGoalType(@Body body: SettingGoalBean): BaseResult<String>

//   设置历史目标
    @POST("userGoal/settingGoalType")
    suspend fun getHistoryGoal(@Body body: SettingGoalBean): BaseResult<String>
  //    获取统计数据
    @GET("userGoal/statisticsDataYear")
    suspend fun getStatisticsData(@Query("goalType") goalType: Int): BaseResult<GoalStatisticsBean>
//    达成目标统计
    @GET("userGoal/countGoal")
    suspend fun countGoal():BaseResult<List<GoalCountBean>>

//    删除目标
    @POST("userGoal/deleteGoalType")
    suspend fun deleteGoalType(@Body body: Map<String, Int>): BaseResult<Boolean>

//  获取目标历史详情
    @GET("userGoal/gettingGoalType")
    suspend fun getGoalType(@Query("goalType") goalType: Int,@Query("year") year: Int): BaseResult<GoalTypeDetailBan>
    /**
     * 获取运动类型列表
     */
    @GET("sportRecord/listSportType")
    suspend fun getSportTypeList(): BaseResult<List<SportTypeModel>>


    /**
     * 获取运动列表
     */
    @GET("sportRecord/history")
    suspend fun getHistoryList(@Query("sportCategory") sportCategoryId: Int?=null, @Query("dayNo") dayNo: Int): BaseResult<List<SportDownloadRecordBean>>



    /**
     * 获取运动统计信息
     */
    @GET("sportRecord/statistics/month")
    suspend fun getSportTypeList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sportCategory") sportCategoryId: Int? = null,
        @Query("dayNo") dayNo: Int
    ): BaseResult<SportMonthStatistics>

    /**
     * 获取运动总统计信息
     */
    @GET("sportRecord/statistics/total")
    suspend fun getSportTotal(
        @Query("sportCategoryId") sportCategoryId: Int? = null
    ): BaseResult<SportTotalStatistics>

    //获取用户上传单条运动
    @POST("sportRecord/submitRecord")
    suspend fun uploadSingleSport(
        @Query("appTime") appTime: Long,
        @Body body: Any
    ): BaseResult<SportUploadRecordResponse>
    //保存运动信息
    @POST("sportRecord/saveRecord")
    suspend fun uploadBatchSport(
        @Query("appTime") appTime: Long,
        @Body body: List<Any>
    ): BaseResult<Any>

    /**
     * Pages through the system playlists. The result is one SportFeaturedPlayBean, not a list, so
     * the page's entries are read from inside that bean.
     */
    @GET("systemFavorites/list")
    suspend fun getSportFeaturedPlayList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<SportFeaturedPlayBean>

    /**
     * The id fills the {id} segment of the path. Callers that omit paging request page 1 with size
     * 200, because Kotlin fills these defaults before the call reaches Retrofit.
     */
    @GET("systemFavorites/getInfo/{id}")
    suspend fun getPlaylistInformation(
        @Path("id") id: Long,
        @Query("pageNum") pageNum: Int=1,
        @Query("pageSize") pageSize: Int=200
    ): BaseResult<SportAlbumInfoBean>

    /**
     * Day numbers and start and end times are all sent as Int, together with the time zone as a
     * string and the step target. The report comes back as a plain string inside BaseResult.
     */
    @GET("sportReport/getWeekReport")
    suspend fun getWeekReport(
        @Query("dayNoStart") dayNoStart: Int,
        @Query("dayNoEnd") dayNoEnd: Int,
        @Query("startTime") startTime: Int,
        @Query("endTime") endTime: Int,
        @Query("timeZone") timeZone: String,
        @Query("targetStep") targetStep: Int
    ): BaseResult<String>
    /**
     * 提交运动感受
     */
    @POST("sportRecord/submitFeel")
    suspend fun submitSportFeel(
        @Query("appTime") appTime: Long,
        @Body body: Map<String, Any>
    ): BaseResult<String>
}
