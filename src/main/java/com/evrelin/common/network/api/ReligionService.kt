/*
 * Declares endpoints for prayer texts, prayer favourites and tasbih counts. The scene-prayer and
 * Quran text requests carry a fixed Accept-Language:ar header, so the language they send does not
 * depend on the device locale. Tasbih day data is saved as a list of maps, and it is read back as
 * a total, a seven-day breakdown or a monthly history. Every payload type is wrapped in a nullable
 * BaseResult, so callers must handle a null data field.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.qibla.ReligionKoranList
import com.evrelin.common.network.entity.qibla.SceneContentList
import com.evrelin.common.network.entity.qibla.SceneFavoriteList
import com.evrelin.common.network.entity.qibla.TasbihHistoryData
import com.evrelin.common.network.entity.qibla.TasbihSevenDaysData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ReligionService {
    //获取场景祈祷词列表
    @GET("healthStatistics/show/auth/getPrayText")
    @Headers("Accept-Language:ar")
    suspend fun getPraySceneText(@QueryMap queryMap: Map<String, Any>): BaseResult<SceneContentList?>

    //获取场景祈祷词用户收藏列表
    @GET("healthStatistics/userFavoritePray/myFavorite")
    suspend fun myFavorite(): BaseResult<SceneFavoriteList?>

    //收藏祈祷词
    @POST("healthStatistics/userFavoritePray/favorite")
    suspend fun sceneFavorite(@Body bean: HashMap<String, Any>): BaseResult<Int?>

    //获取古兰经祈祷词列表
    @GET("healthStatistics/show/auth/getQuranText")
    @Headers("Accept-Language:ar")
    suspend fun getQuranText(@QueryMap queryMap: Map<String, Any>): BaseResult<ReligionKoranList?>

    //获取总的点赞数
    @GET("healthStatistics/show/auth/countIqibla")
    suspend fun getTasbihTotal(@QueryMap queryMap: Map<String, Any>): BaseResult<Long?>

    //获取近七天的点赞数
    @GET("healthStatistics/show/auth/getIqiblaByWeek")
    suspend fun getWeekTasbih(@QueryMap queryMap: Map<String, Any>): BaseResult<TasbihSevenDaysData?>

    //获取HIstory Data
    @GET("healthStatistics/show/auth/getIqiblaHistoryByMonth")
    suspend fun getTasbihHistory(@QueryMap queryMap: Map<String, Any>): BaseResult<List<TasbihHistoryData>?>

    //保存点赞数
    @POST("healthStatistics/save/auth/setIqiblaDayData")
    suspend fun saveTasbih(@Body bean: List<HashMap<String, Any>>): BaseResult<String?>
}
