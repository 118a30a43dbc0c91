package com.evrelin.common.network.entity.goal

/**
 * 目标次数统计
 */
class GoalCountBean {
    /**目标总数*/
    var goalCount = 0
    /**还可以添加次数*/
    var status = 0
}
