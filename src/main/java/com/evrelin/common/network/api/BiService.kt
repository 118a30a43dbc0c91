/*
 * Posts analytics data. newUserAdd suspends for a BaseResult, while uploadEvent sends a prebuilt
 * RequestBody and returns an RxJava Observable, which needs an RxJava call adapter on the Retrofit
 * instance.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicRequest
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BiService {
    @POST("newUser/add")
    suspend fun newUserAdd(@Body userAdd: BasicRequest.UserAdd): BaseResult<String>

    @POST("appdata/save")
    fun uploadEvent(@Body requestBody: RequestBody): Observable<BaseResult<String>>
}
