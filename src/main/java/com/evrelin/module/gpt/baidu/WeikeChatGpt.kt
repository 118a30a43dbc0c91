/*
 * Streams a chat answer from a remote service as server-sent events and passes each piece to a
 * callback on the main thread. startQuery uses a volatile busy flag so only one query runs at a
 * time. It then launches an IO coroutine that posts the prompt and a cached device serial as JSON
 * and opens an event source. The listener parses each event as GptResult, forwards its part with
 * code 0, and reports the end with code 1 or an error with -1. The flag is cleared when the stream
 * ends, closes or fails.
 */
package com.evrelin.module.gpt.baidu

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.entity.gpt.GptResult
import com.evrelin.common.storage.CacheManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

object WeikeChatGpt {
    private val TAG = "WeikeChatGpt"

    private val gson = Gson()
    /**
     * Every listener callback is posted through this main-looper Handler, so callers receive
     * results on the UI thread in the order they were posted.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Volatile because it is written from OkHttp's reader threads and read by callers; each
     * terminal path (error event, final event, close, failure, thrown exception) clears it.
     */
    @Volatile
    private var isWorking = false

    /** The chat service's address; a setting may point it elsewhere, as Host's hosts are. */
    @JvmStatic
    var chatUrl = "https://api.example/v1/chat/completions"

    /**
     * Built on the first query; a gap longer than the 30-second read timeout between stream reads
     * ends in onFailure.
     */
    private val factory by lazy {
        EventSources.createFactory(
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        )
    }

    /**
     * Synchronized so two callers cannot both pass the check before the flag is set; a call made
     * while busy is only logged, and its callback is never invoked.
     */
    @Synchronized
    @JvmStatic
    fun startQuery(query: String, callback: BaseCallback<String>) {
        LogUtils.i(TAG, "sendQuery start: $query")
        if (isWorking) {
            LogUtils.w(TAG, "startQuery isWorking!")
            return
        }
        isWorking = true
        weikeQuery(query, callback)
    }

    @JvmStatic
    fun isWorking(): Boolean {
        return isWorking
    }

    private fun weikeQuery(query: String, callback: BaseCallback<String>) {
        // 使用GlobalScope.launch协程来执行sendQuestion函数
        GlobalScope.launch(Dispatchers.IO) {
            try {
                isWorking = true
                sendQuestion(query, callback)
            } catch (e: Exception) {
                // Catches exceptions thrown while building or starting the request, such as a
                // malformed chatUrl, and reports -1 on Main.
                LogUtils.e(TAG, "getQuery error: ${e.message}")
                isWorking = false
                withContext(Dispatchers.Main) {
                    callback.callback(-1, "query error")
                }
            }
        }
    }

    private fun sendQuestion(query: String, callback: BaseCallback<String>) {
        val listener: EventSourceListener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                val result = gson.fromJson(data, GptResult::class.java)
                LogUtils.i(TAG, "sendQuestion onEvent: $result")
                // An ended value of -1 reports -1 and drops part; otherwise part goes out with 0,
                // and ended 1 also posts 1 with empty text, so events ended 0, 0, 1 give callbacks
                // 0, 0, 0, 1.
                if (result.ended == -1) {
                    handler.post {
                        callback.callback(-1, "error")
                    }
                    isWorking = false
                    return
                }
                handler.post {
                    callback.callback(0, result.part)
                }
                if (result.ended == 1) {
                    handler.post {
                        callback.callback(1, "")
                    }
                    isWorking = false
                }
            }

            override fun onClosed(eventSource: EventSource) {
                LogUtils.i(TAG, "sendQuestion onClosed")
                isWorking = false
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                // Logging reads the error response body here, which consumes it.
                LogUtils.i(TAG, "sendQuestion onError: ${t?.message} resp: ${response?.body?.string()}")
                handler.post {
                    // When t is null, toString yields the text "null".
                    callback.callback(-1, t?.message.toString())
                }
                isWorking = false
            }
        }
        val body = createQueryBody(query)
        // Gson omits null map values by default, so the sn key is dropped if getString returns
        // null.
        val requestBody = gson.toJson(body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val headers = Headers.Builder()
            .add("Accept", "text/event-stream")
            .add("Cache-Control", "no-cache")
            .add("Connection", "Keep-Alive")
            .build()
        val request = Request.Builder()
            .url(chatUrl)
            .headers(headers)
            .post(requestBody)
            .build()
        // Starts the call asynchronously and returns at once; events arrive later on OkHttp
        // threads, after sendQuestion has returned.
        factory.newEventSource(request, listener)
    }


    private fun createQueryBody(query: String): Map<String, Any?> {
        return mapOf(
            "sn" to CacheManager.getString("device_gpt_sn"),
            "prompt" to query,
        )
    }
}
