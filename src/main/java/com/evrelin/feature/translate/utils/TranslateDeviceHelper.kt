/*
 * Runs a voice-translation cycle driven by recording commands from a connected device. A recording
 * event is routed to start, stop or reset. Starting routes audio over Bluetooth SCO, arms a stop
 * timer and records. A successful recording is recognised to text, echoed back one character per
 * 100 ms, then translated. Translated chunks collect in tempBuffer and a main-looper handler
 * streams them out character by character, using tempBuffer, currIndex and steamFinish, which each
 * start resets. Language IDs and the latest translation are kept in CacheManager for later
 * recognition, translation and playback.
 */
package com.evrelin.feature.translate.utils

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.evrelin.common.base.BaseApplication
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.common.utils.RxTimerUtil
import com.evrelin.commponent.R
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.commponent.module.tts.AsrCallback
import com.evrelin.commponent.module.tts.RecordAudioUtil

import java.util.Locale

import com.evrelin.feature.translate.order.TranslateOrder

object TranslateDeviceHelper {

    private const val TAG = "TranslateDeviceHelper"
    private const val HANDER_MSG_STEAM_SEND = 0

    /**
     * Index of the next tempBuffer character sendSteamFrame will send; set back to 0 by each
     * recording start.
     */
    @Volatile
    private var currIndex = 0
    /**
     * Set once sendSteamFrame has sent its end frames; while true no further characters go out
     * until the next start clears it.
     */
    private var steamFinish = false

    /**
     * Replaced by the maxNum of every recording command; sendQuestionFrame stops echoing after
     * index maxLength, so 30 lets at most 32 characters through.
     */
    private var maxLength = 30
    /**
     * Cap on tempBuffer length; sendSteamReply truncates to it and sendSteamFrame flags the end
     * frames when it was reached.
     */
    private var resultMaxLength = 300

    /**
     * Holds translated text as chunks arrive; cleared in startRecordAudio before each recording.
     */
    private val tempBuffer: StringBuilder by lazy {
        StringBuilder()
    }

    /**
     * 设备语言
     */
    private val languageDeviceIds: Map<Int, Int> = mapOf(
        0 to R.string.language_zh,
        1 to R.string.language_en,
        5 to R.string.language_ru,
        11 to R.string.language_ar,
        3 to R.string.language_es,
        15 to R.string.language_id,
        8 to R.string.language_de,
        24 to R.string.language_vi,
        6 to R.string.language_ja,
        9 to R.string.language_ko,
    )

    /**
     * sppech语言编码
     */
    private val languageCode: Map<Int, String> = mapOf(
        0 to "zh",
        1 to "en",
        11 to "ar",
        5 to "ru",
        13 to "fr"
    )

    /**
     *  baidu语言编码
     */
    private val baiduCode: Map<Int, String> = mapOf(
        0 to "zh",
        1 to "en",
        5 to "ru",
        11 to "ara",
        3 to "spa",
        15 to "id",
        8 to "de",
        24 to "vie",
        6 to "jp",
        9 to "kor"
    )

    /**
     * Must run before any device event can reach mStateListener, since that listener is only
     * registered here.
     */
    fun init() {
        ServiceManager.getDeviceService().registerListener(mStateListener,EventType.TYPE_RECORDING_OPERATE);
    }

    /**
     * state 0：start；1：stop; 2:again; 3:stop and reset;
     */
    private val mStateListener= OnEventListener{ type, code, data ->
        if (type != EventType.TYPE_RECORDING_OPERATE) {
            return@OnEventListener
        }

        // A non-map payload or a missing state or maxNum (the !! throws) lands in the catch, so
        // the event is logged and dropped; only payloads whose type is 1 do anything.
        try {
            val result = data  as MutableMap<String, Any?>
            val commandKey = result["type"] as Int?
            if (commandKey != null && commandKey == 1) {
                val state = (result["state"]!! as Number).toInt()
                val len = result["maxNum"]!! as Number
                // Set before operateRecord so the new limit already applies to this recording's
                // echo.
                maxLength = len.toInt()

                operateRecord(state)
            }
        } catch (e: Exception) {
            LogUtils.e("TranslateDeviceHelper", "record operate err")
            return@OnEventListener
        }

    }

    /**
     * 0 starts, 1 stops and keeps the recording, 2 resets then starts again, 3 stops and resets;
     * any other value is ignored.
     */
    private fun operateRecord(state: Int) {
        when (state) {
            0 -> startRecordAudio()
            1 -> stopRecord(false)
            2 -> {
                RecordAudioUtil.resetRecord()
                startRecordAudio()
            }

            3 -> stopRecord(true)
        }
    }

