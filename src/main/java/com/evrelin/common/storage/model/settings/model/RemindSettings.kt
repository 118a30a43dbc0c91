/*
 * Holds one reminder's flag, time window, single time, interval, repeat mask and count; equals and
 * hashCode look only at switch, so reminders with the same flag compare equal.
 */
package com.evrelin.common.storage.model.settings.model

data class RemindSettings(var switch: Boolean = false) {
    //开始时间
    var startTime = 0

    //结束时间
    var endTime = 0

    //提醒时间
    var remindTime = 0

    //间隔时间
    var intervalTime = 45

    //重复
    var repeatDay = 0b10000000

    var count = 100

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemindSettings) return false
        return this.switch == other.switch
    }

    override fun hashCode(): Int {
        return if (this.switch) 1 else 0
    }
}
