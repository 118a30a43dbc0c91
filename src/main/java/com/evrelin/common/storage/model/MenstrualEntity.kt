/*
 * Serializable record of a period's start, length, cycle and last update time.
 */
package com.evrelin.common.storage.model

import java.io.Serializable

data class MenstrualEntity(
    //开始的时间
    var startTime: Long,
    //月经时长
    var severalDay: Int,
    //月经周期
    var cycle: Int,
    //最后一次修改的时间
    var updateTime: Long
) : Serializable
{

}