    private fun startRecordAudio() {
        LogUtils.i(TAG, "startRecordAudio")
        // Without the microphone permission a code-2 frame is sent and neither audio routing nor
        // the timer is touched.
        if (!PermissionsManager.checkPermission(Manifest.permission.RECORD_AUDIO)) {
            LogUtils.i(TAG, "handlerRecord not Permission ")
            ServiceManager.getDeviceService().sendData(TranslateOrder.sendQuestionSteamResult(2, 0, 0, ""))
            return
        }
        // While a translation runs, the command is dropped with no frame sent back to the device.
        if (ServiceManager.getTranslateService().isWorking()) {
            LogUtils.w(TAG, "handlerRecord  running ")
            return
        }
        // Solo ring stream, SCO on and in-call mode route capture through a Bluetooth headset; any
        // failure is only logged and recording still goes ahead.
        try {
            val audioManager =
                BaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.setStreamSolo(AudioManager.STREAM_RING, true)
            audioManager.isBluetoothScoOn = true
            audioManager.mode = AudioManager.MODE_IN_CALL
            audioManager.startBluetoothSco()
            LogUtils.i(TAG, "isBluetoothScoOn: ${audioManager.isBluetoothScoOn}")
        } catch (e: Exception) {
            LogUtils.e(TAG, "handlerRecord AudioManager exception: ${e.message}")
        }

        // The timer starts before recording so it can call stopRecord even if the device never
        // sends a stop command.
        recordCountDown()
        ServiceManager.getDeviceService().sendData(TranslateOrder.sendQuestionSteamResult(3, 0, 0, ""))

        // Cleared before recording so characters left from the previous translation are not
        // streamed again with the new one.
        tempBuffer.clear()
        currIndex = 0
        steamFinish = false
        RecordAudioUtil.startRecord(BaseApplication.getContext(), object : BaseCallback<Boolean>() {
            override fun callback(code: Int, o: Boolean) {
                // A false result sends a code-0 frame and ends the cycle; true moves on to speech
                // recognition, whose exceptions are only logged.
                val isSuccess = o as Boolean

                if (!isSuccess) {
                    LogUtils.i(TAG, "handlerRecord record audio fail")
                    ServiceManager.getDeviceService().sendData(TranslateOrder.sendQuestionSteamResult(0, 0, 0, ""))
                    return
                }
                try {
                    startConvertAudio();
                } catch (e: Exception) {
                    LogUtils.i(TAG, "handlerRecord record audio error:")
                }
            }
        });
    }

    /**
     * Recognises in the cached current language (default 0), passed as its decimal string. An
     * empty result and onFail both send the same code-0 frame; partial text in onProcess is
     * ignored, so only the final result is echoed.
     */
    fun startConvertAudio() {
        LogUtils.i(TAG, "startConvertAudio")
        val deviceService = ServiceManager.getDeviceService()
        val currentLanguageId = getCurrentLanguageId()
        ServiceManager.getTtsService().startRecognition(currentLanguageId.toString(),
            object : AsrCallback {
                override fun onComplete(result: String) {
                    LogUtils.i(TAG, "audioConvert result: $result")
                    if (TextUtils.isEmpty(result)) {
                        deviceService.sendData(TranslateOrder.sendQuestionSteamResult(0, 0, 0, ""))
                        return
                    }

                    sendQuestionFrame(0, result)
                }

                override fun onFail(code: Int, message: String) {
                    LogUtils.i(TAG, "audioConvert result: 1")
                    deviceService.sendData(TranslateOrder.sendQuestionSteamResult(0, 0, 0, ""))
                }

                override fun onProcess(text: String) {
                }
            })
    }


    /**
     * Echoes one character per call and reschedules itself through handler.postDelayed, so the
     * recursion never grows the stack. For "hello" with maxLength 30, indices 0..4 go out 100 ms
     * apart, then index 5 reaches the length, the end frame is sent and translation starts.
     */
    private fun sendQuestionFrame(index: Int, questionText: String) {
        if (index >= questionText.length) {
            ServiceManager.getDeviceService()
                .sendData(TranslateOrder.sendQuestionSteamResult(1, 2, 0, ""))
            startTranslate(questionText)
            return
        }

        val word = questionText[index].toString()
        // Inside the delayed branch isMax is always false, so those frames carry 0 as the third
        // value; only the early-exit frame carries 1.
        val isMax = index > maxLength
        if (isMax) {
            LogUtils.i(TAG, "sendQuestionFrame is max")
            ServiceManager.getDeviceService().sendData(
                TranslateOrder.sendQuestionSteamResult(
                    1,
                    1,
                    if (isMax) 1 else 0,
                    word
                )
            );

            startTranslate(questionText)
            return
        }
        handler.postDelayed({
            ServiceManager.getDeviceService().sendData(
                TranslateOrder.sendQuestionSteamResult(
                    1,
                    0,
                    if (isMax) 1 else 0,
                    word
                )
            )
            sendQuestionFrame(index + 1, questionText)

        }, 100)
    }

