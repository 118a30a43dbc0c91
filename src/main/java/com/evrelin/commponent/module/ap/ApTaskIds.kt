package com.evrelin.commponent.module.ap

/**
 * One-time tasks use ids 1 to 13.
 */
const val AP_TASK_FIRST_CONNECT = 1    //首次连接手表
const val AP_TASK_FIRST_VIP = 2   //首次订阅vip
const val AP_TASK_FIRST_SHARE_SPORT = 3  //首次分享运动数据
const val AP_TASK_FIRST_COURSE = 4   //首次开启计划并跟练一次
const val AP_TASK_FIRST_COURSE_PLAN = 5  //首次泡馆参加一次泡馆课程
const val AP_TASK_FIRST_BUY_DIAL = 6  //首次购买表盘
const val AP_TASK_FIRST_RUN = 7   //跑步打卡
const val AP_TASK_FIRST_HEART = 8   //首次使用心脏健康评估
const val AP_TASK_FIRST_WARNING = 9   //心脏风险首次报警
const val AP_TASK_FIRST_SET_CONTACTS = 10   //首次设置紧急联系人
const val AP_TASK_FIRST_SET_ALARM = 11   //首次设置闹钟
const val AP_TASK_FIRST_BREATHE = 12   //首次呼吸
const val AP_TASK_FIRST_SLEEP_MUSIC = 13   //首次进入睡眠音乐界面

/**
 * Daily tasks use the 5000 range, distinct from one-time ids.
 */
const val AP_TASK_DIALY_STEP = 5001   //每日步数
const val AP_TASK_DIALY_RIDE = 5002   //每日骑行
const val AP_TASK_DIALY_DEVICE_SPORT = 5003   //设备端完成运动
const val AP_TASK_DIALY_DEVICE_HEART = 5004   //设备心率检测
const val AP_TASK_DIALY_DEVICE_SLEEP = 5005   //设备睡眠检测
const val AP_TASK_DIALY_COURSE = 5006   //每日跟练
const val AP_TASK_DIALY_INSTALL_DIAL = 5007   //安装表盘
const val AP_TASK_DIALY_BUY_DIAL = 5008    //购买表盘
const val AP_TASK_DIALY_SLEPP_MUSIC = 5009   //睡眠音乐
/**
 * 5000 and 5010 sit out of order in this list; any new id must avoid every value here.
 */
const val AP_TASK_DAILY_RUN = 5000   //每日跑步
const val AP_TASK_DIALY_SET_BS = 5011   //设置生物节律
const val AP_TASK_DIALY_SET_BP = 5012   //设置更多功能
const val AP_TASK_DIALY_LOOK_REPORT = 5013   //查看报告
const val AP_TASK_DIALY_BREATHE = 5010   //练习深呼吸
