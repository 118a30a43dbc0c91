/*
 * Declares suspend Retrofit calls for health articles, topics, hospital departments and headlines,
 * each returning a BaseResult.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.healthGuidelines.DepartmentBean
import com.evrelin.common.network.entity.healthGuidelines.HeadLinesBean
import com.evrelin.common.network.entity.healthGuidelines.TopicArticleBean
import com.evrelin.common.network.entity.healthGuidelines.TopicListBean

import retrofit2.http.GET
import retrofit2.http.Query

interface GuidelinesService {

    @GET(value = "healthNews/healthArticle/listTopicArticle")
    suspend fun getTopicList(
        @Query("pageNum") pageNum:String,
        @Query("pageSize") pageSize:String
    ): BaseResult<List<TopicArticleBean>>


    /**
     * The defaults ask for page 1 with up to 999 items, so a Kotlin caller that omits them gets as
     * many topics as fit in one page. getTopicList instead takes its paging as Strings with no
     * defaults.
     */
    @GET(value = "healthNews/healthTopic/pageList")
    suspend fun getHealthTopic(
        @Query("pageNum") pageNum:Long=1,
        @Query("pageSize") pageSize:Long=999
    ): BaseResult<List<TopicArticleBean>>


    @GET(value = "healthNews/hospitalDepartment/pageList")
    suspend fun getDepartmentList(
        @Query("pageNum") pageNum:String,
        @Query("pageSize") pageSize:String
    ): BaseResult<List<DepartmentBean>>


    /**
     * Returns one TopicListBean rather than a list, with the same paging defaults of 1 and 999.
     */
    @GET(value = "healthNews/healthArticle/listArticle")
    suspend fun getListArticle(
        @Query("topicId") topicId:Long,
        @Query("pageNum") pageNum:Long=1,
        @Query("pageSize") pageSize:Long=999
    ):BaseResult<TopicListBean>


    /**
     * The article id is passed as a String, unlike the Long topicId of getListArticle.
     */
    @GET(value = "healthNews/healthArticle/getDetail")
    suspend fun getHeadLinesDetail(@Query("id") id:String): BaseResult<HeadLinesBean>


    @GET(value = "healthNews/healthArticle/getHeadlines")
    suspend fun getHeadlinesContent():BaseResult<HeadLinesBean>

}
