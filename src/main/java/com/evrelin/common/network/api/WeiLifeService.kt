/*
 * Declares the microLife content calls: top, middle and bottom info lists, welfare, cashback and
 * product listings, and home quick links. Each is a suspend GET returning BaseResult, and only the
 * position lookup takes a parameter.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.wsh.OverseasLifeList
import com.evrelin.common.network.wsh.SelectedList
import com.evrelin.common.network.wsh.WeiLifeExchangeList
import com.evrelin.common.network.wsh.WeiLifeHomeBean
import com.evrelin.common.network.wsh.WeiLifeReturnList
import com.evrelin.common.network.wsh.WeiLifeTopBean
import retrofit2.http.GET
import retrofit2.http.Query

interface WeiLifeService {
   @GET("microLife/information/en/listTopInfo")
   suspend fun getTopData(): BaseResult<OverseasLifeList>
    @GET("microLife/information/en/listMiddleInfo")
    suspend fun getListMiddleInfoData(): BaseResult<OverseasLifeList>
    @GET("microLife/information/en/listBottomInfo")
    suspend fun getListBottomInfo(): BaseResult<OverseasLifeList>
    @GET("microLife/welfare/listAndType")
    suspend fun getSelectData(): BaseResult<SelectedList>
    @GET("microLife/cashbackProduct/listProduct")
    suspend fun getHomeReturnData(): BaseResult<WeiLifeReturnList>
    @GET("microLife/product/homeData")
    suspend fun getHomeExchangeData(): BaseResult<WeiLifeExchangeList>
    /**
     * English variant of the quick-link home data. getHomeTopData below uses the same path without
     * the en segment.
     */
    @GET("microLife/quickLink/en/getHomeData")
    suspend fun getHomeEnTopData(): BaseResult<WeiLifeHomeBean>
    @GET("microLife/quickLink/getHomeData")
    suspend fun getHomeTopData(): BaseResult<WeiLifeHomeBean>
    /**
     * positionId is nullable, and a null value leaves the query parameter out of the URL.
     */
    @GET("microLife/quickLink/en/getByPosition")
    suspend fun getBottomByPosition(
        @Query("positionId") positionId: String?
    ): BaseResult<List<WeiLifeTopBean>>







}
