/*
 * Stores two per-device flags as one JSON record in CacheManager, under a key built from the mac
 * string; saveFree writes both flags at once, and each reader decodes the whole record to return
 * one flag.
 */
package com.evrelin.common.storage

import android.text.TextUtils
import com.google.gson.Gson

class FreeDeviceDao {


    private data class FreeModel(val isFreeAd: Boolean, val isFreeDial: Boolean)

    companion object {
        /**
         * For example, mac "AA" gives the key "FREE_DEVICE_KEY_AA".
         */
        const val KEY = "FREE_DEVICE_KEY_"
        @JvmStatic
        val gson by lazy { Gson() }
        @JvmStatic
        fun isFreeAd(mac: String): Boolean {
            // A missing or empty entry reads as false, so a device never saved counts as not free.
            val json = CacheManager.getString(KEY + mac)
            if (!TextUtils.isEmpty(json)) {
                return gson.fromJson(json, FreeModel::class.java).isFreeAd
            }
            return false
        }
        @JvmStatic
        fun isFreeDial(mac: String): Boolean {
            val json = CacheManager.getString(KEY + mac)
            if (!TextUtils.isEmpty(json)) {
                return gson.fromJson(json, FreeModel::class.java).isFreeDial
            }
            return false
        }

        @JvmStatic
        fun saveFree(mac: String, isFreeAd: Boolean, isFreeDial: Boolean) {
            try {
                CacheManager.saveString(KEY + mac, gson.toJson(FreeModel(isFreeAd, isFreeDial)))
            } catch (ignored: Exception) {
            }
        }
    }
}
