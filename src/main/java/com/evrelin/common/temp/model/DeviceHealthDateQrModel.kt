/*
 * @Keep stops code shrinking from removing or renaming these read-only fields.
 */
package com.evrelin.common.temp.model

import androidx.annotation.Keep

@Keep
class DeviceHealthDateQrModel {
    val analysisVersion = 0
    val type: String? = null
    val uid: Long = 0
}
