/*
 * Groups heart-rate alert switches and limits for aerobic, resting and sleep states, defaulting
 * every max to 150 and every min to 40.
 */
package com.evrelin.common.storage.model.settings.model

class HeartSettings {
    //有氧心跳数提醒开关
    var aerobicHeartSwitch = true
    //有氧心跳数值
    var aerobicMax = 150

    //静息心率
    var staticHeartSwitch = false
    var staticHeartMax = 150
    var staticHeartMin = 40

    //睡眠心率
    var sleepHeartSwitch = false
    var sleepHeartMax = 150
    var sleepHeartMin = 40
}
