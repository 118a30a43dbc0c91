/*
 * Shared numeric codes for the sport feature: which metric a sport display field shows (1 to 12),
 * which context opened the map page (1 to 5), and speed and pace thresholds split between riding
 * and other sports.
 */
package com.evrelin.feature.sport;

/**
 * Interface fields are implicitly public static final. The groups reuse the same small integers,
 * so 1 means distance or the sport map page depending on which group the value is read against.
 */
public interface Constant {

    /**
     * 运动显示类型-距离
     */
    int SPORT_SHOW_TYPE_DISTANCE = 1;

    /**
     * 运动显示类型-时长
     */
    int SPORT_SHOW_TYPE_TIME_COST = 2;

    /**
     * 运动显示类型-实时配速
     */
    int SPORT_SHOW_TYPE_REAL_TIME_PACE = 3;

    /**
     * 运动显示类型-实时速度
     */
    int SPORT_SHOW_TYPE_REAL_TIME_SPEED = 4;

    /**
     * 运动显示类型-卡路里
     */
    int SPORT_SHOW_TYPE_CALORIES = 5;

    /**
     * 运动显示类型-心率
     */
    int SPORT_SHOW_TYPE_HEART_RATE = 6;

    /**
     * 运动显示类型-累计爬升
     */
    int SPORT_SHOW_TYPE_CUMULATIVE_CLIMBING = 7;

    /**
     * 运动显示类型-累计下降
     */
    int SPORT_SHOW_TYPE_CUMULATIVE_DECLINE = 8;

    /**
     * 运动显示类型-海拔
     */
    int SPORT_SHOW_TYPE_ALTITUDE = 9;

    /**
     * 运动显示类型-步幅
     */
    int SPORT_SHOW_TYPE_STRIDE = 10;

    /**
     * 运动显示类型-步频/踏幅
     */
    int SPORT_SHOW_TYPE_CADENCE = 11;

    /**
     * 运动显示类型-步数
     */
    int SPORT_SHOW_TYPE_STEP_COUNT = 12;

    /**
     * 地图页面携带参数-运动页面
     */
    int MAP_VIEW_TYPE_SPORT = 1;
    /**
     * 地图页面携带参数-运动轨迹回放
     */
    int MAP_VIEW_TYPE_TRAIL = 2;
    /**
     * 地图页面携带参数-动态
     */
    int MAP_VIEW_TYPE_DYNAMIC = 3;
    /**
     * 地图页面携带参数-运动分享
     */
    int MAP_VIEW_TYPE_SHARE = 4;

    /**
     * 地图页面携带参数-卡片
     */
    int MAP_VIEW_CARD = 5;

    /**
     * 骑行速度阈值
     */
    float RIDE_SPEED_THRESHOLD = 70f;
    /**
     * 骑行配速阈值
     */
    float RIDE_PACE_THRESHOLD = 51f;
    /**
     * 跑步速度阈值
     */

    float OTHER_SPEED_THRESHOLD = 40f;

    /**
     * 跑步配速阈值
     */

    float OTHER_PACE_THRESHOLD = 90f;

}
