/*
 * Builds a signed WebSocket URL for a speech synthesis service and hands one text request to a
 * TtsWebSocket listener over OkHttp. getAuthUrl signs the host, an RFC 1123 GMT date and the GET
 * request line with HMAC-SHA256 keyed by the secret, then puts the Base64 authorization, the date
 * and the host into the query. Each startTts call replaces the shared socket field, so isPlaying,
 * stop and release act only on the latest request.
 */
package com.evrelin.module.tts.socket

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.Base64

import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

object TtsManager {

    private val TAG = "TtsManager"

    /** The XF synthesis address; a setting, as Host's hosts are. */
    @JvmStatic
    var HOST_URL = "https://tts-api.xfyun.cn/v2/tts"

    private var API_KEY = "YOUR_API_KEY"
    private val API_SECRET = "YOUR_API_SECRET"

    /**
     * Holds only the most recent listener; startTts overwrites it without releasing the previous
     * one.
     */
    private var socket: TtsWebSocket? = null


    @JvmStatic
    fun startTts(text: String, languageCode: String,  callback: BaseCallback<String>?) {
        val url: String
        try {
            // A signing failure is logged and startTts returns without invoking the callback, so
            // the caller gets no result in that case.
            url = getAuthUrl(HOST_URL, API_KEY, API_SECRET)
        } catch (e: Exception) {
            LogUtils.e(TAG, "startTts error: ${e.message}")
            return
        }

        //将url中的 http:// 和 https:// 分别替换为 ws:// 和 wss:// ,因为Java WebSocket不接受http/https头。
        val wsUrl = url.replace("http://", "ws://").replace("https://", "wss://")
        val request = Request.Builder().url(wsUrl).build()

        // A new client is built per call; startTts returns at once, and the listener sends the
        // text, stores the audio and plays it from its own callbacks.
        val client = OkHttpClient.Builder().build()
        socket = TtsWebSocket(text, languageCode, callback)
        client.newWebSocket(request, socket!!)
    }


    /**
     * 获取鉴权url
     */
    @Throws(MalformedURLException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    private fun getAuthUrl(hostUrl: String, apiKey: String, apiSecret: String): String {
        // A malformed HOST_URL throws MalformedURLException here, which startTts catches.
        val url = URL(hostUrl)
        //获取rfc1123格式时间戳
        val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date())

        // 拼接
        val builder = StringBuilder("host: ").append(url.host).append("\n")
            .append("date: ").append(date).append("\n")
            .append("GET ").append(url.path).append(" HTTP/1.1")
        //进行hmac-sha256进行加密
        val charset = Charset.forName("UTF-8")
        // The signed text is three lines joined by a newline with no trailing one, e.g. "host:
        // <host>\ndate: <date>\nGET <path> HTTP/1.1", so the server must build the identical
        // string to verify it.
        val mac = Mac.getInstance("hmacsha256")
        val spec = SecretKeySpec(apiSecret.toByteArray(charset), "hmacsha256")
        mac.init(spec)
        val digest = mac.doFinal(builder.toString().toByteArray(charset))
        // The 32-byte HMAC-SHA256 digest becomes a 44-character Base64 signature, which is then
        // placed in the authorization string and Base64-encoded again as a whole.
        val sha = Base64.getEncoder().encodeToString(digest)
        //组装authorization
        val authorization = String.format(
            "api_key=\"%s\", algorithm=\"%s\", headers=\"%s\", signature=\"%s\"", apiKey, "hmac-sha256", "host date request-line", sha
        )


        return url.let {
            // The query URL is rebuilt from scheme, host (and port) and path. The date and host added
            // below must equal the values that were signed.
            val base = it.protocol + "://" + it.authority + url.path

            // addQueryParameter percent-encodes the values, so the date's spaces and comma and the
            // Base64 padding travel safely in the query.
            base.toHttpUrlOrNull()!!
                .newBuilder()
                //添加鉴权参数
                .addQueryParameter("authorization", Base64.getEncoder().encodeToString(authorization.toByteArray(charset)))
                .addQueryParameter("date", date)
                .addQueryParameter("host", url.host)
                .build()
                .toString()
        }
    }

    @JvmStatic
    fun isPlaying(): Boolean {
        // Returns false before any request has been started.
        return socket?.isPlaying() ?: false
    }

    /**
     * Only halts playback; the WebSocket stays as it is.
     */
    fun stop() {
        socket?.stop()
    }

    /**
     * Unlike stop, this also closes the listener's WebSocket.
     */
    fun release() {
        socket?.release()
    }

}
