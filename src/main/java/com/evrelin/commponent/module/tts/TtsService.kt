/*
 * Declares the speech service provided through ARouter's IProvider. It covers local text playback
 * and socket playback with a language code and an optional tag and callback. It also covers speech
 * recognition that streams results to an AsrCallback, lookups for language codes and support, and
 * one registered playback callback that removeCallback clears.
 */
package com.evrelin.commponent.module.tts

import com.alibaba.android.arouter.facade.template.IProvider
import com.evrelin.common.base.BaseCallback

interface TtsService : IProvider {
    /**
     * 播放文本
     */
    fun playText(text: String, isCallback: Boolean = false)

    /**
     * 打开连接
     */
    fun playTextSocket(text: String, languageCode: String, tag: String = "tag",  callback: BaseCallback<String>? = null)

    /**
     * 释放连接
     */
    fun releaseTextSocket()

    /**
     * 停止播放
     */
    fun stopPlay()

    /**
     * 是否正在播放
     */
    fun isTtsPaying(): Boolean

    /**
     * 开始聆听： 得到语音转码信息
     */
    fun startRecognition(language: String, callback: AsrCallback)

    /**
     * 获取语音识别对应的语言代码
     */
    fun getRecognitionCode(language: String): String

    /**
     * 语言是否支持语音转码
     */
    fun isSupportTTS(code: String): Boolean

    /**
     * 是否正在聆听
     */
    fun isRecognitionWorking(): Boolean

    /**
     * 播放、停止回调
     */
    fun registerCallback(callback: BaseCallback<Boolean>)

    /**
     * 移除监听
     */
    fun removeCallback()
}
