/*
 * Declares system-level calls, from feature switches and update checks to regulations and
 * translation. Some return RxJava Observables, which send the request only when subscribed; the
 * others are suspend functions. In checkApk, path values are bound by name, so the URL reads
 * version, sourceType, storeType even though storeType is the second argument. Calls taking @Url
 * go to whatever address the caller builds, resolved against the base URL.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.common.network.entity.baidu.BaiduTranslate
import com.evrelin.common.network.entity.other.AnnualBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface SystemService {

    /**
     * Returns AnnualBean as the raw body, not wrapped in BaseResult, so the response at the given
     * URL is parsed straight into that type.
     */
    @GET
    suspend fun getSwitchesInfo(@Url url: String): AnnualBean

    @GET("sys/adsControl")
    suspend fun adsControl(@Query("type") type: String,@Query("appSys") appSys: String): BaseResult<String>

    /**
     * 校验apk
     */
    @GET("sys/getLatestApk/{version}/{sourceType}/{storeType}")
    fun checkApk(
        @Path("version") versionCode: Int,
        @Path("storeType") storeType: Int,
        @Path("sourceType") sourceType: Int,
    ): Observable<BaseResult<BasicResponse.UpAppModel>>


    /**
     * 更新生理周期
     */
    @POST("sys/auth/save/menstruation")
    fun menstruation(@Body body: BasicRequest.MenstrualQuery): Observable<BaseResult<String>>


    /**
     * 获取生理周期计算结果
     */
    @GET("sys/auth/menstruation/forecasts")
    suspend fun getMenstruation(
        @Query("queryDate") queryDate: String,
        @Query("sysTime") sysTime: Int,
    ): BaseResult<BasicResponse.MenstrualResult>

    /**
     * All three values go out as query parameters, and the request is sent only once the
     * Observable is subscribed.
     */
    @GET("sys/ternaryInfo")
    fun getTernaryInfo(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("version") version: String,
    ): Observable<BaseResult<BasicResponse.AlpThreeParams>>

    /**
     * 获取法规数据
     */
    @GET("sys/regulations")
    fun getRegulations(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("type") type: String,
    ): Observable<BaseResult<String>>

    @GET("user/checkToken")
    fun getForceUserLogout(): Observable<BaseResult<String>>

    @GET("sys/listAppPush")
    suspend fun getPushOtherList(): BaseResult<List<BasicResponse.OtherPackage>>


    /**
     * Same path as WearFitService.downloadUrl, exposed here as an Observable instead of a suspend
     * call.
     */
    @GET("sys/code/download")
    fun getDownloadQrCode(@Query("locale") locale: String): Observable<BaseResult<String>>

    /**
     * 文本翻译，百度接口
     */
    @GET
    fun textTranslateBaidu(@Url url: String): Observable<BaiduTranslate>
}
