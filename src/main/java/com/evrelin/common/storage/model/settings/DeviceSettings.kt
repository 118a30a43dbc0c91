/*
 * Holds every setting for one device, identified by mac, with each group starting from the
 * defaults set in its apply block. switch1 and switch2 are recomputed on every read from the
 * current remind and daily/motion flags, so they never go stale. Equality and hashing look only at
 * mac, so two instances for the same device compare equal whatever their other settings hold.
 */
package com.evrelin.common.storage.model.settings

import com.evrelin.common.storage.model.settings.model.AlarmSettings
import com.evrelin.common.storage.model.settings.model.ContactSettings
import com.evrelin.common.storage.model.settings.model.HeartSettings
import com.evrelin.common.storage.model.settings.model.NoDisturbSettings
import com.evrelin.common.storage.model.settings.model.NotifySettings
import com.evrelin.common.storage.model.settings.model.RemindSettings
import com.evrelin.common.storage.model.settings.model.SleepSettings
import com.evrelin.common.storage.model.settings.model.SportSettings

/**
 * Only mac is in the primary constructor, so copy() yields an instance with just mac carried over
 * and every other setting back at its default.
 */
data class DeviceSettings(val mac: String) {
    //语言
    var langeuage: Int = 0

    var recordLanguage: String = ""

    var weatherSwitch: Boolean = true

    //各提醒开关的位掩码，每个提醒占一位
    val switch1: Byte
        get() {
            // With the defaults below only waterRemind is on, so a fresh instance reads 2.
            var res = 0
            // Bits from lowest: sedentary, water, heart, overlook, sport, medicine, book, travel;
            // e.g. water and sport on give 2 or 16 = 18.
            res = res or (if (sedentaryRemind.switch) 1 else 0)
            res = res or (if (waterRemind.switch) 2 else 0)
            res = res or (if (heartRemind.switch) 4 else 0)
            res = res or (if (overlookRemind.switch) 8 else 0)
            res = res or (if (sportRemind.switch) 16 else 0)
            res = res or (if (medicineRemind.switch) 32 else 0)
            res = res or (if (bookRemind.switch) 64 else 0)
            res = res or (if (travelRemind.switch) 128 else 0)
            // The travel bit is 128, so toByte makes the result negative when it is set; all eight
            // on gives 255, read back as -1.
            return res.toByte()
        }

    var dailyReminder = false
    var motionRecognition = false

    //每日提醒与运动识别开关的位掩码
    val switch2: Byte
        get() {
            var res = 0
            res = res or (if (dailyReminder) 1 else 0)
            // Only bits 0 and 4 are used: daily alone gives 1, motion alone 16, both 17.
            res = res or (if (motionRecognition) 16 else 0)
            return res.toByte()
        }

    /**
     * tipSwitch is set true here although NotifySettings itself starts it at false.
     */
    val notifySettings = NotifySettings().apply {
        //推送总开关
        switch = true
        //未读红点提醒开关
        redPointSwitch = true
        //提示音开关
        tipSwitch = true
        //隐藏内容开关
        hideContentSwitch = false
    }

    //久坐提醒
    val sedentaryRemind = RemindSettings().apply {
        //开关
        switch = false
        //开始时间
        startTime = 9 * 60
        //结束时间
        endTime = 22 * 60
        //间隔时间
        intervalTime = 45
    }

    //喝水提醒
    val waterRemind = RemindSettings().apply {
        //开关
        switch = true
        //开始时间
        startTime = 9 * 60
        //结束时间
        endTime = 22 * 60
        //间隔时间
        intervalTime = 45
    }

    //心率异常提醒
    val heartRemind = RemindSettings().apply {
        //开关
        switch = false
        //设置心率提醒次数.
        count = 100
    }

    //遗忘提醒
    val overlookRemind = RemindSettings().apply {
        //开关
        switch = false
        //设置提醒间隔时间
        intervalTime = 45
    }

    //运动提醒
    val sportRemind = RemindSettings().apply {
        //开关
        switch = false
        //提醒时间
        remindTime = 8 * 60
        //重复提醒星期
        repeatDay = 0b10000000
    }

    //吃药提醒
    val medicineRemind = RemindSettings().apply {
        //开关
        switch = false
        //提醒时间
        remindTime = 8 * 60
        //重复提醒星期
        repeatDay = 0b10000000
    }

    //看书提醒
    val bookRemind = RemindSettings().apply {
        //开关
        switch = false
        //提醒时间
        remindTime = 8 * 60
        //重复提醒星期
        repeatDay = 0b10000000
    }

    //出行提醒
    val travelRemind = RemindSettings().apply {
        //开关
        switch = false
        //提醒时间
        remindTime = 8 * 60
        //重复提醒星期
        repeatDay = 0b10000000
    }

    //自动亮屏
    var lightScreenSwitch = true

    //整点测量开关
    var hourMeasureSwitch = true

    // 闹钟
    val alarms = mutableListOf<AlarmSettings>()

    //联系人
    val contacts = mutableListOf<ContactSettings>()

    //点赞号
    var likeNumber = 1

    //勿扰模式
    val noDisturbSettings = NoDisturbSettings().apply {
        //开关
        switch = 0
        //开始时间
        startTime = 8 * 60
        //结束时间
        endTime = 22 * 60
    }


    var hour12Switch = false
    //心率设置
    val heartSettings = HeartSettings().apply {
        //有氧心跳数提醒开关
        aerobicHeartSwitch = true
        //有氧心跳数值
        aerobicMax = 150
        //静息心率
        staticHeartSwitch = false
        // These resting limits repeat the values HeartSettings already starts with.
        staticHeartMax = 150
        staticHeartMin = 40
        //睡眠心率
        sleepHeartSwitch = false
        sleepHeartMax = 150
        sleepHeartMin = 40
    }

    //运动设置
    val sportSettings = SportSettings().apply {
        //  自动暂停
        autoPauseSwitch = true
        // 运动开始提醒
        startRemindSwitch = true
        // 运动结束提醒
        endRemindSwitch = true
        //按键暂停开关
        keyPauseSwitch = false
    }

    //详细的睡眠设置
    val sleepSettings = SleepSettings().apply {
        //睡眠时候的心率监测
        autoSwitch = false
        //休眠时候显示手表时间
        showTimeSwitch = false
        //睡眠跟踪
        trackingSwitch = false
        //充电提醒开关
        chargeRemindSwitch = false
        // 自定义睡眠的开始和结束
        startTime = 22 * 60
        // Times are written as hours times 60; here endTime 480 is below startTime 1320, so
        // readers of this range cannot assume start comes before end.
        endTime = 8 * 60
    }

    /**
     * Alarms, contacts and every remind group are ignored here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSettings) return false

        if (mac != other.mac) return false

        return true
    }

    /**
     * Matches equals by hashing mac alone, so a set or map holds one entry per mac.
     */
    override fun hashCode(): Int {
        return mac.hashCode()
    }
}
