/*
 * Wraps the blankj LogUtils logger so that app logs go to files, and only after the user has
 * agreed to the privacy policy. init sets up the shared blankj config. Each of d, i, w and e first
 * checks consent, then drops calls that have no message parts. It then hands the parts to blankj
 * under the given tag and, if enabled, mirrors them to Logcat.
 */
package com.evrelin.common.log

import android.util.Log
import com.blankj.utilcode.util.LanguageUtils
import com.evrelin.common.storage.AppConfigManager
import java.util.Locale

object LogUtils {

    private val mirrorToLogcat = false
    /**
     * Caches consent. While it is false, every log call rereads AppConfigManager; once it is true
     * it is never checked again for the life of this object.
     */
    private var isAgreePrivacy = false

    @JvmStatic
    fun init() {

        // These settings apply to the shared blankj config, so logs written after this call use
        // them.
        val config = com.blankj.utilcode.util.LogUtils.getConfig()
        // 设置 log 文件名的前缀
        config.filePrefix = "log"
        // 设置 log 是否写入文件的开关
        config.setLog2FileSwitch(true)
        // 设置 log 头信息的开关
        config.isLogHeadSwitch = false
        // 设置 log 堆栈的偏移，对 log 工具类做了封装时需要跳过封装层
        config.setStackOffset(1)


        // Each log file starts with these lines; the language is the app context language code,
        // lowercased with the default locale.
        config.addFileExtraHead(
            mapOf(
                Pair("App Language", LanguageUtils.getAppContextLanguage().language.lowercase(Locale.getDefault())),
                Pair("App Debug", "false")
            )
        )

        // 设置 log 是否打印到控制台的开关
        config.setConsoleSwitch(false)
    }

    @JvmStatic
    fun d(tag: String, vararg msg: Any?) {
        // The same consent check appears in i, w and e; without consent the call returns before
        // anything is written.
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            if (!isAgreePrivacy) return
        }
        if (msg.isEmpty()) return
        com.blankj.utilcode.util.LogUtils.dTag(tag, msg)
        // The Logcat copy is the parts joined by convert, sent at the same level as the file
        // entry.
        if (mirrorToLogcat) {
            Log.d(tag, convert(*msg))
        }
    }

    @JvmStatic
    fun i(tag: String, vararg msg: Any?) {
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            if (!isAgreePrivacy) return
        }
        if (msg.isEmpty()) return
        com.blankj.utilcode.util.LogUtils.iTag(tag, msg)
        if (mirrorToLogcat) {
            Log.i(tag, convert(*msg))
        }
    }

    @JvmStatic
    fun w(tag: String, vararg msg: Any?) {
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            if (!isAgreePrivacy) return
        }
        if (msg.isEmpty()) return
        com.blankj.utilcode.util.LogUtils.wTag(tag, msg)
        if (mirrorToLogcat) {
            Log.w(tag, convert(*msg))
        }
    }

    @JvmStatic
    fun e(tag: String, vararg msg: Any?) {
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            if (!isAgreePrivacy) return
        }
        if (msg.isEmpty()) return
        com.blankj.utilcode.util.LogUtils.eTag(tag, msg)
        if (mirrorToLogcat) {
            Log.e(tag, convert(*msg))
        }
    }

    /**
     * Joins the parts with no separator, using each one's string form; for example convert("a", 1,
     * null) gives "a1null".
     */
    private fun convert(vararg msg: Any?): String {
        val buffer = StringBuffer()
        for (obj in msg) {
            buffer.append(obj)
        }
        return buffer.toString()
    }
}
