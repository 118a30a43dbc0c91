/*
 * Declares a mixed set of app calls: device control flags, QR code lookup, payments keyed by
 * dialId and order sync, feedback, codes, share media, movement saving, map search, ranking,
 * license activation, points, health info, home cards and weather. Several endpoints are declared
 * twice, once as an RxJava Observable and once as a suspend function, so callers in either style
 * hit the same path. Most responses come wrapped in BaseResult, but map search and license
 * activation are parsed into their own types.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.common.network.entity.RankingModel
import com.evrelin.common.network.entity.TrainEntityBean
import com.evrelin.common.network.entity.course.CourseShareDetailBean
import com.evrelin.common.network.entity.health.StepShareBean
import com.evrelin.common.network.entity.map.BaiMapSearchBean
import com.evrelin.common.network.entity.map.BaiMapSearchResult
import com.evrelin.common.network.entity.opts.HomeOptCardModel
import com.evrelin.common.network.entity.other.HeathInfoModel
import com.evrelin.common.network.entity.other.QrCodeInfo
import com.evrelin.common.network.entity.sport.SportShareMusicBean
import com.evrelin.common.network.entity.weather.WeatherAllInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface WearFitService {






    /**
     * Both values go out as query parameters. The reply arrives through an Observable, so nothing
     * is sent until it is subscribed.
     */
    @GET("sys/shortVideoControl")
    fun shortVideoControl(
        @Query("bluetoothName") bluetoothName: String,
        @Query("code") code: String,
    ): Observable<BaseResult<BasicResponse.ControlData>>



    /**
     * 获取二维码信息
     */
    @GET
    fun qrcode(
        @Url url: String,
        @Query("type") type: String,
        @Query("tag") tag: String,
    ): Observable<BaseResult<QrCodeInfo>>



    /**
     * 获取模型支付宝支付参数
     */
    @GET("auth/appPayScreen/getZfbAppPay")
    suspend fun aliAppPaySync(
        @Query("dialId") dialId: Int,
    ): BaseResult<String>

    /**
     * 获取模型pal支付链接
     */
    @GET("auth/appPayScreen/getpayPal")
    fun paypalAppPay(
        @Query("dialId") dialId: Int,
    ): Observable<BaseResult<BasicResponse.PaypalResponse>>

    /**
     * Suspend twin of paypalAppPay on the same path.
     */
    @GET("auth/appPayScreen/getpayPal")
    suspend fun paypalAppPaySync(
        @Query("dialId") dialId: Int,
    ): BaseResult<BasicResponse.PaypalResponse>

    /**
     * clientType defaults to 1 when the caller leaves it out. Kotlin fills the default before
     * Retrofit builds the URL.
     */
    @GET("auth/appPayScreen/stripePay")
    suspend fun stripePay(
        @Query("dialId") dialId: Int,
        @Query("clientType") clientType: Int = 1,
    ): BaseResult<BasicResponse.StripeResponse>

    /**
     * Observable form of the order update. syncDialOrder below posts the same SyncOrder body to
     * this path as a suspend call.
     */
    @POST("auth/appPayScreen/updateOrderAndroidPay")
    fun syncOrder(@Body body: BasicRequest.SyncOrder): Observable<BaseResult<String>>

    @POST("auth/appPayScreen/updateOrderAndroidPay")
    suspend fun syncDialOrder(
        @Body body: BasicRequest.SyncOrder,
    ): BaseResult<String>



    @FormUrlEncoded
    @POST("user/auth/feedback")
    suspend fun feedback(
        @FieldMap body: Map<String, String>,
    ): BaseResult<String>

    /**
     * 激活卡券
     */
    @POST("cdkey")
    fun redemptionCode(
        @Body body: BasicRequest.ExAssetsCode,
    ): Observable<BaseResult<String>>


    /**
     * Same shape as aliAppPaySync: a dialId query, with the payment parameters returned as one
     * string.
     */
    @GET("auth/appPayScreen/getWxAppPay")
    suspend fun weChatAppPaySync(
        @Query("dialId") dialId: Int,
    ): BaseResult<String>



    /**
     * 获取运动分享音乐数据
     */
    @GET("movement/auth/listMovementMusic")
    suspend fun getShareMusic(
        @Query("pageNum") pageNum: Int = 0,
        @Query("pageSize") pageSize: Int = 100,
    ): BaseResult<SportShareMusicBean>

    /**
     * 请求图库数据
     */
    @GET("movement/auth/listMovementGallery")
    suspend fun requestStepShareImage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResult<StepShareBean>

    /**
     * Looks up one course by its numeric id. The path segment geMovementCourseDetails is sent
     * exactly as written.
     */
    @GET("movement/auth/geMovementCourseDetails")
    suspend fun geMovementCourseDetails(
        @Query("id") id: Int,
    ): BaseResult<CourseShareDetailBean>


    /**
     * 保存运动数据
     */
    @POST("movement/auth/integration")
    suspend fun saveMovementData(
        @Query("movementType") movementType: Int,
        @Query("appTime") appTime: Long,
        @Body body: TrainEntityBean.SaveSportMovementBean,
    ): BaseResult<String>


    /**
     * 地图搜索
     */
    @GET
    suspend fun requestSearch(
        @Url url: String,
    ): BaiMapSearchResult<List<BaiMapSearchBean>>

    /**
     * The page number is sent as a string.
     */
    @GET("ranking/v2/global")
    suspend fun rank(
        @Query("page") page: String,
    ): BaseResult<RankingModel>

    /**
     * Sends a caller-built RequestBody with PUT, so the caller chooses its content and media type.
     */
    @PUT("ranking/v2/praise")
    suspend fun rankPraise(
        @Body body: RequestBody,
    ): BaseResult<String>

    /**
     * Returns ActivateLicenseData directly rather than a BaseResult, so its fields are read from
     * the top level of the response.
     */
    @POST("agentLicense/activateLicense")
    fun activateLicense(@Body body: BasicRequest.ActivateLicense): Observable<BasicResponse.ActivateLicenseData>


    /**
     * Suspend form of SystemService.getDownloadQrCode on the same path.
     */
    @GET("sys/code/download")
    suspend fun downloadUrl(@Query("locale") locale: String): BaseResult<String>



    /**
     * 获取用户积分变动列表
     */
    @POST("vip/integral/getUserIntegralRecordList")
    suspend fun userIntegralRecordList(@Body body: BasicRequest.IntegrationRecord): BaseResult<BasicResponse.IntegrationRecord>

    /**
     * 获取健康信息列表
     */
    @GET("health/auth/getHeathInfoList")
    suspend fun getHeathInfoList(
        @Query("infoType") type: String,
        @Query("locale") language: String,
    ): BaseResult<List<HeathInfoModel>>

    /**
     * 获取首页广告卡
     */
    @GET("healthCard/listCard")
    suspend fun getHomeAdCard(): BaseResult<List<HomeOptCardModel>>

    /**
     * locationId defaults to null, and Retrofit drops null query values, so by default only lat
     * and lon are sent.
     */
    @GET("weather/allInfo")
    suspend fun weatherAllInfo(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("locationId") locationId: String? = null,
    ): BaseResult<WeatherAllInfo>
}
