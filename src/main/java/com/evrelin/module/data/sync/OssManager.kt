package com.evrelin.module.data.sync

import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.interceptor.InterceptorUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 对象存储（OSS）：the app keeps its data files there — one JSON file per health type, user and day
 * (HealthUpLoadManager / HealthDownloadManager), one per sport session (SportUploadManager), and
 * avatars. An object's address is OSS_URL + its name; names use "/" between folders.
 * Calls block: use them off the main thread.
 */
object OssManager {

    private const val TAG = "OssManager"

    /** The bucket's address, ending in "/". The server stores file paths under it (avatar, sport files). */
    var OSS_URL: String = "https://evrelin-fit.oss.vendor-cn.example/"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(InterceptorUtil.headWakeInterceptor)
            .build()
    }

    /**
     * The folder of a health type's day files: a plain name, as callers put it before the file's
     * name in the cache folder and before "/" in OSS. Derived types share their source's files:
     * breathing (10008) is read from heart rate, MET (10010) from steps.
     */
    fun typeToOssFolder(type: Int): String = when (type) {
        10000, 10010 -> "step"
        10001, 10008 -> "heart"
        10002 -> "bloodPressure"
        10003 -> "bloodOxygen"
        10004 -> "bloodGlucose"
        10005 -> "sleep"
        10006 -> "fatigue"
        10007 -> "temperature"
        10009 -> "immunity"
        10011 -> "weight"
        10012 -> "heartWarningLow"
        10013 -> "heartWarningHigh"
        else -> "health$type"
    }

    /** Uploads the file at filePath as the object name (replacing it). Returns whether it was stored. */
    fun uploadOssFile(name: String, filePath: String): Boolean {
        val file = File(filePath)
        if (!file.isFile) {
            LogUtils.e(TAG, "upload $name: no file $filePath")
            return false
        }
        val type = (if (filePath.endsWith(".json")) "application/json" else "application/octet-stream").toMediaTypeOrNull()
        val request = Request.Builder().url(OSS_URL + name).put(file.asRequestBody(type)).build()
        return try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) LogUtils.e(TAG, "upload $name: HTTP ${response.code}")
                response.isSuccessful
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "upload $name failed: ${e.message}")
            false
        }
    }

    /** The text of the object name; "" when there is no such object or it could not be fetched. */
    fun downloadOssFile(name: String): String {
        val request = Request.Builder().url(OSS_URL + name).get().build()
        return try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    response.body?.string() ?: ""
                } else {
                    if (response.code != 404) LogUtils.e(TAG, "download $name: HTTP ${response.code}")
                    ""
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "download $name failed: ${e.message}")
            ""
        }
    }
}
