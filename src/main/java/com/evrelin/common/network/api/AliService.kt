/*
 * Both calls take their full URL from the caller. postAudioFile sends a raw RequestBody with the
 * token in the X-NLS-Token header and decodes the reply straight to AliQueryInfo rather than
 * BaseResult.
 */
package com.evrelin.common.network.api

import com.evrelin.common.ali.AliQueryInfo
import com.evrelin.common.network.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface AliService {
    @GET
    suspend fun getToken(@Url url: String): BaseResult<String>

    @POST
    suspend fun postAudioFile(
        @Url url: String,
        @Header("X-NLS-Token") token: String,
        @Body body: RequestBody,
    ): AliQueryInfo
}
