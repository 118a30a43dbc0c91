/*
 * Pairs a type code from the companion constants with a day difference and a start time, with
 * data-class equality and copy.
 */
package com.evrelin.commponent.module.health

data class MenstrualType(
    val type: Int, // 见 TYPE_MENSTRUAL / TYPE_PREGNANT / TYPE_SECURITY
    val diffDay: Int,
    val time: Long// 开始时间
) {
    companion object {
        const val TYPE_MENSTRUAL = 1
        const val TYPE_PREGNANT = 2
        const val TYPE_SECURITY = 3
    }
}
