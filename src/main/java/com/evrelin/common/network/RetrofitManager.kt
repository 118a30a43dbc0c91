/*
 * Holds the Retrofit service proxies for the whole process. One RetrofitManager is created lazily
 * through SingletonHolder. Its constructor first registers a Gson type-mismatch callback and then
 * builds retrofitWake; every other api property builds its own Retrofit on first read. Each
 * Retrofit comes from createRetrofit, which pairs a host URL with a new OkHttpClient carrying the
 * shared interceptors, the singleton Gson converter and the RxJava2 call adapter.
 */
package com.evrelin.common.network

import com.hjq.gson.factory.GsonFactory
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.api.AccountService
import com.evrelin.common.network.api.AliService
import com.evrelin.common.network.api.BreathService
import com.evrelin.common.network.api.DeviceService
import com.evrelin.common.network.api.GptService
import com.evrelin.common.network.api.HealthService
import com.evrelin.common.network.api.OperateService
import com.evrelin.common.network.api.ScanLoginService
import com.evrelin.common.network.api.SportService
import com.evrelin.common.network.api.SystemService
import com.evrelin.common.network.api.UserService
import com.evrelin.common.network.api.WearFitService
import com.evrelin.common.network.host.Host
import com.evrelin.common.network.interceptor.InterceptorUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager {

    companion object {
        @JvmStatic
        fun getInstance(): RetrofitManager {
            return SingletonHolder.instance
        }

        /** Property form of getInstance(), as some Kotlin callers write it. */
        val instance: RetrofitManager
            /**
             * The JvmName stops this getter from clashing with getInstance() on the JVM, and both
             * return the same object.
             */
            @JvmName("instanceProperty") get() = SingletonHolder.instance
    }

    /**
     * The JVM initializes this nested object on first access, so the manager is built only when
     * getInstance or instance is first read.
     */
    private object SingletonHolder {
        val instance = RetrofitManager()
    }

    init {
        // When the shared Gson meets a JSON value whose type does not fit the target field, the
        // type token, the field name and the actual JSON token are logged under the OKHTTP tag.
        GsonFactory.setJsonCallback { typeToken, fieldName, jsonToken ->
            LogUtils.e(
                "OKHTTP",
                "类型解析异常：" + typeToken.toString() + "#" + fieldName + "，后台返回的类型为：" + jsonToken.toString()
            )
        }
    }

    /**
     * Each lazy service is built once, on first read, using Kotlin's default synchronized lazy.
     * apiWake and apiWeather share WearFitService but point at different hosts.
     */
    val apiWake: WearFitService by lazy {
        createRetrofit(Host.mainHost).create(WearFitService::class.java)
    }


    val apiWeather: WearFitService by lazy {
        createRetrofit(Host.weatherHost).create(WearFitService::class.java)
    }


    val apiAccount: AccountService by lazy {
        createRetrofit(Host.mainHost).create(AccountService::class.java)
    }

    val apiUser: UserService by lazy {
        createRetrofit(Host.mainHost).create(UserService::class.java)
    }

    val apiDevice: DeviceService by lazy {
        createRetrofit(Host.mainHost).create(DeviceService::class.java)
    }

    val apiSystem: SystemService by lazy {
        createRetrofit(Host.mainHost).create(SystemService::class.java)
    }

    val apiHealth: HealthService by lazy {
        createRetrofit(Host.healthHost).create(HealthService::class.java)
    }

    val apiSport: SportService by lazy {
        createRetrofit(Host.sportHost).create(SportService::class.java)
    }

    val apiOperate: OperateService by lazy {
        createRetrofit(Host.operateHost).create(OperateService::class.java)
    }

    val apiBreath: BreathService by lazy {
        createRetrofit(Host.breathHost).create(BreathService::class.java)
    }

    val apiScanLogin: ScanLoginService by lazy {
        createRetrofit(Host.scanLoginHost).create(ScanLoginService::class.java)
    }

    val apiBaiduGpt: GptService by lazy {
        createRetrofit(Host.mainHost).create(GptService::class.java)
    }

    /**
     * This is built eagerly during construction, after the init block has set the Gson callback;
     * apiAli reuses it instead of building another client.
     */
    private val retrofitWake: Retrofit = createRetrofit(Host.mainHost)


    val apiAli: AliService by lazy {
        retrofitWake.create(AliService::class.java)
    }

    /**
     * Retrofit rejects a base URL whose path has no trailing slash, so each Host value must end
     * with one. Every call also builds its own OkHttpClient, so services do not share a connection
     * pool.
     */
    private fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Interceptors wrap one another in the order they are added: a request passes
     * headWakeInterceptor, then loggerInterceptor, then handleErrorInterceptor, and the response
     * comes back through them in reverse. Connects may take up to 60 seconds, reads and writes up
     * to 30.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(InterceptorUtil.headWakeInterceptor)
            .addInterceptor(InterceptorUtil.loggerInterceptor)
            .addInterceptor(InterceptorUtil.handleErrorInterceptor)
            .build()
    }
}
