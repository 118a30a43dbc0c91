/*
 * ARouter provider contract with two operations: clearPlay and sendPrayerTime.
 */
package com.evrelin.commponent.module.device.qibla

import com.alibaba.android.arouter.facade.template.IProvider

interface ReligionModuleService : IProvider {
    fun clearPlay()
    fun sendPrayerTime()
}
