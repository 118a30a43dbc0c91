/*
 * Suspend Retrofit calls for microLife quick links, prize saving and the product exchange list,
 * plus calls to read the points total, add points and list sign-in tasks.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.wsh.SignConfiguration
import com.evrelin.common.network.wsh.WeiLifeExchangeList
import com.evrelin.common.network.wsh.WeiLifeTopBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MyApService {
    /**
     * weilife
     */
    @GET("microLife/quickLink/getByPosition")
    suspend fun getByPosition(@Query("positionId") id: String): BaseResult<List<WeiLifeTopBean>>

    @POST("microLife/userPrize/insertPrize")
    suspend fun savePrize(@Body params: HashMap<String, Any>): BaseResult<Any>

    @GET("microLife/product/listSelfProduct")
    suspend fun getApExchangeData(): BaseResult<WeiLifeExchangeList>

    /**
     * score
     */
    @GET("integral/userIntegral/auth/getAllPoint")
    suspend fun getTotalScore(): BaseResult<Int?>

    /**
     * Posts a caller-built map to add points. The response holds an Int? that may be null even
     * when the call succeeds.
     */
    @POST("integral/userIntegral/auth/save")
    suspend fun addScore(@Body params: HashMap<String, Any>): BaseResult<Int?>

    @GET("integral/sign/listTask")
    suspend fun getSignConfiguration(): BaseResult<List<SignConfiguration>?>
}
