/*
 * Drives the hold-to-talk recording overlay on the translate home screen. Touch events from either
 * language button move a single touchState through off, recording, cancel, convert and fail, and
 * each change is redrawn by refreshRecordView. A successful recording starts speech recognition
 * only if the finger was lifted while still recording. The recognized text is then passed to the
 * activity's startTranslate. Recorder and recognizer callbacks write the same touchState and
 * redraw through the main thread.
 */
package com.evrelin.feature.translate.common

import android.Manifest
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.commonui.utils.ActivityUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.tts.AsrCallback
import com.evrelin.commponent.module.tts.RecordAudioUtil
import com.evrelin.feature.translate.R
import com.evrelin.feature.translate.TranslateHomeActivity
import com.evrelin.feature.translate.databinding.ActivityTranslateHomeBinding
import java.util.Locale

class HomeRecordHelper(val activity: TranslateHomeActivity, val binding: ActivityTranslateHomeBinding) {
    private val TAG = HomeRecordHelper::class.java.simpleName
    private var STATE_OFF = 0
    private val STATE_RECORDING = 1
    private val STATE_CANCEL = 2
    private val STATE_CONVERT = 3
    private val STATE_FAIL = -1

    /**
     * Written from both touch handling and the recorder and recognizer callbacks, so it is
     * volatile. startRecord's callback reads it to decide whether recognition should run.
     */
    @Volatile private var touchState = STATE_OFF
    /**
     * Set only on ACTION_DOWN and reused by the later events of the same gesture.
     */
    private var havePermissions = false

    init {
        binding.ivFailClose.setOnClickListener {
            touchState = STATE_OFF
            refreshRecordView(touchState)
        }
        // An empty listener still makes the mask clickable. Taps on it are consumed and do not
        // reach the views beneath while the overlay is shown.
        binding.flMask.setOnClickListener { }
    }

