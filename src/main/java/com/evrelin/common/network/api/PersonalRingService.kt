/*
 * Declares the Retrofit endpoints for ringtones (music). listAll uses categoryId as a query
 * parameter, while listType puts it in the URL path through {categoryId}. getCategoryList pages
 * through ringtones and needs both a type id and a category id. The purchase path creates an order
 * with synPurchaseRing, reports payment with syncRingOrder, and reads orders back through
 * getRingOrderList, whose page size defaults to 50, and getRingOrderInfo. The purchase body is a
 * map whose keys and values may be null, so its content is decided entirely by the caller.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.common.network.entity.ring.PersonalRingEntity
import com.evrelin.common.network.entity.ring.PersonalRingHome
import com.evrelin.common.network.entity.ring.RingCategoryBean
import com.evrelin.common.network.entity.ring.RingListType
import com.evrelin.common.network.entity.ring.RingOrder
import com.evrelin.common.network.entity.ring.RingOrderModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PersonalRingService {
    //拉取所有铃声
    @GET("music/api/music/listByCategory")
    suspend fun listAll(@Query("categoryId") categoryId: Int): BaseResult<List<PersonalRingHome>>

    //获取铃声分类列表
    @GET("music/api/musicType/listType/{categoryId}")
    suspend fun listType(@Path("categoryId") categoryId: Int): BaseResult<List<RingListType>>

    //按类型分页获取铃声列表
    @GET("music/api/music/pageList")
    suspend fun getCategoryList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("musicTypeId") ringTypeId: Int, @Query("musicCategoryId") musicCategoryId: Int): BaseResult<RingCategoryBean>

    //获取已安装铃声列表
    @GET("music/api/music/listMyInstalled")
    suspend fun getInstalledList(): BaseResult<List<PersonalRingEntity>>

    //获取我已购买的
    @GET("music/api/music/listMyPurchased")
    suspend fun getPurchasedList(): BaseResult<List<PersonalRingEntity>>

    //铃声订单购买相关
    //订单购买
    @POST("music/api/musicOrder/purchase")
    suspend fun synPurchaseRing(@Body body: MutableMap<String?, Any?>): BaseResult<RingOrder>

    //同步我的订单
    @POST("music/api/musicOrder/syncAppPayOrder")
    suspend fun syncRingOrder(@Body params : Map<String, Any?>): BaseResult<Any>

    //获取铃声订单列表
    @GET("music/api/musicOrder/pageList")
    suspend fun getRingOrderList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int = 50): BaseResult<BasicResponse.RingOrder>

    /**
     * Fetches one ringtone order's detail by orderId, parsed into RingOrderModel. This is a
     * different type from the RingOrder returned by the purchase call and from
     * BasicResponse.RingOrder used for the list page.
     */
    @GET("music/api/musicOrder/getDetail")
    suspend fun getRingOrderInfo(@Query("orderId") orderId: Long): BaseResult<RingOrderModel>
}
