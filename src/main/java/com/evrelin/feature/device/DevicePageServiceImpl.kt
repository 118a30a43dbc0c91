/*
 * Implements DevicePageService with an init that ignores its context and does nothing.
 */
package com.evrelin.feature.device

import android.content.Context
import com.evrelin.commponent.module.devicePage.DevicePageService

class DevicePageServiceImpl : DevicePageService {
    override fun init(context: Context?) {
    }
}