    /**
     * isLeft picks the home language used for the prompt text and for recognition. Returns true to
     * keep receiving the gesture.
     */
    fun handlerTouch(view: View, event: MotionEvent, isLeft: Boolean): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            havePermissions = PermissionsManager.checkPermission(Manifest.permission.RECORD_AUDIO)
            if (!havePermissions) {
                PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                    override fun onGranted() { }

                    override fun onDenied() { }
                }, Manifest.permission.RECORD_AUDIO)
                // Returning false from ACTION_DOWN tells Android the gesture is not consumed. The
                // permission request is made and nothing is recorded for this press.
                return false
            }
            touchState = STATE_RECORDING
            refreshRecordText(if (isLeft) LanguageDataMgr.getHomeLeft().languageCode else LanguageDataMgr.getHomeRight().languageCode)
            refreshRecordView(touchState)
            startRecord(isLeft)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            if (!havePermissions) {
                return false
            }
            // A touch outside the button's own bounds, such as x = -5 or y > height, counts as a
            // slide-away cancel. Moving back inside restores recording.
            if (event.x < 0 || event.x > view.width || event.y < 0 || event.y > view.height) {
                if (touchState == STATE_RECORDING) {
                    touchState = STATE_CANCEL
                    refreshRecordView(touchState)
                }
            } else {
                if (touchState == STATE_CANCEL) {
                    touchState = STATE_RECORDING
                    refreshRecordView(touchState)
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (!havePermissions) {
                return false
            }
            LogUtils.i(TAG, "up stopRecord")
            // Only a lift while recording leads to conversion. A lift in the cancel state returns
            // to off, so startRecord's callback later sees a state other than convert and skips
            // recognition.
            touchState = if(touchState == STATE_RECORDING) STATE_CONVERT else STATE_OFF
            refreshRecordView(touchState)
            RecordAudioUtil.stopRecord()
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            if (!havePermissions) {
                return false
            }
            LogUtils.i(TAG, "cancel stopRecord")
            touchState = STATE_OFF
            refreshRecordView(touchState)
            RecordAudioUtil.stopRecord()
        }
        return true
    }

    /**
     * Called from recorder and recognizer callbacks that may run off the main thread. Such calls
     * repost themselves onto the main handler. Nothing is drawn once the activity is destroyed.
     */
    private fun refreshRecordView(state: Int) {
        if (ActivityUtils.isDestroy(activity)) {
            return
        }
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.getMainHandler().post { refreshRecordView(state) }
            return
        }
        if (state == STATE_FAIL) {
            binding.clRecording.visibility = View.GONE
            binding.clCancel.visibility = View.GONE
            binding.clConvert.visibility = View.GONE
            binding.clFail.visibility = View.VISIBLE
        } else if (state == STATE_OFF) {
            binding.clVoiceRecord.visibility = View.GONE
            binding.flMask.visibility = View.GONE
        } else if (state == STATE_RECORDING) {
            binding.clVoiceRecord.visibility = View.VISIBLE
            binding.flMask.visibility = View.VISIBLE
            binding.clRecording.visibility = View.VISIBLE
            binding.clCancel.visibility = View.GONE
            binding.clConvert.visibility = View.GONE
            binding.clFail.visibility = View.GONE
        } else if (state == STATE_CANCEL) {
            binding.clRecording.visibility = View.GONE
            binding.clCancel.visibility = View.VISIBLE
            binding.clConvert.visibility = View.GONE
            binding.clFail.visibility = View.GONE
        } else if (state == STATE_CONVERT) {
            binding.clRecording.visibility = View.GONE
            binding.clCancel.visibility = View.GONE
            binding.clConvert.visibility = View.VISIBLE
            binding.clFail.visibility = View.GONE
        }
    }

    private fun startRecord(isLeft: Boolean) {
        LogUtils.i(TAG, "startRecord")
        // The callback's code 0 means the recording finished normally. Any other code shows the
        // fail pane whatever the current state, including after a cancel.
        RecordAudioUtil.startRecord(activity, object : BaseCallback<Boolean>() {
            override fun callback(code:Int, t:Boolean) {
                LogUtils.i(TAG, "record complete code: $code")
                if (code == 0) {
                    if (touchState == STATE_CONVERT) {
                        startAsr(isLeft)
                    }
                } else {
                    touchState = STATE_FAIL
                    refreshRecordView(touchState)
                }
            }
        })
    }

    private fun startAsr(isLeft: Boolean) {
        LogUtils.i(TAG, "startArm")
        // Uses the selected language's aliAsrCode rather than its languageCode, taken from the
        // same left or right side that was recorded.
        ServiceManager.getTtsService().startRecognition((if (isLeft) LanguageDataMgr.getHomeLeft() else LanguageDataMgr.getHomeRight()).aliAsrCode, object : AsrCallback {
            override fun onProcess(text: String) { }

            override fun onComplete(content: String) {
                LogUtils.i(TAG, "startArm onComplete")
                touchState = STATE_OFF
                refreshRecordView(touchState)
                activity.startTranslate(content, isLeft)
            }

            override fun onFail(code: Int, msg: String) {
                LogUtils.i(TAG, "startArm onFail code: $code  msg: $msg")
                touchState = STATE_FAIL
                refreshRecordView(touchState)
            }
        })
    }

    /**
     * Builds a context with the spoken language's locale, so the overlay prompts appear in that
     * language. For example, holding the "zh" side loads the Chinese strings whatever the app's
     * own locale is.
     */
    private fun refreshRecordText(code: String) {
        val targetConfiguration = Configuration(activity.resources.configuration)
        targetConfiguration.setLocale(Locale(code))
        val targetContext = activity.createConfigurationContext(targetConfiguration)
        val res = targetContext.resources
        binding.tvRecordTip1.text = res.getString(R.string.language_speak_listening)
        binding.tvRecordTip2.text = res.getString(R.string.language_speak_listening_tip)
        binding.tvCancel.text = res.getString(R.string.language_speak_cancel_tip)
        binding.tvFail.text = res.getString(R.string.language_speak_fail_title)
        binding.tvFailTip.text = res.getString(R.string.language_speak_fail_tip)
    }
}
