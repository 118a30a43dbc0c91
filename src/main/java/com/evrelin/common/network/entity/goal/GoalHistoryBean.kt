/*
 * Groups GoalBean records under one year, starting with an empty mutable list.
 */
package com.evrelin.common.network.entity.goal

/**
 * 每一年的目标数据
 */
class GoalHistoryBean {
    var year = 0
    var dataList: MutableList<GoalBean> = ArrayList()
}
