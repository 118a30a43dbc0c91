package com.evrelin.module.tts

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.host.Host
import com.evrelin.common.utils.AppPath
import com.evrelin.commponent.module.tts.AsrCallback
import com.evrelin.commponent.module.tts.TtsService
import com.evrelin.module.tts.socket.TtsManager

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Speech of the app (route /tts/api): reading text aloud through the XF websocket (TtsManager) and
 * recognising what was just recorded (RecordAudioUtil's PCM file) through the Ali NLS one-sentence
 * service, with a token the vendor's server issues.
 */
class TtsServiceImpl : TtsService {

    private val TAG = "TtsServiceImpl"

    companion object {
        /** The vendor's server hands out the NLS token. */
        private const val TOKEN_PATH = "ali/token"
        /** The NLS one-sentence recognition address; a setting, as Host's hosts are. */
        @JvmStatic
        var asrUrl = "https://nls-gateway-cn-shanghai.aliyuncs.com/stream/v1/asr"
        /** One NLS app key per recognition language (the key selects the model). */
        private val APP_KEYS = mapOf(
            "zh-CN" to "YOUR_ALI_APPKEY_ZH", "en-US" to "YOUR_ALI_APPKEY_EN", "ru-RU" to "YOUR_ALI_APPKEY_RU",
            "ar-SA" to "YOUR_ALI_APPKEY_AR", "fr-FR" to "YOUR_ALI_APPKEY_FR", "es-ES" to "YOUR_ALI_APPKEY_ES",
            "id-ID" to "YOUR_ALI_APPKEY_ID", "de-DE" to "YOUR_ALI_APPKEY_DE", "vi-VN" to "YOUR_ALI_APPKEY_VI",
            "ja-JP" to "YOUR_ALI_APPKEY_JA", "ko-KR" to "YOUR_ALI_APPKEY_KO"
        )
        /** The watch sends its language as a decimal id. */
        private val DEVICE_LANGUAGES = mapOf(
            "0" to "zh-CN", "1" to "en-US", "3" to "es-ES", "5" to "ru-RU", "6" to "ja-JP", "8" to "de-DE",
            "9" to "ko-KR", "11" to "ar-SA", "13" to "fr-FR", "15" to "id-ID", "24" to "vi-VN"
        )
        /** Languages the XF voices speak. */
        private val TTS_CODES = listOf("zh", "en", "ar", "ru", "fr")
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var playCallback: BaseCallback<Boolean>? = null

    @Volatile
    private var recognitionWorking = false

    override fun init(context: Context?) {
    }

    /**
     * Reads the text in the app's language (English when that has no voice). With isCallback the
     * registered callback hears true when playing starts and false when it ends.
     */
    override fun playText(text: String, isCallback: Boolean) {
        val language = Locale.getDefault().language.takeIf { isSupportTTS(it) } ?: "en"
        if (isCallback) playCallback?.callback(0, true)
        playTextSocket(text, language, TAG, object : BaseCallback<String>() {
            override fun callback(code: Int, t: String) {
                if (isCallback && code != 0) playCallback?.callback(code, false)
            }
        })
    }

    override fun playTextSocket(text: String, languageCode: String, tag: String, callback: BaseCallback<String>?) {
        LogUtils.i(TAG, "playTextSocket $tag $languageCode")
        if (TtsManager.isPlaying()) TtsManager.stop()
        TtsManager.startTts(text, languageCode, callback)
    }

    override fun releaseTextSocket() {
        TtsManager.release()
    }

    override fun stopPlay() {
        TtsManager.stop()
    }

    override fun isTtsPaying(): Boolean {
        return TtsManager.isPlaying()
    }

    /**
     * Recognises the last recording. [language] may be a watch language id ("1"), an ISO code ("en")
     * or a recognition code ("en-US").
     */
    override fun startRecognition(language: String, callback: AsrCallback) {
        if (recognitionWorking) {
            callback.onFail(-2, "recognition is working")
            return
        }
        val code = getRecognitionCode(language)
        val file = File(AppPath.getVoicePath() + "/record/encode.pcm")
        if (!file.exists() || file.length() == 0L) {
            callback.onFail(-1, "no recording")
            return
        }
        recognitionWorking = true
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val api = RetrofitManager.getInstance().apiAli
                val token = api.getToken(Host.mainHost + TOKEN_PATH).data
                val url = asrUrl + "?appkey=" + (APP_KEYS[code] ?: APP_KEYS["en-US"]) +
                        "&format=pcm&sample_rate=16000&enable_punctuation_prediction=true" +
                        "&enable_inverse_text_normalization=true"
                val body = file.readBytes().toRequestBody("application/octet-stream".toMediaTypeOrNull())
                val info = api.postAudioFile(url, token, body)
                LogUtils.i(TAG, "recognition ${info.status} ${info.message}")
                // 20000000 is the service's success status.
                if (info.status == 20000000) {
                    finish { callback.onComplete(info.result) }
                } else {
                    finish { callback.onFail(info.status, info.message) }
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, "recognition error: ${e.message}")
                finish { callback.onFail(-1, e.message ?: "error") }
            }
        }
    }

    private fun finish(report: () -> Unit) {
        mainHandler.post {
            recognitionWorking = false
            report()
        }
    }

    override fun getRecognitionCode(language: String): String {
        DEVICE_LANGUAGES[language]?.let { return it }
        if (APP_KEYS.containsKey(language)) return language
        val iso = language.substringBefore('-').substringBefore('_').lowercase(Locale.US)
        return APP_KEYS.keys.firstOrNull { it.startsWith("$iso-") } ?: "en-US"
    }

    override fun isSupportTTS(code: String): Boolean {
        return TTS_CODES.contains(code)
    }

    override fun isRecognitionWorking(): Boolean {
        return recognitionWorking
    }

    override fun registerCallback(callback: BaseCallback<Boolean>) {
        playCallback = callback
    }

    override fun removeCallback() {
        playCallback = null
    }
}
