/*
 * Declares the Retrofit endpoints for per-metric health statistics. Each metric has an upload call
 * that posts its day data to a save/auth path and gets back BaseResult<String?>, and a fetch call
 * that sends beginTime, endTime and type as query parameters and parses a statistics type for that
 * metric. The upload bodies are List<Any?>, except for weight, which takes a single Any?, so the
 * shape of the JSON is set by the caller and the converter. Note that the Kotlin parameter
 * startTime is sent as the query key beginTime. All calls are suspend functions for coroutines
 * except postBatch, which returns an RxJava Observable; that request only runs once something
 * subscribes.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.network.entity.health.HealthBloodGlucoseStatistics
import com.evrelin.common.network.entity.health.HealthBloodPressureStatistics
import com.evrelin.common.network.entity.health.HealthCommonFloatStatistics
import com.evrelin.common.network.entity.health.HealthCommonStatistics
import com.evrelin.common.network.entity.health.HealthMetStatistics
import com.evrelin.common.network.entity.health.HealthSleepStatistics
import com.evrelin.common.network.entity.health.HealthStepStatistics
import com.evrelin.common.network.entity.health.HealthWeightStatistics
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Without this annotation, Kotlin compiles List<Any?> and List<BasicRequest.HealthDataUpload>
 * parameters as List<? extends ...> in the JVM signature, because List is covariant and neither
 * element type is final. Retrofit reads these generic parameter types by reflection and hands the
 * wildcard type to the body converter. With the annotation, the converter receives a plain
 * List<Object> or List<HealthDataUpload> instead.
 */
@JvmSuppressWildcards
interface HealthService {


    //上传体温数据
    @POST("healthStatistics/save/auth/setTemperatureDayData")
    suspend fun uploadTemperatureData(@Body body: List<Any?>): BaseResult<String?>

    //拉取先平均人体温度数据
    @GET("healthStatistics/show/auth/getTemperatureList")
    suspend fun getTemperatureList(
        @Query("beginTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") type: Int,
        ): BaseResult<HealthCommonFloatStatistics>

    //上传睡眠数据
    @POST("healthStatistics/save/auth/setSleepDayData")
    suspend fun uploadSleepData(@Body body: List<Any?>): BaseResult<String?>

    //拉取先平均睡眠数据
    @GET("healthStatistics/show/auth/getSleepList")
    suspend fun getSleepList(
        @Query("beginTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") type: Int,
        ): BaseResult<HealthSleepStatistics>
    //上传免疫力数据
    @POST("healthStatistics/save/auth/setImmunityDayData")
    suspend fun uploadImmunityData(@Body body: List<Any?>): BaseResult<String?>

    //拉取先平均免疫力数据
    @GET("healthStatistics/show/auth/getImmunityList")
    suspend fun getImmunityList(
        @Query("beginTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") type: Int,
        ): BaseResult<HealthCommonStatistics>
    //上传压力数据
    @POST("healthStatistics/save/auth/setStressDayData")
    suspend fun uploadStressData(@Body body: List<Any?>): BaseResult<String?>

    //拉取先平均压力数据
    @GET("healthStatistics/show/auth/getStressList")
    suspend fun getStressList(
        @Query("beginTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") type: Int,
        ): BaseResult<HealthCommonStatistics>
    //上传血氧数据
    @POST("healthStatistics/save/auth/setOxygenDayData")
    suspend fun uploadBloodOxygenData(@Body body: List<Any?>): BaseResult<String?>

    //拉取血氧数据
    @GET("healthStatistics/show/auth/getOxygenList")
    suspend fun getOxygenList(
        @Query("beginTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") type: Int,
        ): BaseResult<HealthCommonStatistics>


    //上传体重数据
    @POST("healthStatistics/save/auth/setWeightDayData")
    suspend fun uploadWeightData(@Body body: Any?): BaseResult<String?>

    //拉取先平均体重数据
    @GET("healthStatistics/show/auth/getWeightListV2")
    suspend fun getWeightList(
        @Query("beginTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") type: Int,
        ): BaseResult<HealthWeightStatistics>


    //上传心率数据
    @POST("healthStatistics/save/auth/setHeartbeatDayData")
    suspend fun uploadHeartData(@Body body: List<Any?>): BaseResult<String?>

    //拉取先平均心率数据
    @GET("healthStatistics/show/auth/getHeartbeatList")
    suspend fun getHeartbeatList(@Query("beginTime") startTime: Long, @Query("endTime") endTime: Long, @Query("type") type: Int): BaseResult<HealthCommonStatistics>

    //上传呼吸频率数据
    @POST("healthStatistics/save/auth/setBreatheDayData")
    suspend fun uploadBreatheData(@Body body: List<Any?>): BaseResult<String?>

    //拉取先平均呼吸频率数据
    @GET("healthStatistics/show/auth/getBreatheList")
    suspend fun getBreatheList(
        @Query("beginTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") type: Int,
        ): BaseResult<HealthCommonStatistics>


    //上传血糖数据
    @POST("healthStatistics/save/auth/setGlucoseDayDataV2")
    suspend fun uploadBloodGlucoseData(@Body body: List<Any?>): BaseResult<String?>

    //拉取血糖
    @GET("healthStatistics/show/auth/getGlucoseListV2")
    suspend fun getGlucoseList(@Query("beginTime") startTime: Long, @Query("endTime") endTime: Long,@Query("type") type: Int): BaseResult<HealthBloodGlucoseStatistics>


    //上传中医体质
    @POST("healthStatistics/save/auth/setMetDayData")
    suspend fun uploadMetData(@Body body: List<Any?>): BaseResult<String?>

    //拉取中医体质
    @GET("healthStatistics/show/auth/getMetList")
    suspend fun getMetList(@Query("beginTime") startTime: Long, @Query("endTime") endTime: Long,@Query("type") type: Int): BaseResult<HealthMetStatistics>

    //上传血压
    @POST("healthStatistics/save/auth/setBlutdruckDayDataV2")
    suspend fun uploadBloodPressureData(@Body body: List<Any?>): BaseResult<String?>

    //拉取血压
    @GET("healthStatistics/show/auth/getBlutdruckListV2")
    suspend fun getBlutdruckList(
        @Query("beginTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") type: Int,
        ): BaseResult<HealthBloodPressureStatistics>


    //拉取步数
    @GET("healthStatistics/show/auth/getStepList")
    suspend fun getStepList(
        @Query("beginTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") type: Int,
    ): BaseResult<HealthStepStatistics>

    //上传步数数据
    @POST("healthStatistics/save/auth/setStepDayDataV2")
    suspend fun uploadStepData(@Body body: List<Any?>): BaseResult<String?>

    //实时心率
    @POST("hr/health/real-time/batch")
    fun postBatch(@Body body: List<BasicRequest.HealthDataUpload>): Observable<BaseResult<String?>>
}
