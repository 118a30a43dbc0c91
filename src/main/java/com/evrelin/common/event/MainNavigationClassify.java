/*
 * Lists the navigation actions a MainNavigationEvent can carry as its classify value through
 * createEvent. Each constant names either a device-connected notice or a jump to a sport, run,
 * course-plan or health-report screen.
 */
package com.evrelin.common.event;

public enum MainNavigationClassify {
    /**
     * 已连接设备
     */
    CLASSIFY_DEVICE_CONNECTED,

    /**
     * 跳转到运动页面
     */
    CLASSIFY_GO_SPORT,

    /**
     * 跳转到跑步页面
     */
    CLASSIFY_GO_RUN,

    /**
     * 跳转keep
     */
    CLASSIFY_GO_KEEP,

    /**
     * 从设备跳转到室外跑
     */
    CLASSIFY_GO_OUTDOOR_RUN_FROM_DEVICE,

    /**
     * 从设备跳转到室内跑
     */
    CLASSIFY_GO_INDOOR_RUN_FROM_DEVICE,

    /**
     * 从设备跳转到步行
     */
    CLASSIFY_GO_WALKING_FROM_DEVICE,

    /**
     * 从设备跳转到骑行
     */
    CLASSIFY_GO_RIDE_FROM_DEVICE,

    /**
     * 跳转到课程计划
     */
    CLASSIFY_GO_COURSE_PLAN,

    /**
     * 查看健康报告
     */
    CLASSIFY_GO_LOOK_HEALTH_REPORT,
}
