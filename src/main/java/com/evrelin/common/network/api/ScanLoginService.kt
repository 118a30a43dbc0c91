/*
 * Both methods post the same ScanCodeLongin body to the same QR-login path: one suspends for
 * coroutines, the other returns an RxJava Observable that runs on subscription.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ScanLoginService {
    //扫码登录
    @POST("healthMonitor/home/scanQrcode")
    suspend fun loginScanQr(@Body body: BasicRequest.ScanCodeLongin): BaseResult<String?>

    //Rxjava扫码登录
    @POST("healthMonitor/home/scanQrcode")
    fun loginQr(@Body body: BasicRequest.ScanCodeLongin): Observable<BaseResult<String?>>
}
