/*
 * Holds unrelated calls: the energy-state query, device-activation reporting, and a text
 * translation request sent to an arbitrary URL.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.baidu.BaiduTranslate
import com.evrelin.common.network.entity.energy.EnergyModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface OtherService {
    //节能能量是否开通
    @GET("applet/userZfb/getZfbAntForestVo")
    suspend fun getEnergyState(): BaseResult<EnergyModel>

    //上报设备激活信息
    @POST("statistics/valueAddService/saveActiveInfo")
    suspend fun deviceActive(@Body body: Map<String, Any>): Any

    @GET()
    fun textTranslateBaidu(@Url url: String): Observable<BaiduTranslate>
}
