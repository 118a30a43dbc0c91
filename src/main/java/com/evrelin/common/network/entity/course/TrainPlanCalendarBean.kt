/*
 * Data holder for one training-plan calendar cell; only type is mutable.
 */
package com.evrelin.common.network.entity.course

data class TrainPlanCalendarBean(
    var type: Int,
    val content: String,//当day到lessonStartDate的天数
    val planTyp: Int,//训练计划本周,下周,本月
    val timeStamp: Long//当type==0代表训练的时间戳
)
