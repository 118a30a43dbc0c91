package com.evrelin.common.network.entity.goal

/**
 * 目标统计
 */
class GoalStatisticsBean {
    /***上次数值 **/
    var lastData = 0.0
    /***本次数值 **/
    var currentData = 0.0
}