    /**
     * The target comes from the cached translate ID (default 1). An ID with no entry in baiduCode
     * sends an error frame and no translation request is made.
     */
    private fun startTranslate(questionText: String) {
        val type = getTranslateLanguageId()
        if (TextUtils.isEmpty(baiduCode[type])) {
            LogUtils.i(TAG, "start err baiduCode $type ")
            ServiceManager.getDeviceService()
                .sendData(TranslateOrder.sendSteamResult(0, 2, 0, ""))
            return
        }

        ServiceManager.getTranslateService().startTranslate(questionText, baiduCode[type]!!, translateCallback)
    }

    /**
     * Code 0 is ignored; any other code tells the device that playback has ended.
     */
    private val afterPlayCallback: BaseCallback<String> = object : BaseCallback<String>() {
        override fun callback(code: Int, s: String) {


            if (code == 0) {
                return
            }

            ServiceManager.getDeviceService().sendData(TranslateOrder.sendPlayerEnd())
        }
    };

    /**
     * -1 sends an error frame and 0 is ignored; any other code carries a chunk of translated text.
     * Each chunk replaces the cached translation, so playTranslate later reads the most recent s.
     */
    private val translateCallback = object : BaseCallback<String>() {
        override fun callback(code: Int, s: String) {

            if (code == -1) {
                LogUtils.i(TAG, "translateCallback code " + code + "  str " + s + " ")
                ServiceManager.getDeviceService()
                    .sendData(TranslateOrder.sendSteamResult(0, 2, 0, ""))
                return
            }

            if (code != 0) {
                LogUtils.i(TAG, "translateCallback $s ")
                sendSteamReply(s)
                saveTranslateResult(s)
            }


        }
    }


    /**
     * Appends at most enough text to reach resultMaxLength. For example, with 290 buffered and a
     * 20-character chunk, only 10 are kept, and every later call returns at once. A message is
     * posted only when none is pending, so the self-rescheduling send chain is started just once.
     */
    private fun sendSteamReply(result: String) {
        if (tempBuffer.length >= resultMaxLength) {
            return
        }

        if (tempBuffer.length + result.length > resultMaxLength) {
            val s = result.substring(0, resultMaxLength - tempBuffer.length)
            tempBuffer.append(s)
        } else {
            tempBuffer.append(result)
        }

        if (handler.hasMessages(HANDER_MSG_STEAM_SEND)) {
            return
        }

        handler.sendEmptyMessage(HANDER_MSG_STEAM_SEND)
    }

    /**
     * super.dispatchMessage keeps normal handling, including the runnables posted by
     * sendQuestionFrame; messages with the stream id then drive sendSteamFrame on the main thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == HANDER_MSG_STEAM_SEND) {
                sendSteamFrame();
            }
        }
    }

    /**
     * Sends tempBuffer[currIndex] and schedules itself 100 ms later. Once currIndex catches up
     * with the buffer, it marks the stream finished and sends two end frames, flagged 1 when 300
     * characters were sent. For "abc", three character frames go out, then the fourth call sends
     * the end frames.
     */
    private fun sendSteamFrame() {
        val bufferLen = tempBuffer.length
        if (bufferLen == 0) {
            return
        }

        if (steamFinish) {
            return
        }

        if (currIndex >= tempBuffer.length) {
            steamFinish = true
            ServiceManager.getDeviceService().sendData(
                TranslateOrder.sendSteamResult(
                    1,
                    1,
                    if (currIndex >= resultMaxLength) 1 else 0,
                    ""
                )
            )
            ServiceManager.getDeviceService().sendData(
                TranslateOrder.sendSteamResult(
                    1,
                    2,
                    if (currIndex >= resultMaxLength) 1 else 0,
                    ""
                )
            )
            return
        }

        val word = tempBuffer[currIndex].toString()
        ServiceManager.getDeviceService().sendData(TranslateOrder.sendSteamResult(1, 0, 0, word))
        currIndex++
        handler.sendEmptyMessageDelayed(HANDER_MSG_STEAM_SEND, 100)
    }


