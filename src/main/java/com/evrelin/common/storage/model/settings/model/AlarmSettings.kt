/*
 * Stores one alarm's switch, time, repeat mask, tip text and snooze flag.
 */
package com.evrelin.common.storage.model.settings.model

import java.io.Serializable

data class AlarmSettings(val isAvailable: Boolean) : Serializable {

    //开关
    var switch = true

    //时间
    var time = 0

    //重复
    var repeat = 0b10000000

    //提示语句
    var tipStr = ""

    //贪睡开关
    var laterSwitch = false

    /**
     * Only isAvailable is compared, so every alarm with the same flag equals every other, and list
     * lookups match the first such alarm.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlarmSettings) return false
        return this.isAvailable == other.isAvailable
    }

    override fun hashCode(): Int {
        return if (this.isAvailable) 1 else 0
    }
}
