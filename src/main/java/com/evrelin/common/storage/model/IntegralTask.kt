/*
 * Task record whose currentValue accumulates through addCurrentValue.
 */
package com.evrelin.common.storage.model

data class IntegralTask(
    val id: Int = 0,
    val taskName: String = "",
    val taskType: Int = 0,
    val taskScore: Int = 0,
    val comparingValue: Int = 0,
    var isOver: Int = 0,
    var currentValue: Float = 0f //目前完成值
) {
    /**
     * Adds without clamping; for example, 2.5 then 1.5 gives 4.0.
     */
    fun addCurrentValue(value: Float) {
        currentValue += value
    }
}
