package com.evrelin.common.storage.model.settings.model

/**
 * Defaults: hold-to-pause off; automatic pause and both exercise reminders on.
 */
class SportSettings {
    var keyPauseSwitch = false                      //Pause switch (hold to pause when exercising)
    var autoPauseSwitch = true                      //Automatic pause and start switch
    var startRemindSwitch = true                    //Exercise start reminder switch
    var endRemindSwitch = true                      //Exercise end reminder switch
}
