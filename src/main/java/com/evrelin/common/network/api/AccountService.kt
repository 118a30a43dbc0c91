/*
 * Declares the Retrofit endpoints for the account flows: password, one-key and third-party
 * platform login, registration, verification codes, captchas, password and phone changes, logout
 * and platform binding. Every path is relative, so it resolves against the base URL of the
 * Retrofit instance that creates this service. All methods suspend. Those typed BaseResult yield
 * the decoded body and throw HttpException on a non-2xx status, while the two captcha calls hand
 * back the raw Response.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.common.network.entity.BindEntity
import com.evrelin.common.storage.model.UserModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountService {

    @POST("user/login")
    suspend fun login(@Body body: BasicRequest.Login): BaseResult<UserModel>

    /**
     * loginWithOneKey and loginWithOneKeyCache post to the same path and differ only in the body
     * type the converter serializes.
     */
    @POST("user/fast/login")
    suspend fun loginWithOneKey(@Body body: BasicRequest.LoginWithOneKey): BaseResult<UserModel>

    @POST("user/fast/login")
    suspend fun loginWithOneKeyCache(@Body body: BasicRequest.LoginWithOneKeyCache): BaseResult<UserModel>

    @POST("user/auth/off/getCode")
    suspend fun logoutSendCode(@Body body: Map<String, String>): BaseResult<String>

    @POST("user/auth/off/user")
    suspend fun logout(@Body body: BasicRequest.Logout): BaseResult<String>

    @POST("user/register")
    suspend fun register(@Body body: BasicRequest.Register): BaseResult<UserModel>

    @POST("user/repassword")
    suspend fun rePassword(@Body body: BasicRequest.Repassword): BaseResult<String>

    @POST("user/v3/register")
    suspend fun register2(@Body body: BasicRequest.Register2): BaseResult<UserModel>

    /**
     * Retrofit URL-encodes account into the path, so characters such as "/" or "+" in an account
     * stay inside one segment.
     */
    @GET("user/sendcode/{account}")
    suspend fun sendcode(@Path("account") account: String): BaseResult<String>

    @POST("user/auth/password")
    suspend fun updatePwd(@Body body: BasicRequest.UpdatePwd): BaseResult<String>

    /**
     * Returns the raw Response, so a non-2xx status does not throw. Callers check isSuccessful,
     * then read and close the ResponseBody, which keeps the connection held until it is closed.
     */
    @GET("user/auth/off/getCaptcha")
    suspend fun getCaptcha(): Response<ResponseBody>

    /**
     * Handled the same raw way as getCaptcha, and account is URL-encoded into one path segment as
     * in sendcode.
     */
    @GET("user/v2/captcha/image/{account}")
    suspend fun getCaptcha2(@Path("account") account: String): Response<ResponseBody>

    @POST("user/verification")
    suspend fun verification(@Body body: BasicRequest.Verification): BaseResult<String>

    @POST("user/set/password")
    suspend fun setPassword(@Body body: BasicRequest.setPasswordRequest): BaseResult<String>

    @GET("user/auth/personal/allInfo")
    suspend fun getUserInfo(@Query("timestamp") timestamp: String): BaseResult<UserModel>

    /**
     * Trades the auth code WeChat gave the app for the WeChat user: the backend holds the app secret and asks WeChat.
     */
    @GET("user/wechat/token")
    suspend fun getWechatToken(@Query("code") code: String): BaseResult<BasicResponse.WechatToken>

    @POST("user/platformlogin")
    suspend fun platformlogin(@Body body: BasicRequest.PlatformLogin): BaseResult<UserModel>

    @POST("user/update/phone")
    suspend fun modifyPhone(@Body body: BasicRequest.ModifyPhoneRequest): BaseResult<String>

    /**
     * This posts to the valid/ path; the plain user/platformBindPhone path is reached through
     * forceBinding below.
     */
    @POST("user/valid/platformBindPhone")
    suspend fun platformBindPhone(@Body body: BasicRequest.PlatformBindPhone): BaseResult<String>

    @POST("user/platformBindPhone")
    suspend fun forceBinding(@Body body: BasicRequest.ForceBinding): BaseResult<String>

    @GET("sys/areas/0")
    suspend fun getCountry(): BaseResult<List<BasicRequest.CountryModel>>

    @GET("user/auth/platform/bind/get")
    suspend fun getBind(): BaseResult<BindEntity>

    /**
     * Returns a Boolean result, unlike bindAccount, whose result is a String.
     */
    @POST("user/auth/platform/bind")
    suspend fun bind(@Body body: BasicRequest.Bind): BaseResult<Boolean>

    @POST("user/auth/bind/account")
    suspend fun bindAccount(@Body body: BasicRequest.BindAccount): BaseResult<String>
}
