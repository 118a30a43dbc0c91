/*
 * Pairs a goal type with untyped goal and current values, compared by value.
 */
package com.evrelin.common.network.entity.goal

data class SettingGoalBean(
    var goalType: Int,
    var goalValue: Any,
    var currentValue: Any
)
