/*
 * One serializable sleep segment: a type code, as in the companion constants, with its duration
 * and sleep time.
 */
package com.evrelin.commonui.chart.data

import java.io.Serializable

data class SleepTypeData(
    val type: Int,
    val duration: Int,
    val sleepTime: Long,
) : Serializable {
    companion object {
        const val SLEEP_TYPE_SHALLOW = 1
        const val SLEEP_TYPE_DEEP = 2
        const val SLEEP_TYPE_AWAKE = 3
    }
}
