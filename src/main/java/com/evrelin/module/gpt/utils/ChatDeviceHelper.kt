/*
 * Runs one voice-chat round for a device identified by its mac. It records audio with Bluetooth
 * SCO routing, turns the recording into text, prefixes it with a category prompt, sends it to
 * WeikeChatGpt, and relays question and answer back through the device service. isSupportSteam,
 * set on each startRecordAudio from the cached support code, picks how replies go back: as
 * per-character frames or as one trimmed reply. In that mode the answer collects in tempBuffer and
 * is drained one character per main-looper message, tracked by currIndex, isSendEnd and
 * steamFinish, which startQuestion resets before each query. Listeners registered per classify get
 * every query callback on the main thread.
 */
package com.evrelin.module.gpt.utils

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.evrelin.common.base.BaseApplication
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.common.utils.RxTimerUtil
import com.evrelin.common.utils.StringUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.commponent.module.tts.AsrCallback
import com.evrelin.commponent.module.tts.RecordAudioUtil
import com.evrelin.commponent.module.tts.TtsService
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.baidu.WeikeChatGpt
import com.evrelin.module.gpt.entity.ChatGptEntity
import com.evrelin.module.gpt.order.GptOrder

object ChatDeviceHelper {

    /**
     * Set true when the query reports code 1; sendSteamFrame emits the closing frames only once
     * this is true and every buffered character has gone out. Volatile so a write from any thread
     * is seen by the main-looper handler.
     */
    @Volatile
    internal var isSendEnd = false

    /**
     * Recomputed on every startRecordAudio: any support code of 1 or more selects framed replies,
     * anything lower the single reply.
     */
    internal var isSupportSteam = false

    /**
     * Index of the next tempBuffer character to send; reset to 0 for each question.
     */
    @Volatile
    private var currIndex = 0

    private const val TAG = "ChatDeviceHelper"
    /**
     * Once set, sendSteamFrame does nothing more, so the two closing frames go out only once per
     * question.
     */
    private var steamFinish = false

    /**
     * One listener per classify; register keeps the first one, so a later register for the same
     * classify is ignored until unregister.
     */
    private val callbackMap = mutableMapOf<ChatGptClassify, BaseCallback<String>>()


    /**
     * Used both for immediate kicks and for the 100 ms self-rescheduling in sendSteamFrame; the
     * hasMessages checks before sending it stop a second chain starting while one is queued.
     */
    private const val HANDER_MSG_STEAM_SEND = 1

    private val timerUtil by lazy { RxTimerUtil() }

    /**
     * Runnables from post and postDelayed also pass through dispatchMessage, but their what is 0,
     * so only messages sent with this id trigger a frame.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == HANDER_MSG_STEAM_SEND) {
                sendSteamFrame()
            }
        }
    }

    /**
     * Holds at most 300 characters of the current answer; sendSteamReply enforces the cap and
     * startQuestion clears it.
     */
    private val tempBuffer by lazy { StringBuilder() }

