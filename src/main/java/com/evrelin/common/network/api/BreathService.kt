/*
 * Declares the music and breathing-training endpoints: category tabs, paged music and favourites
 * lists, music detail and recommendations, favouriting, play reporting, and paged breathing
 * sessions with their background music. All paths are relative to the base URL, and every method
 * suspends for a BaseResult. Nullable query filters default to null, and Retrofit leaves a null
 * @Query out of the URL, so getMusicList(1, 20) sends only pageNum=1&pageSize=20. Its tabId
 * argument goes out as musicTypeId.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// 列出呼吸起居音乐
interface BreathService {
    /**
     * categoryId fills the path segment, so each category needs its own request. The tabs it
     * returns share the MusicCollectTabType type with myCollectMusicType.
     */
    @GET("music/api/musicType/listType/{categoryId}")
    suspend fun listMusicType(@Path("categoryId") categoryId: Int): BaseResult<List<BasicResponse.MusicCollectTabType>>

    //课程音乐列表
    @GET("music/api/music/pageList")
    suspend fun getMusicList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("musicCategoryId") musicCategoryId: Int? = null,
        @Query("musicTypeId") tabId: Int? = null
    ): BaseResult<BasicResponse.MusicList>

    //收藏音乐列表
    @GET("music/api/userMusicFavorites/pageList")
    suspend fun userFavorites(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageId") pageId: Int? = null,
        @Query("musicCategoryId") musicCategoryId: Int? = null
    ): BaseResult<BasicResponse.MusicCollect>

    /**
     * pageId is required here but optional in userFavorites, where it is likewise sent as a pageId
     * query.
     */
    @GET("music/api/userMusicFavorites/listMusicCategory")
    suspend fun myCollectMusicType(@Query("pageId") pageId: Int): BaseResult<List<BasicResponse.MusicCollectTabType>>

    //课程收藏
    @POST("music/api/userMusicFavorites/favorite/{musicId}")
    suspend fun userMusicFavorites(@Path("musicId") musicId: Long): BaseResult<BasicResponse.MusicFavorite>

    //提交音乐播放
    @POST("music/api/music/play/{musicId}")
    suspend fun submitPlayTime(@Path("musicId") musicId: Long): BaseResult<Int>

    //列出推荐
    @GET("music/api/musicRecommend/listRecommend/{musicId}")
    suspend fun listRecommend(@Path("musicId") musicId: Long): BaseResult<List<BasicResponse.MusicItemBean>>

    //课程音乐详情
    @GET("music/api/music/getDetail/{musicId}")
    suspend fun getMusicInfo(@Path("musicId") musicId: Long): BaseResult<BasicResponse.MusicInfo>

    //提交呼吸疗愈记录
    @POST("music/api/breathingTraining/submitRecord")
    suspend fun submitRecord(@Body body: Map<String, Any?>): BaseResult<BasicResponse.BreathTrainRecord>

    //呼吸疗愈自然音乐
    @GET("music/api/backgroundMusic/pageList")
    suspend fun backgroundMusic(
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): BaseResult<BasicResponse.BackgroundMusic>

    //呼吸疗愈列表
    @GET("music/api/breathingTraining/pageList")
    suspend fun breathingTraining(
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): BaseResult<BasicResponse.BreathingTrain>

    //呼吸疗愈详情
    @GET("music/api/breathingTraining/getDetail/{id}")
    suspend fun breathingTrainingInfo(@Path("id") id: Long): BaseResult<BasicResponse.BreathingTrainInfo>

    //呼吸疗愈播放提交
    @POST("music/api/breathingTraining/play/{id}")
    suspend fun submitPlayTime2(@Path("id") id: Long): BaseResult<Int>
}
