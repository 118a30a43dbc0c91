/*
 * Gives each device address a serial number that is generated once and then reused from the cache
 * under CACHE_KEY plus the address.
 */
package com.evrelin.module.device.work.utils

import android.text.TextUtils
import com.evrelin.common.storage.CacheManager
import kotlin.random.Random

class SnUtils {

    companion object {
        const val CACHE_KEY = "GEN_DEVICE_SN_"
        @JvmStatic
        fun getSn(mac: String): String {
            var sn = CacheManager.getString(CACHE_KEY + mac)
            if (TextUtils.isEmpty(sn)) {
                sn = genSn()
                CacheManager.saveString(CACHE_KEY + mac, sn)
            }
            return sn
        }

        @JvmStatic
        fun genSn(): String {
            // Yields 1 to 999, zero-padded to three digits: 7 gives 007, 42 gives 042, and 512
            // stays 512.
            val random = Random.nextInt(1, 1000)
            val randomStr = if (random < 10) {
                "00$random"
            } else if (random >= 100){
                "$random"
            } else {
                "0$random"
            }
            return "testapp0000000$randomStr"
        }
    }
}
