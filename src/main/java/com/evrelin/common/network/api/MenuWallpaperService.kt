/*
 * Declares the Retrofit endpoints for the watch-face (wallpaper) market. Browsing, detail,
 * installed, bought and custom-preview calls are all scoped by an equipmentId query. The paged
 * style listing defaults to a page size of 20, and the order list defaults to 50. Installing is
 * reported by posting a free-form map, so its keys are set by the caller. The purchase path
 * creates an order with createOrder, reports payment results through syncMenuOrder, and reads
 * orders back through getOrderList and getOrderInfo. The hot-list call is the only one that
 * returns an RxJava Observable rather than suspending.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.common.network.entity.menubg.MenuWallpaperCustom
import com.evrelin.common.network.entity.menubg.MenuWallpaperEntity
import com.evrelin.common.network.entity.menubg.MenuWallpaperHome
import com.evrelin.common.network.entity.menubg.MenuWallpaperOrder
import com.evrelin.common.network.entity.menubg.MenuWallpaperStyle
import com.evrelin.common.network.entity.menubg.MenuWallpaperType
import com.evrelin.common.network.entity.other.MyOrderModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MenuWallpaperService {
    //拉取所有表盘
    @GET("wallpaper/wallpaperMarket/getWallpaperMarketShowList")
    suspend fun getAll(@Query("equipmentId") deviceId: Long): BaseResult<List<MenuWallpaperHome>>

    //获取表盘样式列表
    @GET("wallpaper/wallpaperMarket/getWallpaperStyleList")
    suspend fun getStyleList(): BaseResult<List<MenuWallpaperStyle>>

    //使用样式获取指定数量的表盘列表
    @GET("wallpaper/wallpaperMarket/selectWallpaperPageByType")
    suspend fun getListByType(@Query("styleId") type: Int, @Query("equipmentId") deviceId: Long, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int = 20): BaseResult<MenuWallpaperType>

    //获取多个热门表盘列表
    @GET("wallpaper/wallpaperMarket/getHotWallpaperList")
    fun getHotMenuWallpaperShow(@Query("equipmentId") deviceId: Int): Observable<BaseResult<List<MenuWallpaperEntity>>>

    //获取表盘详情
    @GET("wallpaper/wallpaperMarket/getWallpaperDetail")
    suspend fun getDetail(@Query("wallpaperId") wallpaperId: Long, @Query("equipmentId") deviceId: Long): BaseResult<MenuWallpaperEntity>

    //获取已下载表盘列表
    @GET("wallpaper/userRelWallpaper/myWallpaperPageFromDownload")
    suspend fun getInstallList(@Query("equipmentId") deviceId: Long): BaseResult<List<MenuWallpaperEntity>>

    //上报安装表盘数据
    @POST("wallpaper/userRelWallpaper/installWallpaper")
    suspend fun postInstall(@Body body: MutableMap<String, Any>): BaseResult<Any?>

    //获取我购买的表盘
    @GET("wallpaper/userRelWallpaper/myWallpaperListFromOrder")
    suspend fun getBuyList(@Query("equipmentId") deviceId: Long): BaseResult<List<MenuWallpaperEntity>>

    //获取个性化表盘配置
    @GET("wallpaper/userRelWallpaper/getApplicationPreviewIcon")
    suspend fun getCustom(@Query("equipmentId") deviceId: Long): BaseResult<MenuWallpaperCustom>

    /**************订单*********/
    @POST("wallpaper/wallpaperOrder/buyWallpaper")
    suspend fun createOrder(@Body params : Map<String, Any?>): BaseResult<MenuWallpaperOrder>

    //同步我的订单
    @POST("wallpaper/wallpaperOrder/syncAppPayOrder")
    suspend fun syncMenuOrder(@Body params : Map<String, Any?>): BaseResult<Any>

    //获取表盘订单列表
    @GET("wallpaper/wallpaperOrder/selectWallpaperOrderPage")
    suspend fun getOrderList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int = 50): BaseResult<BasicResponse.MenuOrder>

    /**
     * Fetches the detail of one wallpaper order by orderId. It parses the result into
     * MyOrderModel, not into the MenuWallpaperOrder type that createOrder returns.
     */
    @GET("wallpaper/wallpaperOrder/getWallpaperOrderDetail")
    suspend fun getOrderInfo(@Query("orderId") orderId: Long): BaseResult<MyOrderModel>
}
