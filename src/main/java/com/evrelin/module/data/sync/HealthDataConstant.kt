package com.evrelin.module.data.sync

/**
 * 健康数据上传的类型：the types HealthUpLoadManager uploads when no types are given, in this order.
 * 10008 (breathing) and 10010 (MET) are derived from heart rate and steps and go up with them.
 */
object HealthDataConstant {

    val dataTypeMap: List<Int> = listOf(
        10000, // 步数
        10001, // 心率
        10002, // 血压
        10003, // 血氧
        10004, // 血糖
        10005, // 睡眠
        10006, // 疲劳度
        10007, // 体温
        10009, // 免疫力
        10011, // 体重
        10012, // 心率过低提醒
        10013, // 心率过高提醒
    )
}
