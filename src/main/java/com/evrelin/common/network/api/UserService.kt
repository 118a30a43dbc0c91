/*
 * Declares the user profile, points, membership and order calls. Profile, membership and order
 * calls are suspend functions, while most points calls return RxJava Observables.
 * getUserIntegralInfo and membersPayed also have suspend twins on the same paths, so either style
 * reaches one endpoint. Points calls, opening a membership and the payment callback take loose
 * Map<String, Any?> bodies whose keys the caller supplies; member and order queries use typed
 * BasicRequest models. userAllInfoUpdate takes a prebuilt RequestBody, so the caller sets its
 * content and media type. Feedback history pages with the pageNo key, not pageNum.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.common.network.entity.QrCodeModel
import com.evrelin.common.network.entity.other.IntegralListModel
import com.evrelin.common.network.entity.other.MyOrderModel
import com.evrelin.common.network.entity.user.GradeModel
import com.evrelin.common.network.entity.user.SaveBatchIntegralRecordModel
import com.evrelin.common.network.entity.user.UserIntegralInfo
import com.evrelin.common.network.entity.user.VipPayModel
import com.evrelin.common.network.entity.user.VipPriceModel
import com.evrelin.common.storage.model.UserModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    /**
     * 获取最新用户信息
     */
    @GET("user/auth/personal/allInfo")
    suspend fun getUserInfo(@Query("timestamp") timestamp: String): BaseResult<UserModel>

    /**
     * 更新用户信息
     */
    @POST("user/v2/auth/personal/userAllInfoUpdate")
    suspend fun userAllInfoUpdate(@Body body: RequestBody): BaseResult<String>

    /**
     * 获取绑定二维码
     */
    @GET("user/auth/qrcode")
    suspend fun userQrCode(): BaseResult<QrCodeModel>

    /**
     * 获取等级信息
     */
    @GET("user/auth/grade/getgradeInfo/{type}")
    suspend fun getGrade2(@Path("type") type: Int): BaseResult<GradeModel>

    /**
     * 获取用户积分详情
     */
    @POST("vip/integral/getUserIntegralInfo")
    fun getUserIntegralInfo(@Body body: Map<String, Any?>): Observable<BaseResult<UserIntegralInfo>>

    /**
     * Suspend twin of getUserIntegralInfo. It uses the same path and body, but returns the result
     * directly instead of through an Observable.
     */
    @POST("vip/integral/getUserIntegralInfo")
    suspend fun getUserIntegralInfoSync(
        @Body body: Map<String, Any?>
    ): BaseResult<UserIntegralInfo>


    /**
     * 获取用户积分列表
     */
    @POST("vip/integral/getIntegralList")
    fun getIntegralList(@Body body: Map<String, Any?>): Observable<BaseResult<IntegralListModel>>


    /**
     * 签到
     */
    @POST("vip/integral/integralSgin")
    fun integralSgin(@Body body: Map<String, Any?>): Observable<BaseResult<Int>>


    /**
     * 获取积分规则
     */
    @POST("vip/integral/getIntegralAgreement")
    fun getIntegralAgreement(@Body body: Map<String, Any?>): Observable<BaseResult<String>>

    /**
     * 查询开通套餐类型
     */
    @POST("vip/members/getMemberskindList")
    suspend fun getMembersKindList(@Body body: BasicRequest.MembersUserInfo): BaseResult<List<VipPriceModel>>

    /**
     * 查询会员信息
     */
    @POST("vip/members/getMembersUserInfo")
    suspend fun getMembersUserInfo(@Body body: BasicRequest.MembersUserInfo): BaseResult<UserModel>

    /**
     * 查询会员协议
     */
    @POST("vip/members/getMemberAgreement")
    suspend fun getMemberAgreement(@Body body: BasicRequest.MembersUserInfo): BaseResult<String>

    /**
     * 开通会员
     */
    @POST("vip/members/order")
    suspend fun openVip(@Body body: Map<String, Any?>): BaseResult<VipPayModel>


    /**
     * 支付成功回调
     */
    @POST("vip/members/callback/payed")
    fun membersPayed(@Body body: Map<String, Any?>): Observable<BaseResult<UserModel>>
    /**
     * Suspend twin of membersPayed on the same path, returning the UserModel inside the envelope
     * instead of through an Observable.
     */
    @POST("vip/members/callback/payed")
    suspend fun membersPayedSync(
        @Body body: Map<String, Any?>
    ): BaseResult<UserModel>


    /**
     * Posts several SaveBatchIntegralRecordModel entries in one request, serialized as the body
     * list. The result data is typed Any, so nothing beyond the envelope is given a fixed shape.
     */
    @POST("vip/integral/saveBatchIntegralRecord")
    fun saveBatchIntegralRecord(
        @Body body: MutableList<SaveBatchIntegralRecordModel>,
    ): Observable<BaseResult<Any>>

    /**
     * 获取用户订单
     */
    @POST("vip/members/getUserOrderList")
    suspend fun getUserOrderList(
        @Body body: BasicRequest.UserOrder,
    ): BaseResult<BasicResponse.UserOrderPageVO>

    /**
     * 获取订单详情
     */
    @POST("vip/members/getUserOrderDesc")
    suspend fun getOrderDetailsList(
        @Body body: BasicRequest.UserOrderDetail,
    ): BaseResult<MyOrderModel>


    /**
     * 获取反馈历史
     */
    @GET("user/auth/feedback/history")
    suspend fun getHistoryFeedback(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResult<List<BasicResponse.FeedBackRecord>>


}
