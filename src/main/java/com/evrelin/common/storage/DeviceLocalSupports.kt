/*
 * Keeps one DeviceLocal record per device MAC in CacheManager, under CACHE_KEY plus the MAC, and
 * answers capability queries from it. Each query decodes the stored JSON afresh, so it sees the
 * latest save. A device with no record reports false for every capability, type 1 and a null
 * screen. saveScreen only updates an existing record, so save must have run for that MAC first.
 */
package com.evrelin.common.storage

import com.evrelin.common.storage.model.DeviceLocal
import com.evrelin.common.storage.model.DeviceScreen

/**
 * @Description      设备本地存储的信息
 */
object DeviceLocalSupports {

    /**
     * The MAC is appended exactly as given, so a MAC written in a different letter case or format
     * looks up a different entry.
     */
    const val CACHE_KEY = "local_supports_key_"

    /**
     * 存储设备信息
     */
    @JvmStatic
    fun save(mac: String, deviceLocal: DeviceLocal) {
        CacheManager.saveData(CACHE_KEY + mac, deviceLocal)
    }

    /**
     * 是否支持一键双联
     */
    @JvmStatic
    fun isSupportDouble(mac: String): Boolean {
        val deviceLocal = CacheManager.getData(CACHE_KEY + mac, DeviceLocal::class.java)
        if (deviceLocal == null) return false
        return deviceLocal.supportDouble()
    }

    /**
     * 是否支持新乘车码
     */
    @JvmStatic
    fun isSupportNewAliCode(mac: String): Boolean {
        val deviceLocal = CacheManager.getData(CACHE_KEY + mac, DeviceLocal::class.java)
        if (deviceLocal == null) return false
        return deviceLocal.supportNewAliCode()
    }

    /**
     * 是否支持压力
     *
     * @mac 设备mac地址
     * @return true 支持  false
     */
    @JvmStatic
    fun isSupportPressure(mac: String): Boolean {
        val deviceLocal = CacheManager.getData(CACHE_KEY + mac, DeviceLocal::class.java)
        if (deviceLocal == null) return false
        return deviceLocal.supportPressure()
    }

    /**
     * 是否支持自研文件传输
     * @mac 设备mac地址
     * @return true 表示支持
     *         false 不支持
     */
    @JvmStatic
    fun isSupportFileTrans(mac: String): Boolean {
        val deviceLocal = CacheManager.getData(CACHE_KEY + mac, DeviceLocal::class.java)
        if (deviceLocal == null) return false
        return deviceLocal.supportFileTrans()
    }

    /**
     * 设备类型
     * @param mac 设备mac地址
     * @return 设备类型
     */
    @JvmStatic
    fun getType(mac: String): Int {
        val deviceLocal = CacheManager.getData(CACHE_KEY + mac, DeviceLocal::class.java)
        // Platform 1 is what an unknown device reports.
        if (deviceLocal == null) return 1
        return deviceLocal.platform
    }

    /**
     * 打印 手环是否支持
     * @param mac 设备mac地址
     */
    @JvmStatic
    fun printSupport(mac: String): String {
        val deviceLocal = CacheManager.getData(CACHE_KEY + mac, DeviceLocal::class.java)
        // Builds a one-line summary of the four flags, in which a missing record prints false for
        // each flag rather than failing.
        return "一键双联: " + (deviceLocal?.supportDouble() ?: false) +
                " ,新乘车码: " + (deviceLocal?.supportNewAliCode() ?: false) +
                " ,压力: " + (deviceLocal?.supportPressure() ?: false) +
                " ,自研文件传输: " + (deviceLocal?.supportFileTrans() ?: false)
    }

    @JvmStatic
    fun saveScreen(mac: String, width: Int, height: Int, screenType: Int) {
        val deviceScreen = DeviceScreen(width, height, screenType)
        val deviceLocal = CacheManager.getData(CACHE_KEY + mac, DeviceLocal::class.java)
        // Without a stored record the screen size is dropped rather than saved on its own.
        if (deviceLocal == null) return
        deviceLocal.deviceScreen = deviceScreen
        CacheManager.saveData(CACHE_KEY + mac, deviceLocal)
    }

    @JvmStatic
    fun getScreen(mac: String): DeviceScreen? {
        val deviceLocal = CacheManager.getData(CACHE_KEY + mac, DeviceLocal::class.java)
        if (deviceLocal == null) return null
        return deviceLocal.deviceScreen
    }
}
