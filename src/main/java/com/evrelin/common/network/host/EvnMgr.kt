/*
 * Stores the chosen backend environment in the cache under "env" and reads it back; isTest
 * compares it with SIT.
 */
package com.evrelin.common.network.host

import android.text.TextUtils
import com.evrelin.common.storage.CacheManager

object EvnMgr {
    @JvmStatic
    val isTest: Boolean
        get() = getEnv() == EnvEnum.SIT

    @JvmStatic
    fun getEnv(): EnvEnum {
        var env = CacheManager.getString("env")
        if (!TextUtils.isEmpty(env)) {
            val parsed = EnvEnum.parse(env)
            // An empty or unparseable stored value falls through to PRO.
            if (parsed != null) {
                return parsed
            }
        }
        return EnvEnum.PRO
    }

    @JvmStatic
    fun setEnv(env: EnvEnum) {

        CacheManager.saveString("env", env.env)
    }
}
