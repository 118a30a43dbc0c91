/*
 * Declares the contract a map fragment must fulfil to show a sport trail: loading grouped
 * locations, drawing and refreshing the trail, moving and offsetting the camera, capturing the map
 * as a bitmap, and a trail animation that can be started, stopped and resumed. It also holds
 * public mutable settings that callers set before or between these calls, defaulting to -1, 256,
 * false and an empty list.
 */
package com.evrelin.feature.sport.map

import android.graphics.Bitmap

import androidx.viewbinding.ViewBinding

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.base.BaseViewModel
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.commponent.module.sport.SportHeartEntity
import com.evrelin.commponent.module.sport.SportSpeedEntity
import com.evrelin.commponent.module.sport.SportStepFrequencyEntity
import com.evrelin.feature.sport.trail.DynamicCallback

abstract class SportMapFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM, VB>() {
    /** 自定义视角类型 */
    var customType = -1
    /** 运动类型 */
    var sportType = 256
    /** 长图分享 */
    var isShareLong = false
    /** 公里数标记集合 */
    var kmNumberList = listOf<Int>()

    /** 重置聚焦位置 */
    abstract fun resetLocation(isAnim: Boolean = false)
    /** 重置Trail初始视角 */
    abstract fun resetTrail()
    /** 适配顶部距离 */
    abstract fun resetOffset(offsetY: Int)
    /** 轨迹初始化 */
    abstract fun initType(type: Int)
    /** 自定义轨迹视角 */
    abstract fun preLoadTrailZoom(callback: BaseCallback<Boolean>)
    /**
     * Locations arrive as an outer list of inner lists, so callers keep their grouping rather than
     * passing one flat list.
     */
    abstract fun initLocations(list: ArrayList<MutableList<LocationEntity>>)
    abstract fun initSportTrail(list: ArrayList<MutableList<LocationEntity>>)
    /** 刷新视角及地图 */
    abstract fun refreshCustomMap(customType: Int)
    abstract fun refreshMap(list: ArrayList<MutableList<LocationEntity>>)
    /** 地图图片 */
    abstract fun getMapBitmap(callback: BaseCallback<Bitmap>)
    /** Trail动画 */
    abstract fun startDynamicAnim(
        callback: DynamicCallback,
        maxSpeedEntity: SportSpeedEntity?,
        maxHeartEntity: SportHeartEntity?,
        maxStepEntity: SportStepFrequencyEntity?
    )
    /**
     * These pair with startDynamicAnim; the contract itself sets no call order between them.
     */
    abstract fun stopDynamicAnim()
    abstract fun resumeDynamicAnim()
}
