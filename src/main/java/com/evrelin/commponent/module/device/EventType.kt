/*
 * Enumerates the kinds of event delivered to OnEventListener.onEvent. A listener can register for
 * one type and filter on it, as NewContactUtil does with TYPE_DEVICE_WRITE.
 */
package com.evrelin.commponent.module.device

/**
 * 事件类型
 */
enum class EventType {
    /**
     * 设备扫描
     */
    TYPE_DEVICE_SCAN,

    /**
     * 设备状态
     */
    TYPE_DEVICE_STATE,

    /**
     * 蓝牙配置改变
     */
    TYPE_SICHE_SETTING_CHANGE,

    /**
     * 蓝牙日志
     */
    TYPE_SICHE_LOG,

    /**
     * 电池电量
     */
    TYPE_DEVICE_BATTERY,

    /**
     * 拍照
     */
    TYPE_DEVICE_TAKE,

    TYPE_DEVICE_SET_QR,

    /**
     * NewContactUtil reads this event's data as the String order name and treats code 0 as
     * success.
     */
    TYPE_DEVICE_WRITE,

    /**
     * mtu交换
     */
    TYPE_DEVICE_MTU,

    TYPE_DEVICE_DIAL_TRANSFER,

    TYPE_DEVICE_ALBUM_DIAL_TRANSFER,

    TYPE_DEVICE_MAP_NAVI_STATUS,

    TYPE_DEVICE_MAP_NAVI_END,

    TYPE_AVAILABLE_MEMORY,

    TYPE_APP_PACKAGE_NAME,

    TYPE_SYNC_OVER,

    TYPE_LOCAL_MUSIC_LIST,

    /**
     * 广播查找手机拍照
     */
    TYPE_WATCH_SHAKE_PHOTO,

    /**
     * 广播查找手机切换前后置摄像头
     */
    TYPE_WATCH_SWITCH_CAMERA,

    TYPE_RECORDING_OPERATE,

    TYPE_DEVICE_GALLERY,

    TYPE_RECEIVE_FILE,

    TYPE_DEVICE_SPORT,
}