    /**
     * Checks run in order: permission, then a query already running, then audio routing, countdown
     * and recording. Each early exit still answers the device so it is not left waiting.
     */
    fun startRecordAudio(mac: String, classify: ChatGptClassify) {
        val supportCode = ChatGptCacheMgr.getSupportSteam(mac)
        LogUtils.i(TAG, "startRecordAudio code: $supportCode")
        isSupportSteam = supportCode >= 1
        val deviceService = ServiceManager.getDeviceService()
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_GUIDE_CHAT_DEVICE, mac)
        if (!PermissionsManager.checkPermission(Manifest.permission.RECORD_AUDIO)) {
            //没有录音权限
            LogUtils.i(TAG, "handlerRecord not Permission supportCode:${supportCode}")
            // Without permission, support code 2 answers sendSpeechConversionResult(2, "0"); code
            // 1 or 0 answers (0, "0").
            deviceService.sendData(GptOrder.sendSpeechConversionResult(if (supportCode == 2) 2 else 0, "0"))
            return
        }
        // No recording starts while a query runs; framed devices get a 255 frame, others a failed
        // conversion result.
        if (WeikeChatGpt.isWorking()) {
            LogUtils.w(TAG, "handlerRecord  running ")
            if (isSupportSteam) {
                deviceService.sendData(GptOrder.sendQuestionSteamResult(255, "", 0, 0))
            } else {
                deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
            }
            return
        }
        // Turns on Bluetooth SCO and call mode before recording. Failures here are only logged, so
        // recording still starts; stopRecord reverses these settings.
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
        //开始录音倒计时，结束时停止录音
        recordCountDown()
        // Only the success branch moves on to recognition; an exception thrown from
        // startConvertAudio is answered with a failed conversion result.
        RecordAudioUtil.startRecord(BaseApplication.getContext(), object : BaseCallback<Boolean>() {
            override fun callback(code: Int, isSuccess: Boolean) {
                if (isSuccess) {
                    try {
                        startConvertAudio(mac, classify)
                    } catch (e: Exception) {
                        LogUtils.i(TAG, "handlerRecord record audio error:")
                        deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
                    }
                } else {
                    LogUtils.i(TAG, "handlerRecord record audio fail")
                    if (isSupportSteam) {
                        deviceService.sendData(GptOrder.sendQuestionSteamResult(0, "", 2, 0))
                    } else {
                        deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
                    }
                }
            }
        })
    }


    /**
     * Recognition uses the language stored in the device's settings, and the recognized text
     * becomes both the echo sent to the device and the body of the model question.
     */
    internal fun startConvertAudio(mac: String, classify: ChatGptClassify) {
        LogUtils.i(TAG, "start audioConvert $classify")
        val deviceService = ServiceManager.getDeviceService()
        val languageModel = DeviceSettingDao.getDeviceSettingModel(mac)
        val ttsService: TtsService = ServiceManager.getTtsService()
        ttsService.startRecognition(languageModel.language, object : AsrCallback {
            override fun onComplete(result: String) {
                LogUtils.i(TAG, "audioConvert result: ${result}")
                // Empty text ends the round: a failed conversion result, plus a (0, "", 2, 0)
                // frame in framed mode, and no question is sent.
                if (TextUtils.isEmpty(result)) {
                    deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
                    if (isSupportSteam) {
                        deviceService.sendData(GptOrder.sendQuestionSteamResult(0, "", 2, 0))
                    }
                    return
                }
                if (isSupportSteam) {
                    sendQuestionFrame(0, result)
                } else {
                    // The single reply carries at most 30 characters, e.g. a 45-character result
                    // sends its first 30, while the model still gets the full text.
                    val sendQuestionStr =
                        (if (result.length > 30) result.substring(0, 30) else result)
                    deviceService.sendData(GptOrder.sendSpeechConversionResult(1, sendQuestionStr))
                }
                // The question is "prompt result", or "prompt result opt" when a temporary option
                // is cached; startQuestion then clears that option, so it applies to one question
                // only.
                val tempOpt = ChatGptCacheMgr.getTempOpt()
                if (tempOpt == null || TextUtils.isEmpty(tempOpt!!.opt)) {
                    ChatDeviceHelper.startQuestion(createRealQuestion(classify) + " " + result, classify)
                } else {
                    //拼接临时优化选项
                    LogUtils.i(TAG, "(classify) :${createRealQuestion(classify)}")
                    ChatDeviceHelper.startQuestion(createRealQuestion(classify) + " " + result + " " + tempOpt!!.opt, classify)
                }
            }

            // Mirrors the empty-text path, so the device sees the same failure either way.
            override fun onFail(code: Int, msg: String) {
                LogUtils.i(TAG, "audioConvert result: 1")
                deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
                if (isSupportSteam) {
                    deviceService.sendData(GptOrder.sendQuestionSteamResult(0, "", 2, 0))
                }
            }

            override fun onProcess(text: String) {
            }
        })
    }

    /**
     * An unlisted classify maps to "", so the built question then starts with a space.
     */
    internal fun createRealQuestion(classify: ChatGptClassify): String {
        return when (classify) {
            ChatGptClassify.CLASSIFY_SPORT -> {
                StringUtils.getString(R.string.gpt_create_sport_plan)
            }

            ChatGptClassify.CLASSIFY_DIET -> {
                StringUtils.getString(R.string.chat_gpt_health_diet)
            }

            ChatGptClassify.CLASSIFY_VIDEO_SCRIPT -> {
                StringUtils.getString(R.string.chat_gpt_short_video_script)
            }

            ChatGptClassify.CLASSIFY_RED_BOOK -> {
                StringUtils.getString(R.string.chat_gpt_red_book_style)
            }

            ChatGptClassify.CLASSIFY_REPORTS -> {
                StringUtils.getString(R.string.chat_gpt_weekly_daily_week)
            }

            ChatGptClassify.CLASSIFY_COMMERCE -> {
                StringUtils.getString(R.string.chat_gpt_ecommerce)
            }

            ChatGptClassify.CLASSIFY_TITLE -> {
                StringUtils.getString(R.string.chat_gpt_title_home)
            }

            ChatGptClassify.CLASSIFY_TRAVEL -> {
                StringUtils.getString(R.string.chat_gpt_travel)
            }

            ChatGptClassify.CLASSIFY_TIKTOK_SCRIPT -> {
                StringUtils.getString(R.string.chat_gpt_tiktok_script)
            }

            ChatGptClassify.CLASSIFY_INSTAGRAM -> {
                StringUtils.getString(R.string.chat_gpt_instagram_style)
            }

            ChatGptClassify.CLASSIFY_FACEBOOK_WORDS -> {
                StringUtils.getString(R.string.chat_gpt_facebook_ecommerce)
            }

            else -> {
                ""
            }
        }
    }


    /**
     * Sends the question one character per 100 ms by recursing through handler.postDelayed; even
     * index 0 waits 100 ms. A 5-character text sends indices 0–4, then the (1, "", 1, 0) end frame
     * at index 5. A 40-character text sends indices 0–30 with delays, then index 31 at once with
     * the end flag and maxInfo 1, and stops.
     */
    internal fun sendQuestionFrame(index: Int, questionText: String) {
        if (index >= questionText.length) {
            ServiceManager.getDeviceService().sendData(GptOrder.sendQuestionSteamResult(1, "", 1, 0))
            return
        }
        val question = questionText[index].toString()
        val maxInfo = if (index > 30) 1 else 0
        if (maxInfo == 1) {
            LogUtils.i(TAG, "sendQuestionFrame is max")
            ServiceManager.getDeviceService().sendData(GptOrder.sendQuestionSteamResult(1, question, 1, maxInfo))
            return
        }
        handler.postDelayed({
            ServiceManager.getDeviceService().sendData(GptOrder.sendQuestionSteamResult(1, question, 0, maxInfo))
            sendQuestionFrame(index + 1, questionText)
        }, 100)
    }


    /**
     * Rejects a new question while one is running, with the same replies as startRecordAudio's
     * busy check.
     */
    fun startQuestion(question: String, classify: ChatGptClassify) {
        LogUtils.i(TAG, "sendQuestion start")

        if (WeikeChatGpt.isWorking()) {
            LogUtils.w(TAG, "handlerRecord  running ")
            if (isSupportSteam) {
                ServiceManager.getDeviceService().sendData(GptOrder.sendQuestionSteamResult(255, "", 0, 0))
            } else {
                ServiceManager.getDeviceService().sendData(GptOrder.sendSpeechConversionResult(0, "0"))
            }
            return
        }
        // Resets all framing state before the query so frames from a previous answer cannot carry
        // over.
        ChatGptCacheMgr.clearTempOpt()
        tempBuffer.clear()
        currIndex = 0
        isSendEnd = false
        steamFinish = false
        // The entity is cached before the query starts, so the cache holds the question even if no
        // answer arrives.
        val entity = ChatGptEntity(ChatGptEntity.generateId(), classify, question, question)

        ChatGptCacheMgr.saveLastEntity(entity)

        // Listeners get 9527 before the query starts, a code distinct from the 1, -1 and 0 codes
        // relayed from the query.
        sendEvent(classify, 9527, "")

        //开始聊天
        WeikeChatGpt.startQuery(question, object : BaseCallback<String>() {
            override fun callback(code: Int, result: String) {
                when (code) {
                    // The kick is needed because a caught-up frame chain stops without
                    // rescheduling; it lets sendSteamFrame emit the closing frames. sendEndReply
                    // acts only in single-reply mode.
                    1 -> {
                        isSendEnd = true
                        if (isSupportSteam && !handler.hasMessages(HANDER_MSG_STEAM_SEND)) {
                            handler.sendEmptyMessage(HANDER_MSG_STEAM_SEND)
                        }
                        sendEndReply(entity.answer ?: "")
                        entity.complete = true
                        ChatGptCacheMgr.saveLastEntity(entity)
                    }

                    -1 -> {
                        // Framed mode stores "-1" as the answer and sends an end frame with first
                        // argument 0; the other mode sends a failed single reply.
                        if (isSupportSteam) {
                            entity.answer = "-1"
                            ChatGptCacheMgr.saveLastEntity(entity)
                            ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptSteamResult(0, "", 1, 0))
                        } else {
                            ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptResult(0, "0"))
                        }
                    }

                    0 -> {
                        // The entity keeps the full uncapped answer, while tempBuffer keeps only
                        // the first 300 characters for the device.
                        if (entity.answer == null) {
                            entity.answer = result
                        } else {
                            entity.answer = entity.answer + result
                        }
                        ChatGptCacheMgr.saveLastEntity(entity)
                        if (isSupportSteam) {
                            sendSteamReply(result)
                        }
                    }
                }
                // Every code is forwarded, including ones no branch above handles.
                sendEvent(classify, code, result)
            }
        })
    }

    // 消息分帧逻辑

    internal fun sendSteamReply(result: String) {
        // Caps the buffer at 300: with 290 buffered and a 25-character chunk, 10 characters are
        // appended and 15 dropped; later chunks are ignored.
        if (tempBuffer.length >= 300) {
            return
        }
        if (tempBuffer.length + result.length > 300) {
            val size = 300 - tempBuffer.length
            val substring = result.substring(0, size)
            tempBuffer.append(substring)
        } else {
            tempBuffer.append(result)
        }

        // A pending frame message already drains the new text, so only an idle chain is restarted.
        if (handler.hasMessages(HANDER_MSG_STEAM_SEND)) {
            return
        }
        handler.sendEmptyMessage(HANDER_MSG_STEAM_SEND)
    }


    /**
     * Each run sends the character at currIndex, advances it and reschedules itself 100 ms later,
     * so a 300-character buffer takes about 30 seconds to drain.
     */
    private fun sendSteamFrame() {
        val length = tempBuffer.length
        if (length == 0) {
            return
        }
        if (steamFinish) {
            return
        }
        // Caught up but the answer is still arriving: no message is rescheduled here, so the next
        // sendSteamReply, or the query's end, restarts the chain.
        if (currIndex >= tempBuffer.length) {
            //最后一帧
            if (isSendEnd) {
                // maxInfo is 1 when the 300-character cap was reached; the end frame goes out with
                // third argument 1, then 2.
                steamFinish = true
                //已经回复完成,发送状态
                val maxInfo = if (currIndex >= 300) 1 else 0
                ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptSteamResult(1, "", 1, maxInfo))
                ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptSteamResult(1, "", 2, maxInfo))
            }
            return
        }
        val sendText = tempBuffer[currIndex].toString()

        ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptSteamResult(1, sendText, 0, 0))
        currIndex++
        handler.sendEmptyMessageDelayed(HANDER_MSG_STEAM_SEND, 100)
    }


    /**
     * Single-reply mode only: the answer is cut to 300 characters and trimmed, e.g. 350 characters
     * send the first 300 without edge whitespace.
     */
    internal fun sendEndReply(result: String) {
        if (isSupportSteam) {
            return
        }
        val resultText = if (result.length > 300) result.substring(0, 300) else result
        ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptResult(1, resultText.trim()))
    }


    /**
     * The listener is looked up again inside the posted block, so one unregistered before it runs
     * gets nothing.
     */
    fun sendEvent(classify: ChatGptClassify, code: Int, str: String) {
        if (callbackMap.containsKey(classify)) {
            handler.post {
                val callback = callbackMap[classify]
                callback?.callback(code, str)
            }
        }
    }

    fun register(classify: ChatGptClassify, callback: BaseCallback<String>) {
        if (callbackMap.containsKey(classify)) {
            return
        }
        callbackMap[classify] = callback
    }

    fun unregister(classify: ChatGptClassify) {
        if (callbackMap.containsKey(classify)) {
            callbackMap.remove(classify)
        }
    }

    /**
     * 释放录音
     */
    fun stopRecord(isReset: Boolean) {
        // Cancelling the timer first keeps the countdown from calling stopRecord again; isReset
        // chooses resetRecord over stopRecord after the audio settings are restored.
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
        } else {
            RecordAudioUtil.stopRecord()
        }
    }

    /**
     * 开始计时
     */
    private fun recordCountDown() {
        // When the timer's tick value reaches 1 or less, recording stops without reset; stopRecord
        // then cancels this timer.
        timerUtil.interval(1, 61) { t: Long ->
            if (t <= 1) {
                stopRecord(false)
            }
        }
    }
}
