/*
 * Mutable data holder for one training result; every field is var.
 */
package com.evrelin.common.network.entity.course

data class TrainCurrentBean(
    var totalDuration: Int,//心率持续时间
    var calorie: Double,    //热量
    var timeStamp: Long //训练的时间戳
)
