package com.evrelin.common.network.entity.user

/**
 * A medal: its name, the coloured picture shown once earned (isObtain 1) and the grey one before,
 * what it takes and when it was earned (epoch seconds).
 */
data class MedalItemModel(
    var id: Int = 0,
    var medalName: String = "",
    var colourBigImg: String = "",
    var colourlessBigImg: String = "",
    var isObtain: Int = 0,
    var describe: String = "",
    var obtainTime: Long = 0
)
