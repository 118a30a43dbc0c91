/*
 * Holds one immutable record of a type code, a start time and a length in days, all assigned once
 * in init.
 */
package com.evrelin.commponent.module.health

class MenstrualBean(type: Int, time: Long, len: Int) {

    /**
     * MenstrualType
     */
    val type: Int

    /**
     * 开始时间
     */
    val time: Long

    /**
     * 天数
     */
    val len: Int

    init {
        this.type = type
        this.time = time
        this.len = len
    }
}
