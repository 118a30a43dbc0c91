package com.evrelin.feature.sport.trail

/**
 * @Description 轨迹动画回调
 */
interface DynamicCallback {

    //开始Trail运动轨迹动画
    fun onStartMove()

    //动画结束返回结果
    fun onAnimEnd()

    //开始更新数据运动动画
    fun onStartLabelAnim(type: Int)
}
