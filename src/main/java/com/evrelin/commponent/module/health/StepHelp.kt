/*
 * Reduces lists of HealthData samples to totals by keeping only the largest reading in each hour
 * and summing those maxima. The step total is then passed to UserDataCalculate to get kilocalories
 * and a distance. A separate function maps a sport type's category to an integer strength score.
 */
package com.evrelin.commponent.module.health

import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.utils.UserDataCalculate
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.sport.SportTypeHelp

import kotlin.math.roundToInt

object StepHelp {
    //根据数据上的多个步数值, 拿到每个小时内对应的单个最大步数值
    fun getStepAllData(
        list: MutableList<HealthData>
    ): Triple<Int, Int, Float> {
        var stepCount = 0
        // Each group holds samples from one hour of the day and adds only its maximum. For
        // example, readings of 120, 340 and 300 in hour 9 add 340, not 760. An empty list yields 0
        // steps.
        list.groupBy {
            DateUtil.getHour(it.time)
        }.forEach { entry ->
            stepCount += entry.value.maxOf { it.getValue("value_step_shallow") }
        }

        //步数对应的消耗能量
        var kcal = UserDataCalculate.getKcal(stepCount).roundToInt()
        //拿到步数里面对应的估算里程
        var kmCaLi = UserDataCalculate.getMoveDistance(stepCount) / 1000f

        // The distance is in kilometres because getMoveDistance is divided by 1000.
        return Triple(stepCount, kcal,kmCaLi)
    }

    //活动的时间、时长、消耗，根据map上的key获取操作的数据的相关内容
    fun getActiveDurationAndTimeAndKcal(
        list: List<HealthData>
    ): Triple<Int, Int, Int> {

        var activeDuration = 0
        var activeTime = 0
        var activeKcal = 0

        //拿到数据后，分组
        list.groupBy {
            //分组条件：拿到每小时
            DateUtil.getHour(it.time)
        }.forEach { entry ->
            //拿到每小时对应的最大运动时长
            activeDuration += entry.value.maxOf { it.getValue("value_total_strength") }
            //拿到每小时对应的最大运动时间
            activeTime += entry.value.maxOf { it.getValue("value_is_activity_finish") }
            //拿到每小时对应的最大运动卡路里
            activeKcal += entry.value.maxOf { it.getValue("value_total_kcal") }
        }
        return Triple(activeDuration,activeTime,activeKcal)
    }

    fun getStrength(
        type: Int, step: Int, distance: Int,  duration: Int
    ): Int {
        // Each category uses its own formula before NumberUtils turns the result into an Int. For
        // example, 2380 steps gives 10. A distance of 2288 gives 2288 / 0.8 / 286 = 10. A duration
        // of 1500 gives 1500 × 0.403 / 60 ≈ 10.08. Unmatched categories give 0.
        return when (SportTypeHelp.getSportCategoryID(type)) {
            //步行跑步：每步强度=1/238，计算总后四舍五入
            SportTypeHelp.CATEGORY_RUN, SportTypeHelp.CATEGORY_WALK -> {
                NumberUtils.formatNumberToInt(
                    step.div(238F)
                )
            }
            //骑行
            SportTypeHelp.CATEGORY_CYCLE -> {
                NumberUtils.formatNumberToInt(
                    distance.div(0.8F).div(286F)
                )
            }
            //健身
            SportTypeHelp.CATEGORY_FITNESS -> {
                NumberUtils.formatNumberToInt(
                    (duration.times(0.403F)).div(60F)
                )
            }
            else -> {
                0
            }
        }
    }
}
