/*
 * Two suspend GET calls with no parameters that return the member-interest list and the
 * integral-mall list, each wrapped in BaseResult.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicResponse
import retrofit2.http.GET

interface MallService {
    //获取会员权益列表
    @GET("mall/memberInterest/list")
    suspend fun getMemberInterestList(): BaseResult<List<BasicResponse.MemberInterest>>

    //获取积分福利列表
    @GET("mall/integralMall/list")
    suspend fun getIntegralMallList(): BaseResult<List<BasicResponse.IntegralMallVO>>
}
