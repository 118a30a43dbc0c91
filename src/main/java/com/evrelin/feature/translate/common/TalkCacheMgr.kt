/*
 * Stores the conversation history as one JSON array under a single cache key. Reads parse it back,
 * or produce two built-in greeting entries when nothing is stored. Each save reads the whole list,
 * updates or appends one entry and writes it all back. The first save therefore also persists the
 * greetings.
 */
package com.evrelin.feature.translate.common

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.storage.CacheManager
import com.evrelin.feature.translate.entity.TalkEntity

object TalkCacheMgr {

    const val TALK_TRANSLATE_CACHE_KEY = "TALK_TRANSLATE_CACHE_KEY_"

    /**
     * Entries are matched by id. On a match only afterStr is replaced and the stored entry's other
     * fields are kept. With no match, the entity is appended to the end.
     */
    fun saveTalk(talkEntity: TalkEntity) {
        val talkList = getTalkList()
        val talkEntityInner = talkList.find { it.id == talkEntity.id }
        if (talkEntityInner != null) {
            talkEntityInner.afterStr = talkEntity.afterStr
        } else {
            talkList.add(talkEntity)
        }
        CacheManager.saveString(TALK_TRANSLATE_CACHE_KEY, Gson().toJson(talkList))
    }

    /**
     * The list returned on an empty cache is new on each call and is not written until saveTalk
     * runs. Greeting ids 1 and 2 take part in id matching like any other entry.
     */
    fun getTalkList(): MutableList<TalkEntity> {
        val str = CacheManager.getString(TALK_TRANSLATE_CACHE_KEY)
        if (TextUtils.isEmpty(str)) {
            val talkFirst = TalkEntity(1, "欢迎使用语音翻译，在最下方支持切换语种", true, "en").apply {
                afterStr = "Welcome to use voice translation, supporting language switching at the bottom"
            }
            val talkSecond = TalkEntity(2, "Press and hold the button below to activate the voice translation experience", false, "zh").apply {
                afterStr = "按住下方按钮，开启语音翻译体验吧"
            }
            val talkList = mutableListOf<TalkEntity>()
            talkList.add(talkFirst)
            talkList.add(talkSecond)
            return talkList
        }
        return Gson().fromJson(str, object : TypeToken<List<TalkEntity>>() {}.type)
    }

}
