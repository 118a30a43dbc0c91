/*
 * Drives the voice-input panel of the text translation screen through four states: OFF, RECORDING,
 * CONVERT and FAIL. startRecord enters RECORDING, shows the panel texts in the left-hand language
 * and starts the recorder. Tapping the end button moves to CONVERT and stops recording. The
 * recorder's completion callback starts online recognition only if the state is still CONVERT, so
 * closing the panel first (OFF) discards the audio. A recognised result fills the input field and
 * returns to OFF, and any failure shows the fail panel; every state change is rendered through
 * refreshView.
 */
package com.evrelin.feature.translate.common

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.commonui.utils.ActivityUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.tts.AsrCallback
import com.evrelin.commponent.module.tts.RecordAudioUtil
import com.evrelin.feature.translate.R
import com.evrelin.feature.translate.TranslateTextActivity
import com.evrelin.feature.translate.databinding.ActivityTranslateTextBinding
import java.util.Locale

/**
 * 文本录音
 */
class TextRecordHelper(
    val activity: TranslateTextActivity,
    val mBinding: ActivityTranslateTextBinding
) {

    private val TAG: String = "TextRecordHelper"
    private var STATE_OFF: Int = 0
    private val STATE_FAIL = -1
    private val STATE_RECORDING = 1
    private val STATE_CONVERT = 2

    /**
     * The state is written by click listeners and by recorder and recognition callbacks, which may
     * run off the main thread, so each thread needs to see the latest value.
     */
    @Volatile
    private var state: Int = STATE_OFF

    init {
        //点击结束
        mBinding.tvRecordEnd.setOnClickListener {
            mBinding.etBefore.setEnabled(true)
            // The state must be CONVERT before stopRecord, because the recorder's completion
            // callback checks for CONVERT to decide whether to start recognition.
            state = STATE_CONVERT
            refreshView(state)
            RecordAudioUtil.stopRecord()
        }
        //语音转译失败，点击关闭
        mBinding.ivFailClose.setOnClickListener {
            state = STATE_OFF
            refreshView(state)
        }
        //点击关闭
        mBinding.ivRecordClose.setOnClickListener {
            // The state is set to OFF before stopRecord, so a successful completion callback finds
            // no CONVERT state and skips recognition.
            state = STATE_OFF
            refreshView(state)
            RecordAudioUtil.stopRecord()
        }
    }

    /**
     * 开始录制
     */
    fun startRecord() {
        state = STATE_RECORDING
        refreshView(state)
        refreshRecordText(LanguageDataMgr.getTextLeft().languageCode)
        LogUtils.i(TAG, "startRecord")
        RecordAudioUtil.startRecord(activity, object : BaseCallback<Boolean>() {
            override fun callback(code: Int, ret: Boolean) {
                LogUtils.i(TAG, "record complete code: $code state: $state")
                // A code of 0 means recording ended normally; any other code shows the fail panel,
                // whatever the current state is.
                if (code == 0) {
                    //语音转换中
                    if (state == STATE_CONVERT) {
                        startAsr()
                    }
                } else {
                    //录音失败
                    state = STATE_FAIL
                    refreshView(state)
                }
            }
        })
    }

    /**
     * 获取阿里云语音识别
     * 在线语音识别结果文本
     */
    private fun startAsr() {
        LogUtils.i(TAG, "startArm")
        // Recognition uses the left language's aliAsrCode, not the languageCode used for the panel
        // texts.
        val languageCode: String = LanguageDataMgr.getTextLeft().aliAsrCode
        ServiceManager.getTtsService().startRecognition(languageCode, object : AsrCallback {
            override fun onComplete(content: String) {
                LogUtils.i(TAG, "startArm onComplete")
                // The text is set through the main handler because this callback may arrive on
                // another thread, while refreshView does its own thread switch.
                state = STATE_OFF
                refreshView(state)
                ThreadUtils.getMainHandler().post(Runnable {
                    mBinding.etBefore.setText(content)
                })
            }

            override fun onFail(code: Int, msg: String) {
                LogUtils.i(TAG, "startArm onFail code: $code  msg: $msg")
                state = STATE_FAIL
                refreshView(state)
            }

            override fun onProcess(text: String) {}
        })
    }

    /**
     * The state is taken as a parameter rather than read from the field, so a call re-posted to
     * the main thread renders the value it was called with, even if the field has changed since.
     */
    private fun refreshView(state: Int) {
        // The destroyed check also runs again when the re-posted call executes, so views of a
        // finished activity are never touched.
        if (ActivityUtils.isDestroy(activity)) {
            return
        }
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.getMainHandler().post(Runnable { refreshView(state) })
            return
        }
        if (state == STATE_FAIL) {
            mBinding.clRecording.setVisibility(View.GONE)
            mBinding.clFail.setVisibility(View.VISIBLE)
            mBinding.clConvert.setVisibility(View.GONE)
            mBinding.tvRecordEnd.setVisibility(View.INVISIBLE)
        } else if (state == STATE_OFF) {
            // OFF hides only the outer panel and leaves the sub-panels as they were; the next
            // RECORDING state resets them.
            mBinding.clRecord.setVisibility(View.GONE)
            mBinding.etBefore.setEnabled(true)
        } else if (state == STATE_RECORDING) {
            mBinding.clRecord.setVisibility(View.VISIBLE)
            mBinding.etBefore.setEnabled(false)

            mBinding.clRecording.setVisibility(View.VISIBLE)
            mBinding.clFail.setVisibility(View.GONE)
            mBinding.clConvert.setVisibility(View.GONE)
            mBinding.tvRecordEnd.setVisibility(View.VISIBLE)
        } else if (state == STATE_CONVERT) {
            mBinding.clRecording.setVisibility(View.GONE)
            mBinding.clFail.setVisibility(View.GONE)
            mBinding.clConvert.setVisibility(View.VISIBLE)
            mBinding.tvRecordEnd.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * 对语言进行国际化转换
     */
    private fun refreshRecordText(code: String) {
        //指定语言
        val currentConfig: Configuration = Configuration(activity.resources.configuration)
        // The copied configuration gets the language's locale, and createConfigurationContext
        // returns resources in that locale without changing the activity's own configuration. For
        // example, code "en" loads the English variants of these four strings.
        currentConfig.setLocale(Locale(code))
        val guestResources: Resources = activity.createConfigurationContext(currentConfig).resources
        mBinding.tvRecordTip1.setText(
            guestResources.getString(R.string.language_speak_listening)
        )
        mBinding.tvFail.setText(
            guestResources.getString(R.string.language_speak_fail_title)
        )
        mBinding.tvFailTip.setText(
            guestResources.getString(R.string.language_speak_fail_tip)
        )
        mBinding.tvRecordEnd.setText(
            guestResources.getString(R.string.language_speak_click_end)
        )
    }
}
