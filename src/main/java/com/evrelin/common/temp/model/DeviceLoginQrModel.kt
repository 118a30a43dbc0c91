/*
 * Read-only version, type and nested uid fields; @Keep on both classes protects them from
 * shrinking.
 */
package com.evrelin.common.temp.model

import androidx.annotation.Keep

@Keep
class DeviceLoginQrModel {
    val analysisVersion = 0
    val type: String? = null
    val data: Data? = null

    @Keep
    class Data {
        val uid: String? = null
    }
}