    /**
     * The timer is cancelled first so the countdown cannot trigger a second stop. Audio routing is
     * undone even if recording never started; isReset chooses resetRecord over stopRecord.
     */
    private fun stopRecord(isReset: Boolean) {
        timerUtil.cancel()

        LogUtils.i(TAG, "stopRecord isReset: $isReset")
        try {
            val audioManager =
                BaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
            audioManager.setStreamSolo(AudioManager.STREAM_RING, false)
            audioManager.mode = AudioManager.MODE_NORMAL
        } catch (e: Exception) {
            LogUtils.e(TAG, "stopRecord AudioManager exception: ${e.message}")
        }

        if (isReset) {
            RecordAudioUtil.resetRecord()
            return
        }

        RecordAudioUtil.stopRecord()
    }

    private val timerUtil by lazy {
        RxTimerUtil()
    }

    /**
     * Only ticks whose value l is at most 1 call stopRecord(false); every later tick returns at
     * once.
     */
    private fun recordCountDown() {

        timerUtil.interval(1, 61) { l: Long ->

            if (l > 1) return@interval

            stopRecord(false)

        }
    }

    /**
     * Plays the cached last translation in the languageCode voice for the target ID. Target 3 has
     * a baiduCode entry but no languageCode entry, so it translates yet returns here without
     * playing.
     */
    fun playTranslate() {
        val translate: String = getTranslateResult()
        if (TextUtils.isEmpty(translate)) {
            LogUtils.i(TAG, "playTranslate translate isEmpty")
            return
        }

        val translateLanguageId = getTranslateLanguageId()
        if (TextUtils.isEmpty(languageCode[translateLanguageId])) {
            LogUtils.i(TAG, "playTranslate languageCode $languageCode ")
            return
        }

        ServiceManager.getTtsService().playTextSocket(translate, languageCode[translateLanguageId]!!, callback = afterPlayCallback);
    }

    fun stopPlay() {
        ServiceManager.getTtsService().stopPlay();
    }

    /**
     * The list is built in the language saved for this mac and sent to the device in one frame.
     */
    fun sendLanguage(mac: String) {
        val languageArray: List<Pair<Int, String>> = getSupportLanguage(mac)
        ServiceManager.getDeviceService().sendData(TranslateOrder.sendSupportLanguage(languageArray))
    }

    private fun getSupportLanguage(mac: String): List<Pair<Int, String>> {
        val deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(mac)
        val languageAbbreviation = deviceSettingModel.languageAbbreviation
        LogUtils.i(TAG,"getSupportLanguage $languageAbbreviation")

        val locale: Locale
        // An empty abbreviation falls back to English, "zh_tw" maps to Traditional Chinese, and
        // anything else is passed to Locale as is.
        if (TextUtils.isEmpty(languageAbbreviation)) {
            locale = Locale("en") // 使用英文模拟默认英文
        } else {
            if (languageAbbreviation == "zh_tw") {
                locale = Locale.TRADITIONAL_CHINESE
            }else{
                locale = Locale(languageAbbreviation)
            }
        }

        val dataList: MutableList<Pair<Int, String>> = mutableListOf<Pair<Int, String>>()
        // 创建模拟 Locale 的配置
        val configuration = Configuration(BaseApplication.getApplication().resources.configuration)
        configuration.setLocale(locale)
        // 使用模拟的 Locale 创建一个新的上下文
        val simulatedContext = BaseApplication.getApplication().createConfigurationContext(configuration)

        // mapOf keeps insertion order, so pairs follow languageDeviceIds from 0 to 9, each name
        // ending in a comma.
        for ((key, value) in languageDeviceIds) {
            val string = simulatedContext.resources.getString(value)
            dataList.add(Pair(key, string+","));
        }

        LogUtils.i(TAG,"getSupportLanguage $dataList")

        return dataList;
    }


    /**
     * Persisted under "currentId" and read back as the recognition language, default 0.
     */
    fun saveCurrentLanguageId(currentId: Int) {
        CacheManager.saveInt("currentId", currentId);
    }

    private fun getCurrentLanguageId(): Int {
        return CacheManager.getInt("currentId", 0);
    }

    /**
     * Persisted under "translateId" and used for both the baiduCode and languageCode lookups,
     * default 1.
     */
    fun saveTranslateLanguageId(translateId: Int){
        CacheManager.saveInt("translateId", translateId);
    }

    private fun getTranslateLanguageId(): Int {
        return CacheManager.getInt("translateId", 1);
    }

    /**
     * Stored under "translate"; playTranslate reads it back, and an empty value skips playback.
     */
    private fun saveTranslateResult(translate: String) {
        CacheManager.saveString("translate", translate);
    }

    private fun getTranslateResult(): String {
        return CacheManager.getString("translate");
    }
}
