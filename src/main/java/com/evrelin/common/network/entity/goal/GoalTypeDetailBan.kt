package com.evrelin.common.network.entity.goal

/**
 * 目标类型详情
 */
class GoalTypeDetailBan {
    /**目标记录*/
    var goalInfo: GoalBean? = null
    /**累计打卡*/
    var cumulativeCheckIn = 0
    /**连续达标*/
    var continuousClockIn = 0
    /**年行事历*/
    var calender: MutableList<CalendarItem>? = null

    /**
     * Groups days by monthIndex; list is nullable, so check before iterating.
     */
    class  CalendarItem{
        /**月index*/
        var monthIndex = 0
        /**日历资料*/
        var list: MutableList<CalendarDetail>? = null

        /**
         * One day within its month.
         */
        class CalendarDetail{
            /**日：*/
            var day = 0
            /**是否打卡当日 0否 1是**/
            var signFlag = 0
        }
    }
}
