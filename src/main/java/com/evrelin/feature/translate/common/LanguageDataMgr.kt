/*
 * Holds the fixed list of ten selectable languages and maps their ids to display and speech-label
 * strings. It also keeps two separately stored left/right language pairs, one for the home screen
 * and one for text. Each pair is written with CacheManager.saveData and read back as a JSON string
 * parsed by Gson. When nothing is stored, left falls back to the first list entry and right to the
 * second.
 */
package com.evrelin.feature.translate.common

import android.text.TextUtils
import com.google.gson.Gson
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.storage.CacheManager
import com.evrelin.feature.translate.R
import com.evrelin.feature.translate.entity.LanguageEntity

object LanguageDataMgr {

    private const val LANGUAGE_HOME_CACHE_LEFT = "language_home_cache_left"
    private const val LANGUAGE_HOME_CACHE_RIGHT = "language_home_cache_right"

    private const val LANGUAGE_TEXT_CACHE_LEFT = "language_text_cache_left"
    private const val LANGUAGE_TEXT_CACHE_RIGHT = "language_text_cache_right"

    //支持的语言
    private val languageList = mutableListOf<LanguageEntity>().apply {
        add(LanguageEntity(1, "zh"))
        add(LanguageEntity(2, "en"))
        add(LanguageEntity(3, "ru"))
        add(LanguageEntity(4, "ar"))
        add(LanguageEntity(5, "es"))
        add(LanguageEntity(6, "id"))
        add(LanguageEntity(7, "de"))
        add(LanguageEntity(8, "vi"))
        add(LanguageEntity(9, "ja"))
        add(LanguageEntity(10, "ko"))
    }

    /**
     * Returns the shared mutable list itself, typed as read-only.
     */
    fun getLanguageList(): List<LanguageEntity> =languageList

    /**
     * Any id outside 1 to 10 falls back to the English name rather than failing.
     */
    fun getLanguageStr(id: Int): String {
        val context = BaseApplication.getContext()
        return when (id) {
            1 -> context.getString(R.string.language_zh)
            2 -> context.getString(R.string.language_en)
            3 -> context.getString(R.string.language_ru)
            4 -> context.getString(R.string.language_ar)
            5 -> context.getString(R.string.language_es)
            6 -> context.getString(R.string.language_id)
            7 -> context.getString(R.string.language_de)
            8 -> context.getString(R.string.language_vi)
            9 -> context.getString(R.string.language_ja)
            10 -> context.getString(R.string.language_ko)
            else -> context.getString(R.string.language_en)
        }
    }

    fun getSpeakLanguageStr(id: Int): String {
        val context = BaseApplication.getContext()
        return when (id) {
            1 -> context.getString(R.string.language_speak_zh)
            2 -> context.getString(R.string.language_speak_en)
            3 -> context.getString(R.string.language_speak_ru)
            4 -> context.getString(R.string.language_speak_ar)
            5 -> context.getString(R.string.language_speak_es)
            6 -> context.getString(R.string.language_speak_id)
            7 -> context.getString(R.string.language_speak_de)
            8 -> context.getString(R.string.language_speak_vi)
            9 -> context.getString(R.string.language_speak_ja)
            10 -> context.getString(R.string.language_speak_ko)
            else -> context.getString(R.string.language_speak_en)
        }
    }

    fun saveHomeLeft(languageEntity: LanguageEntity) {
        CacheManager.saveData(LANGUAGE_HOME_CACHE_LEFT, languageEntity)
    }

    /**
     * An empty or missing cache gives languageList[0] (id 1, "zh"). Otherwise the stored string
     * must parse as a LanguageEntity, so what saveData writes under this key has to be JSON in
     * that shape. Each cached read returns a new object.
     */
    fun getHomeLeft(): LanguageEntity {
        val cacheStr = CacheManager.getString(LANGUAGE_HOME_CACHE_LEFT)
        if (TextUtils.isEmpty(cacheStr)) {
            return languageList[0]
        }
        val gson = Gson()
        return gson.fromJson(cacheStr, LanguageEntity::class.java)
    }

    fun saveHomeRight(languageEntity: LanguageEntity) {
        CacheManager.saveData(LANGUAGE_HOME_CACHE_RIGHT, languageEntity)
    }

    /**
     * Same as getHomeLeft, but the default is languageList[1] (id 2, "en").
     */
    fun getHomeRight(): LanguageEntity {
        val cacheStr = CacheManager.getString(LANGUAGE_HOME_CACHE_RIGHT)
        if (TextUtils.isEmpty(cacheStr)) {
            return languageList[1]
        }
        val gson = Gson()
        return gson.fromJson(cacheStr, LanguageEntity::class.java)
    }

    /**
     * The old left is read before left is overwritten. With nothing stored, the swap saves en as
     * left and zh as right, and both are persisted from then on.
     */
    fun swapHomeLR() {
        val leftOld = getHomeLeft()
        saveHomeLeft(getHomeRight())
        saveHomeRight(leftOld)
    }

    fun saveTextLeft(languageEntity: LanguageEntity) {
        CacheManager.saveData(LANGUAGE_TEXT_CACHE_LEFT, languageEntity)
    }

    /**
     * The text pair uses its own keys, so changing it leaves the home pair untouched and the other
     * way round. Its defaults match the home pair.
     */
    fun getTextLeft(): LanguageEntity {
        val cacheStr = CacheManager.getString(LANGUAGE_TEXT_CACHE_LEFT)
        if (TextUtils.isEmpty(cacheStr)) {
            return languageList[0]
        }
        val gson = Gson()
        return gson.fromJson(cacheStr, LanguageEntity::class.java)
    }

    fun saveTextRight(languageEntity: LanguageEntity) {
        CacheManager.saveData(LANGUAGE_TEXT_CACHE_RIGHT, languageEntity)
    }

    fun getTextRight(): LanguageEntity {
        val cacheStr = CacheManager.getString(LANGUAGE_TEXT_CACHE_RIGHT)
        if (TextUtils.isEmpty(cacheStr)) {
            return languageList[1]
        }
        val gson = Gson()
        return gson.fromJson(cacheStr, LanguageEntity::class.java)
    }

    /**
     * Follows the same read-before-overwrite order as swapHomeLR.
     */
    fun swapTextLR() {
        val leftOld = getTextLeft()
        saveTextLeft(getTextRight())
        saveTextRight(leftOld)
    }

}
