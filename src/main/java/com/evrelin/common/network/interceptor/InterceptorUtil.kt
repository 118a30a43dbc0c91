package com.evrelin.common.network.interceptor

import android.text.TextUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.SystemUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * The OkHttp interceptors every RetrofitManager client runs, in this order: the headers of the
 * app and the logged-in user, a log line per call, and the mapping of HTTP errors to the app's
 * response envelope.
 */
object InterceptorUtil {

    private const val TAG = "OKHTTP"

    /** Header carrying the logged-in user's session token. */
    const val HEADER_TOKEN = "token"

    /** Header carrying the app's language code, e.g. "en". */
    const val HEADER_LANGUAGE = "language"

    /** Header naming the client platform. */
    const val HEADER_PLATFORM = "platform"

    private const val MAX_LOG_BODY = 4096L

    /**
     * Adds the language and platform to every request, and the user's token when someone is
     * logged in. Headers a call sets itself are kept.
     */
    @JvmStatic
    val headWakeInterceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header(HEADER_TOKEN) == null) {
            val token = UserDao.getToken()
            if (!TextUtils.isEmpty(token)) {
                builder.header(HEADER_TOKEN, token)
            }
        }
        if (request.header(HEADER_LANGUAGE) == null) {
            builder.header(HEADER_LANGUAGE, SystemUtils.getLanguage().language)
        }
        if (request.header(HEADER_PLATFORM) == null) {
            builder.header(HEADER_PLATFORM, "android")
        }
        chain.proceed(builder.build())
    }

    /**
     * Logs each call: method and URL, then the status, the time taken and the start of the body.
     */
    @JvmStatic
    val loggerInterceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        val start = System.nanoTime()
        LogUtils.i(TAG, "--> ${request.method} ${request.url}")
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            LogUtils.e(TAG, "<-- HTTP FAILED ${request.url}: ${e.message}")
            throw e
        }
        val tookMs = (System.nanoTime() - start) / 1_000_000
        val body = try {
            response.peekBody(MAX_LOG_BODY).string()
        } catch (e: Exception) {
            ""
        }
        LogUtils.i(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms) $body")
        response
    }

    /**
     * Turns an HTTP error status into the app's envelope, so callers read it as a failed result
     * (BaseResult.code, BaseObserver.onFail) rather than as an exception: the code is the HTTP
     * status (401 when the session was ended by the server) and msg the server's message, taken
     * from an error body of the form {"code":..,"msg"|"message":..} when there is one.
     */
    @JvmStatic
    val handleErrorInterceptor: Interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            return@Interceptor response
        }
        val status = response.code
        var msg = response.message
        try {
            val text = response.body?.string().orEmpty()
            if (text.isNotBlank()) {
                val json = JSONObject(text)
                val bodyMsg = json.optString("msg", json.optString("message", ""))
                if (bodyMsg.isNotEmpty()) {
                    msg = bodyMsg
                }
            }
        } catch (e: Exception) {
            // Not a JSON error body: the status line's message is kept.
        }
        if (status == 401) {
            LogUtils.w(TAG, "401 ${chain.request().url}: session no longer valid")
        }
        val envelope = JSONObject()
            .put("code", status)
            .put("msg", msg)
            .put("data", JSONObject.NULL)
            .toString()
        response.newBuilder()
            .code(200)
            .message("OK")
            .body(envelope.toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .build()
    }
}
