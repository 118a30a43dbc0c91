/*
 * Declares suspend Retrofit calls for a paged audiobook list, one audiobook's details and a URL
 * string, each returning a BaseResult.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.book.EBookEntity

import retrofit2.http.GET
import retrofit2.http.Query

interface EBookService {

    /***
     * 获取有声书列表
     */
    @GET("music/ebook/pageList")
    suspend fun getEBookList(
        @Query("pageNum") page:Int=1,
        @Query("pageSize") pageSize:Int=20
    ): BaseResult<List<EBookEntity>>

    /**
     * Looks up one EBookEntity by its numeric id.
     */
    @GET("music/ebook/getDetail")
    suspend fun getEBookDetail(
        @Query("id") id:Long
    ): BaseResult<EBookEntity>

    @GET("aigc/ebook/website/getUrl")
    suspend fun getLocalEBookWeb(): BaseResult<String>
}
