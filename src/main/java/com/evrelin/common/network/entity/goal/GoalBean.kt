package com.evrelin.common.network.entity.goal

import java.io.Serializable

/**
 * 目標
 */
class GoalBean : Serializable {
    /**目标类型*/
    var goalType = 0
    /**目标名称*/
    var goalName = ""
    /**目标图片*/
    var goalLocalIcon = 0
    /**颜色*/
    var goalColor = 0
    /**目标值*/
    var goalValue = 0f
    /**状态1正常0删除*/
    var status = 0
    /**打卡次数*/
    var keepNum = 0
    /**当前值*/
    var currentValue: Float? = 0f
    /**单位*/
    var goalUnit = ""

    /** 初始值 **/
    var initialValue = 0f
}
