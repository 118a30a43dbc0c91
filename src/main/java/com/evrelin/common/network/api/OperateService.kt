package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.opts.BannerAdModel
import com.evrelin.common.network.entity.opts.DialogAdNewModel
import com.evrelin.common.network.entity.opts.MessageEntity
import com.evrelin.common.network.entity.other.HomeMenuEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * In getBannerAdList, Retrofit leaves out any query whose value is null. Every argument after positionId
 * defaults to null, so those filters are sent only when the caller sets them. getMessageCenterData
 * defaults to page 1 with a page size of 1, so by default it requests a single message.
 */
interface OperateService {
    //获取首页菜单栏 :
    @GET("homePage/homePageMenu/getHomePageMenuList")
    suspend fun getMenuBarList(): BaseResult<List<HomeMenuEntity>>

    //获取轮播图广告列表
    @GET("homePage/advertising/getAdvertisingList")
    suspend fun getBannerAdList(
        @Query("advertisingPositionId") positionId: Int,
        @Query("bluetoothName") deviceName: String? = null,
        @Query("code") code:Int? = null,
        @Query("frameworkVersion") frameworkVersion:Int? = null,
        @Query("majorVersion") majorVersion : Int? = null
    ): BaseResult<List<BannerAdModel>>

    //消息中心接口(app端) :
    @GET("homePage/message/v2/getMessageList")
    suspend fun getMessageCenterData(
        @Query("registerTime") registerTime:Long,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 1
    ): BaseResult<List<MessageEntity>>

    //获取弹窗广告
    @GET("homePage/advPopup/v2/getPopupMap")
    suspend fun getPopupMapAdv(): BaseResult<DialogAdNewModel>
}
