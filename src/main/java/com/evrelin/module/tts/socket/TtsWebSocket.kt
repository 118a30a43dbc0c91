/*
 * One instance handles a single synthesis request: onOpen sends the text as one JSON frame and
 * opens an MP3 file, onMessage decodes each Base64 audio chunk and appends it, and a frame with
 * status 2 closes the file and socket and starts MediaPlayer on it. Results reach the caller
 * through callback: -1 with a reason on server error, socket failure or playback setup failure,
 * and 1 when playback completes or errors. The file path is fixed, so each request overwrites the
 * previous audio.
 */
package com.evrelin.module.tts.socket

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.Base64
import com.evrelin.module.tts.socket.bean.JsonParse

import java.io.FileOutputStream

import kotlin.text.Charsets

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class TtsWebSocket(
    val text: String, val languageCode: String, val callback: BaseCallback<String>?
): WebSocketListener() {


    private val TAG = "TtsWebSocket"

    private val appId: String = "YOUR_APP_ID"
    private val gson: Gson = Gson()
    private var outputStream: FileOutputStream? = null

    /**
     * A fixed path shared by every request, so a new request deletes and recreates the same file.
     */
    private val filePath: String = "${AppPath.getVoicePath()}tts/tts.mp3"

    private var mediaPlayer: MediaPlayer? = null

    private  var mAudioManager: AudioManager? = null
    private var mHasSettingVolume = false
    // 是否是小语种
    private val isMinor: Boolean = languageCode != "zh" && languageCode != "en"

    /**
     * Kept so release can close the connection from outside the socket callbacks.
     */
    private var webSocket: WebSocket? = null


    // 语言类型对应的vcn
    private val vcnMap: Map<String, String> = mapOf(
        "zh" to "xiaoyan",
        "en" to "xiaoyan",
        "ar" to "x2_ArEn_Rania",
        "ru" to "x2_RuRu_Keshu",
        "fr" to "x2_FrRgM_Lisa"
    )


    override fun onOpen(webSocket: WebSocket, response: Response) {
        LogUtils.i(TAG, "onOpen")

        this.webSocket = webSocket
        //连接成功，开始发送数据
        sendData(webSocket)
        // createFileByDeleteOldFile removes any earlier audio, and the stream opened next receives
        // the chunks that onMessage writes.
        val createFile =
            FileUtils.createFileByDeleteOldFile(filePath)

        LogUtils.i(TAG, "onOpen createFile: $createFile")
        outputStream = FileOutputStream(filePath)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // A non-zero code that still carries data falls through and its audio is written; only a
        // non-zero code without data ends the request with -1 "serverError".
        val jsonParse = gson.fromJson(text, JsonParse::class.java)
        //服务端返回错误码
        if (jsonParse.code != 0) {
            LogUtils.i(TAG, "onMessage failCode: ${jsonParse.code}")
            if (jsonParse.data == null) {
                CloseUtils.closeIO(outputStream)
                outputStream = null
                webSocket.close(1000, "close")
                callback?.callback(-1, "serverError")
                return
            }
        }
        // Frames with code 0 and no data are ignored.
        if (jsonParse.data == null) {
            return
        }
        try {
            if (jsonParse.data.audio != null) {
                // Each chunk holds MP3 bytes (aue "lame") appended in arrival order; a decode or
                // write failure is logged, that chunk is dropped and processing continues.
                val audio = Base64.getDecoder().decode(jsonParse.data.audio)
                outputStream?.write(audio)
                outputStream?.flush()
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "write error")
        }

        // Status 2 marks the last frame; the file is closed before play so MediaPlayer reads the
        // complete data.
        if (jsonParse.data.status == 2) {
            LogUtils.i(TAG, "onMessage send complete")

            CloseUtils.closeIO(outputStream)
            outputStream = null

            webSocket.close(1000, "close")
            // 播放音频
            play()
        }

    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        LogUtils.i(TAG, "onFailure response:$response")
        CloseUtils.closeIO(outputStream)
        outputStream = null
        // The socket is not closed here because OkHttp has already ended it when onFailure is
        // called.
        callback?.callback(-1,  "onFailure")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.i(TAG, "onClosed")
    }


    private fun sendData(webSocket: WebSocket) {
        // For "ru" isMinor is true, so the text is sent as UTF-16LE with tte "UNICODE" and vcn
        // "x2_RuRu_Keshu"; "zh" and "en" use UTF-8. A language missing from vcnMap is formatted as
        // vcn "null".
        val tte = if (isMinor) "UNICODE" else "UTF8"
        // The text is Base64-encoded, so it needs no JSON escaping; data status 2 sends the whole
        // text in this single frame.
        val dataStr = String.format(
            "{\n" + "  \"common\": {\n" + "    \"app_id\": \"%s\"\n" + "  },\n" + "  \"business\": {\n" + "    \"aue\": \"lame\",\n" + "    \"sfl\": 1,\n" + "    \"tte\": \"%s\",\n" + "    \"ent\": \"intp65\",\n" + "    \"vcn\": \"%s\",\n" + "    \"pitch\": 50,\n" + "    \"speed\": 50\n" + "  },\n" + "  \"data\": {\n" + "    \"status\": 2,\n" + "    \"text\": \"%s\"\n" + "  }\n" + "}", appId, tte, vcnMap[languageCode], Base64.getEncoder().encodeToString(text.toByteArray(if (isMinor) Charsets.UTF_16LE else Charsets.UTF_8))
        )
        webSocket.send(dataStr)
    }

    private fun play() {
        LogUtils.i(TAG, "start play")
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.let {
                // 播放本地文件
                it.setDataSource(filePath)
                // prepare runs synchronously on the thread that delivered the final onMessage.
                it.prepare()
                setStreamVolume()

                it.start()

                // 播放状态监听
                it.setOnCompletionListener {
                    LogUtils.i(TAG, "onCompletionListener")
                    // Completion and error both report 1 with an empty message and release the
                    // player.
                    callback?.callback(1, "")
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                }
                it.setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra ->
                    LogUtils.i(TAG, "setOnErrorListener")
                    callback?.callback(1, "")
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                    return@OnErrorListener false
                })
            }
        } catch (e: Exception) {
            // A failure in setDataSource, prepare or start releases the player and reports -1
            // "playError".
            LogUtils.e(TAG, "play error: ${e.message}")
            mediaPlayer?.release()
            mediaPlayer = null
            callback?.callback(-1, "playError")
        }
    }

    fun release() {
        LogUtils.i(TAG, "release")
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            // Exceptions from the player or socket are swallowed so release never throws.
            webSocket?.close(1000, "close")
        } catch (e: Exception) {
        }

    }


    private val context get() = BaseApplication.getContext()!!
    private fun setStreamVolume() {
        // 只在首次播放时设置一次音量
        if (mHasSettingVolume) {
            return
        }

        if (mAudioManager == null) {
            mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        mHasSettingVolume = true
        mAudioManager?.run {
            // 获取媒体最大音量
            val value = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // FLAG_PLAY_SOUND makes the system play a sound when the volume changes.
            val flag = AudioManager.FLAG_PLAY_SOUND
            // 将媒体音量设为最大
            setStreamVolume(AudioManager.STREAM_MUSIC, value, flag)
        }

        LogUtils.i(TAG, "setStreamVolume")
        mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)?.let {
            mAudioManager?.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        }
    }

    /**
     * Leaves the WebSocket open; isPlaying returns false afterwards.
     */
    fun stop(){
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun isPlaying(): Boolean {
        return try {
            // Any exception from the player is treated as not playing.
            mediaPlayer?.isPlaying == true
        } catch (e: Exception) {
            false
        }
    }
}
