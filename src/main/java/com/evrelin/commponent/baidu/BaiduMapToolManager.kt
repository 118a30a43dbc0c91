/*
 * Keeps the Baidu map SDK initialized, passes text through translation for non-Chinese locales,
 * and runs a FIFO queue of text for the TTS service. startTtsPlay appends text, then newPlayMedia
 * plays the queue head, but only when TTS is idle. A failed play drops that head and recurses to
 * the next text. All of this shares the single mMessageQueue.
 */
package com.evrelin.commponent.baidu

import android.text.TextUtils
import com.baidu.mapapi.SDKInitializer
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.utils.SystemUtils
import com.evrelin.commponent.ServiceManager
import java.util.LinkedList

//语音播报
object BaiduMapToolManager {
    private const val TAG = "BaiduMapToolManager"
    /**
     * Pending TTS texts. The head stays queued while it plays and leaves only through
     * newStopMediaPlayToNext.
     */
    private val mMessageQueue = LinkedList<String>()

    /**
     * The isInitialized guard makes repeated calls no-ops. Privacy consent must be set before
     * initialize.
     */
    fun initBuiDuMapAndNav() {
        if (!SDKInitializer.isInitialized()) {
            LogUtils.i(TAG, "sdk start init")
            SDKInitializer.setAgreePrivacy(BaseApplication.getContext(), true)
            SDKInitializer.initialize(BaseApplication.getContext())
        }
    }

    //非中文环境翻译成英文后回调，翻译失败时回调原文
    fun getTransText(content: String, callback: BaseCallback<String>) {
        val locale = SystemUtils.getLanguage()
        // Empty content returns without ever invoking the callback, so the caller gets no reply.
        if (TextUtils.isEmpty(content)) {
            return
        }
        // Any language code containing "zh" receives the text unchanged with code 0.
        if (locale.language.contains("zh")) {
            callback.callback(0, content)
        } else {
            ServiceManager.getTranslateService()
                .startTranslate(content, "en", object : BaseCallback<String>() {
                    override fun callback(code: Int, t: String) {
                        // A translation result of -1 falls back to the original text, and every
                        // reply is forwarded with code 0.
                        if (code == -1) {
                            callback.callback(0, content)
                        } else {
                            callback.callback(0, t)
                        }
                    }
                })
        }
    }

    fun startTtsPlay(text: String, language: String) {
        mMessageQueue.add(text)
        LogUtils.d(TAG, "add text = $text")
        newPlayMedia(language)
    }

    private fun newPlayMedia(language: String) {
        if (mMessageQueue.isEmpty()) {
            LogUtils.d(TAG, "play tts is empty")
            return
        }
        // While TTS is busy, the new text simply waits in the queue.
        if (ServiceManager.getTtsService().isTtsPaying()) {
            LogUtils.d(TAG, "tts is playing = " + mMessageQueue.peek())
            return
        }
        // peek, not poll, so the text remains the head during playback.
        val text = mMessageQueue.peek()
        text?.run {
            ServiceManager.getTtsService()
                .playTextSocket(text, language, "tag", object : BaseCallback<String>() {
                    override fun callback(code: Int, t: String) {
                        // 播放失败时丢弃当前文本并播放下一条
                        if (code != 0) {
                            // This drops the failed head before retrying; the recursion stops once
                            // the queue is empty or TTS is busy.
                            newStopMediaPlayToNext()
                            newPlayMedia(language)
                        }
                    }
                })
        }
    }

    private fun newStopMediaPlayToNext() {
        if (ServiceManager.getTtsService().isTtsPaying()) {
            ServiceManager.getTtsService().stopPlay()
        }
        mMessageQueue.poll()
    }

    /**
     * Removes the cached device serials along with the map key.
     */
    fun clearMapKey() {
        CacheManager.remove("device_sn")
        CacheManager.remove("device_gpt_sn")
        CacheManager.remove("baidu_map_key")
    }
}
