package com.evrelin.module.gpt.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alibaba.android.arouter.launcher.ARouter
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.CacheManager
import com.evrelin.commponent.constant.GPT_SERVICE
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.commponent.module.chatGpt.GptService
import com.evrelin.module.gpt.entity.ChatGptEntity
import com.evrelin.module.gpt.entity.ChatGptTempOpt

/**
 * Local store of the GPT module: the saved answers with reminders (notes), the last question asked from
 * the watch per template, and what the watch reported (streaming support, a temporary option).
 */
object ChatGptCacheMgr {

    private const val TAG = "ChatGptCacheMgr"
    private const val NOTES_KEY = "CHAT_GPT_NOTES_KEY"
    private const val LAST_ENTITY_KEY = "CHAT_GPT_LAST_ENTITY_"
    private const val SUPPORT_STEAM_KEY = "CHAT_GPT_SUPPORT_STEAM_"
    private const val TEMP_OPT_KEY = "CHAT_GPT_TEMP_OPT_KEY"

    private val gson = Gson()

    /**
     * Saved answers, in the order they were saved.
     */
    fun getNotes(): MutableList<ChatGptEntity> {
        val str = CacheManager.getString(NOTES_KEY)
        if (TextUtils.isEmpty(str)) {
            return mutableListOf()
        }
        return try {
            gson.fromJson(str, object : TypeToken<MutableList<ChatGptEntity>>() {}.type)
        } catch (e: Exception) {
            LogUtils.e(TAG, "getNotes error: ${e.message}")
            mutableListOf()
        }
    }

    /**
     * Adds the entity, or replaces the saved one with the same id, then syncs the notes to the watch.
     */
    fun saveNote(entity: ChatGptEntity) {
        val notes = getNotes()
        val index = notes.indexOfFirst { it.id == entity.id }
        if (index >= 0) {
            notes[index] = entity
        } else {
            notes.add(entity)
        }
        saveNotes(notes)
    }

    /**
     * Removes the note with the entity's id and clears the entity's reminder.
     */
    fun removeNote(entity: ChatGptEntity) {
        entity.todoTime = 0L
        val notes = getNotes()
        if (notes.removeAll { it.id == entity.id }) {
            saveNotes(notes)
        }
    }

    fun findNote(id: Int): ChatGptEntity? {
        return getNotes().find { it.id == id }
    }

    private fun saveNotes(notes: List<ChatGptEntity>) {
        CacheManager.saveString(NOTES_KEY, gson.toJson(notes))
        try {
            (ARouter.getInstance().build(GPT_SERVICE).navigation() as? GptService)?.sendNotesToDevice()
        } catch (e: Exception) {
            LogUtils.w(TAG, "sendNotesToDevice failed: ${e.message}")
        }
    }

    /**
     * The last question asked from the watch under this template (one per template).
     */
    fun saveLastEntity(entity: ChatGptEntity) {
        val classify = entity.classify ?: return
        CacheManager.saveString(LAST_ENTITY_KEY + classify.name, gson.toJson(entity))
    }

    fun getLastEntity(classify: ChatGptClassify): ChatGptEntity? {
        return CacheManager.getData(LAST_ENTITY_KEY + classify.name, ChatGptEntity::class.java)
    }

    /**
     * What the watch reported about streaming: 0 none, 1 character streaming, 2 streaming with the
     * permission status in the speech reply.
     */
    fun saveSupportSteam(mac: String, code: Int) {
        CacheManager.saveInt(SUPPORT_STEAM_KEY + mac, code)
    }

    fun getSupportSteam(mac: String): Int {
        return CacheManager.getInt(SUPPORT_STEAM_KEY + mac, 0)
    }

    fun saveTempOpt(opt: String) {
        CacheManager.saveData(TEMP_OPT_KEY, ChatGptTempOpt(opt))
    }

    fun getTempOpt(): ChatGptTempOpt? {
        return CacheManager.getData(TEMP_OPT_KEY, ChatGptTempOpt::class.java)
    }

    fun clearTempOpt() {
        CacheManager.remove(TEMP_OPT_KEY)
    }
}
