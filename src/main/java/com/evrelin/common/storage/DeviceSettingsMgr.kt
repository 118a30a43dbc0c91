/*
 * Loads and stores DeviceSettings per MAC as JSON through CacheManager's string store, using its
 * own Gson instance. The first time a MAC is seen, getSetting creates a default
 * DeviceSettings(mac) and persists it. Both methods are synchronized on the object, so a
 * read-create-save in getSetting cannot interleave with another save.
 */
package com.evrelin.common.storage

import android.text.TextUtils
import com.google.gson.Gson
import com.evrelin.common.storage.model.settings.DeviceSettings

/**
 * @Description      设备设置
 */
object DeviceSettingsMgr {

    private const val CACHE_KEY = "CACHE_KEY_DEVICE_SETTINGS_"

    private val gson: Gson by lazy { Gson() }

    /**
     * 根据mac获取设备配置
     */
    @JvmStatic
    @Synchronized
    fun getSetting(mac: String): DeviceSettings {
        val settingsJson = CacheManager.getString(CACHE_KEY + mac)
        if (TextUtils.isEmpty(settingsJson)) {
            val settings = DeviceSettings(mac)
            saveSetting(settings)
            return settings
        } else {
            return gson.fromJson(settingsJson, DeviceSettings::class.java)
        }
    }

    @JvmStatic
    @Synchronized
    fun saveSetting(settings: DeviceSettings) {
        // The key comes from settings.mac, so a loaded settings object saves back to the entry it
        // came from.
        CacheManager.saveString(CACHE_KEY + settings.mac, gson.toJson(settings));
    }
}
