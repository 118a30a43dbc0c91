/*
 * Provides key-value persistence over a multi-process MMKV instance, storing objects as Gson JSON
 * strings next to typed primitive getters and setters. MMKV is initialised in the object's init
 * block from BaseApplication's context, so that context must be ready when CacheManager is first
 * touched; the default instance itself opens lazily on first use of kv. When a key is missing,
 * every primitive getter returns a fixed default such as 0, false or an empty string.
 */
package com.evrelin.common.storage

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.log.LogUtils
import com.tencent.mmkv.MMKV

/**
 * @Description      缓存管理
 */
object CacheManager {

    private const val TAG = "CacheManager"

    init {
        MMKV.initialize(BaseApplication.getContext())
    }

    //MMKV
    val kv: MMKV by lazy {
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }

    //Json解析器
    val gson: Gson = GsonFactory.getSingletonGson()

    fun <T> getData(key: String, clazz: Class<T>): T? {
        // A missing key yields an empty string, which Gson parses to null, so callers get null
        // both for absent data and for data that failed to parse.
        val json = kv.decodeString(key, "")
        var entity: T? = null
        try {
            entity = gson.fromJson(json, clazz)
        } catch (e: Exception) {
            LogUtils.e(TAG, "getData error: ${e.message}")
        }
        return entity
    }

    fun saveData(key: String, value: Any) {
        val json = gson.toJson(value)
        kv.encode(key, json)
    }

    fun getString(key: String): String {
        // The empty-string default is what keeps the non-null assertion from failing on a missing
        // key.
        return kv.decodeString(key, "")!!
    }

    fun saveString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun saveLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun getLong(key: String): Long {
        return kv.decodeLong(key, 0L)
    }

    fun saveInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getInt(key: String): Int {
        return kv.decodeInt(key, 0)
    }

    /**
     * A Kotlin call with only a key resolves to the one-parameter overload above, so this one is
     * used only when a default is passed explicitly.
     */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return kv.decodeInt(key, defaultValue)
    }

    fun saveBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String): Boolean {
        return kv.decodeBool(key, false)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    fun saveFloat(key: String, value: Float) {
        kv.encode(key, value)
    }

    fun getFloat(key: String): Float {
        return kv.decodeFloat(key, 0f)
    }

    fun saveDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

    fun getDouble(key: String): Double {
        return kv.decodeDouble(key, 0.0)
    }

    fun remove(key: String) {
        kv.remove(key)
    }

    fun clearAll() {
        kv.clearAll()
    }

    /**
     * 清除缓存
     * */
    fun clearCache() {
        // Only this one key is removed here, whereas clearAll wipes the whole store.
        remove("device_course_version") //删除训练计划version
    }
}
