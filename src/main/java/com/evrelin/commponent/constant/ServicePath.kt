package com.evrelin.commponent.constant

/**
 * Each path identifies one service, so values must stay unique. USER, HEALTH and SPORT share the
 * comment but are separate services.
 */
const val DEVICE_PAGE_SERVICE = "/devicePage/api" //设备页面
const val DEVICE_OTA_SERVICE = "/device/ota/api" //设备升级
const val DEVICE_TRANSFER_SERVICE = "/device/transfer/api" //设备数据透传
const val DEVICE_MANAGER_SERVICE = "/device/manager/api" //设备管理
const val EVENT_DATA_SERVICE = "/data/event/api" //上报
const val USER_DATA_SERVICE = "/data/users/api" //记录
const val HEALTH_DATA_SERVICE = "/data/health/api" //记录
const val SPORT_DATA_SERVICE = "/data/sport/api" //记录
const val TTS_SERVICE = "/tts/api" //TTS
const val TRANSLATE_SERVICE = "/translate/api" //翻译
const val GPT_SERVICE = "/gpt/api" //GPT
const val BLE_WATCH_SERVICE = "/ble/watch/api" //ble
const val MUSIC_LIBRARY_SERVICE = "/music/library/api" //MUSIC LIBRARY
const val H5_SERVICE = "/h5/api" //H5
