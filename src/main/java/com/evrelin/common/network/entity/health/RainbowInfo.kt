/*
 * Holds one activity summary: actual calories, intensity time and active time, each with its goal
 * and goal percentage, plus step count, distance, exercise count and one RainbowDetailInfo for
 * each of those three measures.
 */
package com.evrelin.common.network.entity.health

/**
 * Every property is mutable and has a default, so an empty instance can be built and filled later.
 * The percentages are stored values that nothing here recomputes from goal and actual.
 */
data class RainbowInfo(
    /**
     * 消耗卡路里目标
     */
     var activeKcalGoal : Int = 0,
    /**
     * 实际卡路里
     */
     var activeKcal : Int = 0,
    /**
     * 消耗卡路里目标百分比
     */
     var activeKcalGoalPercent : Int = 0,
    /**
     * 实际强度活动时间
     */
     var intensityTime : Int = 0,
    /**
     * 强度活动时间目标百分比
     */
     var intensityGoalPercent : Int = 0,
    /**
     * 强度活动时间目标
     */
     var intensityTimeGoal : Int = 0,
    /**
     * 实际活动时间
     */
     var activeTime : Int = 0,
    /**
     * 活动时间目标百分比
     */
     var activeTimeGoalPercent : Int = 0,
    /**
     * 活动时间目标
     */
     var activeTimeGoal : Int = 0,
    /**
     * 总步数
     */
     var stepCount : Int = 0,
    /**
     * 总距离
     */
     var distance : Float = 0F,
    /**
     * 运动次数
     */
     var exerciseCount : Int  = 0,
    /**
     * 消耗卡路里详情信息
     */
     var listActiveKcal : RainbowDetailInfo = RainbowDetailInfo(),
    /**
     * 活动时间详情信息
     */
     var listActiveTime : RainbowDetailInfo = RainbowDetailInfo(),
    /**
     * 活动强度详情信息
     */
     var listIntensity : RainbowDetailInfo = RainbowDetailInfo()
)
