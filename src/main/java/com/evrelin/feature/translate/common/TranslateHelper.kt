/*
 * Sends text to the Baidu translation HTTP API and delivers results on the main thread.
 * talkTranslate and textTranslate each build an entity stamped with the current time in seconds,
 * post it once with code 0 so the UI can show the untranslated item, and then call startTranslate.
 * When the translation returns, they post the same entity again with the translated text and the
 * result code; only the voice path saves it through TalkCacheMgr. isWorking is true from the start
 * of a request until the observer sees completion or an error.
 */
package com.evrelin.feature.translate.common

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.NetworkScheduler
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.baidu.BaiduTranslate
import com.evrelin.common.utils.CryptTools
import com.evrelin.commponent.module.translate.TextEntity
import com.evrelin.feature.translate.entity.LanguageEntity
import com.evrelin.feature.translate.entity.TalkEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 翻译
 */
object TranslateHelper {

    /** The text translation service's address; a setting may point it elsewhere, as Host's hosts are. */
    @JvmStatic
    var translateUrl = "https://fanyi-api.baidu.com/api/trans/vip/translate"
    //翻译中
    var isWorking = false
        private set
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private const val TAG = "TranslateHelper"

    /**
     * 语音翻译
     */
    /**
     * @param content         语音转换出的文本
     * @param languageCode    目标语言code
     * @param isLeft          是否是左侧
     * @param callback
     */
    fun talkTranslate(
        content: String, languageCode: String, isLeft: Boolean,
        callback: BaseCallback<TalkEntity?>
    ) {
        // The entity records the opposite side's language: a left-side utterance is tagged with
        // the right language. The language actually requested is the languageCode argument.
        val languages: LanguageEntity = if (isLeft) LanguageDataMgr.getHomeRight() else LanguageDataMgr.getHomeLeft()
        val entity = TalkEntity(
            System.currentTimeMillis() / 1000,
            content, isLeft, languages.languageCode
        )

        //先回调一次：回调生成内容
        handler.post(
            Runnable {
                callback.callback(0, entity)
            }
        )
        //发起翻译
        startTranslate(content, languageCode, object : BaseCallback<String>() {
            // On failure, data is "-1", and that string becomes afterStr in both the saved entity
            // and the one returned.
            override fun callback(result: Int, data: String) {
                entity.afterStr = data
                TalkCacheMgr.saveTalk(entity)
                handler.post(
                    Runnable {
                        callback.callback(result, entity)
                    }
                )
            }
        })
    }

    /**
     * 文本翻译
     */
    /**
     * @param content         待翻译的文本
     * @param languageCode    目标语言code
     * @param callback
     */
    fun textTranslate(content: String, languageCode: String, callback: BaseCallback<TextEntity>) {
        //目标文本
        val targetLanguage: LanguageEntity = LanguageDataMgr.getTextRight()
        val entity = TextEntity(
            System.currentTimeMillis() / 1000,
            content, targetLanguage.languageCode
        )

        //先回调一次：回调生成内容
        handler.post(
            Runnable {
                callback.callback(0, entity)
            }
        )
        startTranslate(content, languageCode, object : BaseCallback<String>() {
            override fun callback(result: Int, data: String) {
                entity.afterStr = data
                handler.post(
                    Runnable { callback.callback(result, entity) }
                )
            }
        })
    }

    /**
     * 百度文本翻译
     */
    fun startTranslate(content: String, languageCode: String, callback: BaseCallback<String>) {
        // The salt is the current time in whole seconds as a decimal string, so it changes at most
        // once per second.
        val salt = ((System.currentTimeMillis() / 1000).toString() + "")

        // The signature is the MD5 of app id, raw query text, salt and key concatenated in that
        // order, matching the app id and salt sent as parameters.
        val sign = CryptTools.md5Encrypt("YOUR_BAIDU_APP_ID" + content + salt + "YOUR_BAIDU_APP_KEY")
        //请求参数
        val params = mapOf(
            "q" to content,
            "from" to "auto",
            "to" to languageCode,  //中文 zh
            "appid" to "YOUR_BAIDU_APP_ID", "salt" to salt,
            "sign" to sign
        )
        val url = "$translateUrl?" +
                CryptTools.parseMapToPathParam(params)
        isWorking = true
        RetrofitManager.getInstance()
            .apiSystem.textTranslateBaidu(url)
            .compose(NetworkScheduler.compose())
            .subscribe(object : Observer<BaiduTranslate> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                    isWorking = false
                }

                override fun onError(e: Throwable) {
                    isWorking = false
                    LogUtils.i(TAG, "textTranslateBaidu onError")
                    callback.callback(-1, "-1")
                }

                override fun onNext(t: BaiduTranslate) {
                    // Any error_code other than the string "0" is reported as a failure with code
                    // -1.
                    if (t.error_code != "0") {
                        callback.callback(-1, "-1")
                        return
                    }
                    if (CollectionUtils.isEmpty(t.trans_result)) {
                        callback.callback(-1, "-1")
                        return
                    }
                    LogUtils.i(TAG, "startTranslate onSuccess: " + Gson().toJson(t))
                    // Success returns code 1 with the dst of the first trans_result entry only;
                    // any further entries are ignored.
                    callback.callback(1, t.trans_result.get(0).dst)
                }

            })
    }


}
