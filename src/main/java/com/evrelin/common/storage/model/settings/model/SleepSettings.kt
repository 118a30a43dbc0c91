package com.evrelin.common.storage.model.settings.model

/**
 * Times are minutes after midnight, so the default window runs from 1320 (22:00) to 480 (08:00)
 * and crosses midnight.
 */
class SleepSettings {
    var autoSwitch = false //Sleep automatic detection switch
    var startTime = 22 * 60 //Sleep start minutes
    var endTime = 8 * 60 //Sleep end minutes
    var trackingSwitch = false //Sleep tracking switch
    var chargeRemindSwitch = false //Charging reminder switch
    var showTimeSwitch = false //Bright screen display time
}
