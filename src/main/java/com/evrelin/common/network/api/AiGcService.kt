/*
 * Declares the image-generation endpoints. getAiGcStyle uses a path relative to the base URL,
 * while the other three take a @Url whose default is absolute, which makes Retrofit ignore the
 * base URL for them.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.aigc.AiDialBean
import com.evrelin.common.network.entity.aigc.GenResult
import com.evrelin.common.network.entity.aigc.SubmitBean
import com.evrelin.common.network.entity.aigc.SubmitResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AiGcService {
    @GET("aigc/aigcExquisiteDial/getAigcExquisiteDialList")
    suspend fun getAiGcStyle(): BaseResult<List<AiDialBean>>

    /**
     * Since url has a default and comes first, Kotlin callers skip it by naming the body, e.g.
     * weikeAiGcSubmit(body = bean).
     */
    @POST
    suspend fun weikeAiGcSubmit(
        @Url url: String = "https://aigc.api-host.example/v1/images/generations",
        @Body body: SubmitBean
    ): BaseResult<SubmitResult>

    @POST
    suspend fun deviceSnToBaidu(
        @Url url: String = "https://aigc.api-host.example/v1/device/sn",
        @Body body: MutableMap<String, Any>
    ): BaseResult<Boolean>

    @GET
    suspend fun getWeikeAiGcJob(
        @Url url: String = "https://aigc.api-host.example/v1/images/detail",
        @Query("jobId") jobId: String
    ): BaseResult<GenResult>

}
