/*
 * Declares calls whose URLs come from the caller or from absolute defaults, via @Url, which
 * replaces the Retrofit base URL. The responses are read as BasicResponse or Result types rather
 * than BaseResult.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.common.network.entity.baidu.Result
import com.evrelin.common.utils.BaiduCommon

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GptService {

    @GET
    suspend fun getDetectLanguage(@Url url: String): BasicResponse.GetDetectLanguageResponse

    @JvmSuppressWildcards
    @POST
    suspend fun genAudio(
        @Url url: String = "https://duer-kids.baidu.com/botwatch/api/operation/aigc/stream/dcschat",
        @HeaderMap heads: Map<String, String>,
        @Body params: Map<String, Any>
    ): Result?


    @GET
    suspend fun getBaiduAccessToken(
        @Url url: String = "https://openapi.baidu.com/oauth/2.0/token",
        @Query("grant_type") grantType: String = "client_credentials",
        @Query("client_id") clientId: String = BaiduCommon.clientId,
        @Query("client_secret") clientSecret: String = BaiduCommon.clientSecret
    ): BasicResponse.BaiduAccessToken
}
