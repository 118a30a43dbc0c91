package com.evrelin.common.storage.model.settings.model

//开关 0关 1开
class NoDisturbSettings(var switch: Int = 0) {
    //开始时间
    var startTime = 0
    //结束时间
    var endTime = 0
}
