/*
 * Declares the Retrofit calls for health-warning guarding: turning it on, reading and deleting it,
 * rules, history and sending of warnings, contacts, package prices, orders and payment callbacks.
 * Every endpoint is a POST, including those that only read data.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.healthwarning.GuardTotalCountModel
import com.evrelin.common.network.entity.healthwarning.GuardianOrderModel
import com.evrelin.common.network.entity.healthwarning.GuardianPackagePriceModel
import com.evrelin.common.network.entity.healthwarning.HealthWaring
import com.evrelin.common.network.entity.healthwarning.HealthWaringHistoryBean
import com.evrelin.common.network.entity.healthwarning.HealthWarningModel
import com.evrelin.common.network.entity.healthwarning.HealthWarningSendBean
import com.evrelin.common.network.entity.healthwarning.WarningRuleBean

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST

interface GuardService {

    @POST(value = "guard/guard/Add")
    fun openHealthWarning(@Body body: HealthWaring): Observable<BaseResult<Any>>

    @POST(value = "guard/guard/get")
    suspend fun getHealthWarning(@Body body: HealthWaring): BaseResult<HealthWarningModel>

    @JvmSuppressWildcards
    @POST(value = "guard/producer/order")
    suspend fun createOrderSync(@Body body: Map<String, Any>): BaseResult<GuardianOrderModel>


    /**
     * guardPayCallSync and guardPayCall post to the same callback path. The first is a suspend
     * call; the second is a cold Observable that sends only when subscribed.
     */
    @JvmSuppressWildcards
    @POST(value = "guard/callback/others")
    suspend fun guardPayCallSync(@Body body: Map<String, Any>): BaseResult<Any>

    @JvmSuppressWildcards
    @POST(value = "guard/callback/others")
    fun guardPayCall(@Body body: Map<String, Any>): Observable<BaseResult<Any>>


    @JvmSuppressWildcards
    @POST(value = "guard/guard/Total")
    fun getTotalGuardCount(@Body body: Map<String, Any>): Observable<BaseResult<GuardTotalCountModel>>


    @JvmSuppressWildcards
    @POST(value = "guard/warn/notice/get")
    fun getWarningHistory(@Body body: Map<String, Any>): Observable<BaseResult<List<HealthWaringHistoryBean>>>


    @POST(value = "guard/warn/rule/info")
    fun getWarningRule(@Body body: HealthWaring): Observable<BaseResult<List<WarningRuleBean>>>


    @JvmSuppressWildcards
    @POST(value = "guard/product/info")
    suspend fun getGuardianPackageInfoSync(@Body body: Map<String, Any>): BaseResult<List<GuardianPackagePriceModel>>


    @POST(value = "guard/guard/del")
    fun deleteHealthWarning(@Body body: HealthWaring): Observable<BaseResult<Any>>


    @JvmSuppressWildcards
    @POST(value = "guard/contacts/Add")
    fun addHealthWarningContact(@Body body: Map<String, Any>): Observable<BaseResult<HealthWarningModel>>


    /**
     * Takes ArrayList rather than List, so a caller holding a read-only List must copy it into an
     * ArrayList first.
     */
    @POST(value = "guard/warn/notice/send")
    fun sendWarningData(@Body body: ArrayList<HealthWarningSendBean>): Observable<BaseResult<String>>

}
