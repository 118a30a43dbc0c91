/*
 * Keeps the text-translation history as one JSON array under a single cache key. getTalkList reads
 * and parses it, saveTalk merges one entry by id and writes the whole list back, and clearList
 * stores an empty string, which the next read turns into an empty list.
 */
package com.evrelin.feature.translate.common

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.storage.CacheManager
import com.evrelin.commponent.module.translate.TextEntity

/**
 * 首页翻译列表管理类
 */
object TextCacheMgr {
    //主页缓存key
    const val TEXT_TRANSLATE_CACHE_KEY =
        "TEXT_TRANSLATE_CACHE_KEY_"


    /**
     * 添加 or 更新
     */
    fun saveTalk(entity: TextEntity) {
        val list: MutableList<TextEntity> = getTalkList()
        // When an entry with the same id exists, only its afterStr is updated, so its other fields
        // keep their stored values.
        val obj = list.find {
            it.id == entity.id
        }
        if (obj != null) {
            obj.afterStr = entity.afterStr
        } else {
            list.add(entity)
        }
        CacheManager.saveString(TEXT_TRANSLATE_CACHE_KEY, Gson().toJson(list))
    }

    /**
     * 取出对话列表
     */
    fun getTalkList(): MutableList<TextEntity> {
        val gson = Gson()
        val text: String = CacheManager.getString(TEXT_TRANSLATE_CACHE_KEY)
        if (TextUtils.isEmpty(text)) {
            return ArrayList()
        }
        val list: MutableList<TextEntity> =
            gson.fromJson(text, object : TypeToken<List<TextEntity>>() {}.type)
        return list
    }

    /**
     * 清除对话列表
     */
    fun clearList() {
        CacheManager.saveString(TEXT_TRANSLATE_CACHE_KEY, "")
    }
}
