/*
 * Draws one route on a map and moves the camera to fit it. All overlay state lives in lists inside
 * this singleton object. addMapOverlay first clears what it drew last time. It then builds start
 * and end markers and one textured polyline from every step's way points, adds them to the map,
 * and keeps the returned overlays so removeFromMap can take them off again. The collected points
 * also set the camera bounds.
 */
package com.evrelin.feature.device.navi.overlayUtil

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.core.RouteLine
import com.evrelin.feature.device.R

/**
 * 覆盖物类（用于路径规划结果展示）
 */
object OverlayManager {
    private val mOverlayOptionList: MutableList<OverlayOptions> = mutableListOf()
    /**
     * Way points of all steps in step order. They serve as the polyline path and as the area the
     * camera fits to.
     */
    private val mLatLngList: MutableList<LatLng> = mutableListOf()
    private val mOverlayList: MutableList<com.baidu.mapapi.map.Overlay> = mutableListOf()
    fun addMapOverlay(
        mBaiduMap: BaiduMap?,
        mRouteLine: RouteLine<*>,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        // Clearing first keeps points and overlays from an earlier route out of the shared lists,
        // because the object outlives every call.
        removeFromMap(mBaiduMap)
        //添加起点图标
        if (null != mRouteLine.getStarting()) {
            mOverlayOptionList.add(
                MarkerOptions()
                    .position(mRouteLine.getStarting().location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_sport_s))
                    .zIndex(10)
            )
        }

        //添加终点图标
        if (null != mRouteLine.getTerminal()) {
            mOverlayOptionList.add(
                MarkerOptions()
                    .position(mRouteLine.getTerminal().location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_sport_e))
                    .zIndex(10)
            )
        }

        //添加轨迹线路
        if (mRouteLine.getAllStep() != null && mRouteLine.getAllStep().size > 0) {
            var customTextureList: MutableList<BitmapDescriptor> =
                mutableListOf(BitmapDescriptorFactory.fromResource(R.drawable.icon_road_blue_arrow))
            // Texture index 0 points at the only entry in customTextureList, the blue arrow.
            var textureIndexs =
                listOf(0)
            for (step in mRouteLine.getAllStep()) {
                if (step.wayPoints != null && step.wayPoints.size > 0) {
                    mLatLngList.addAll(step.wayPoints)
                }
            }
            mOverlayOptionList.add(
                PolylineOptions().points(mLatLngList).width(15)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .customTextureList(customTextureList)
                    .textureIndex(textureIndexs)
            )
        }
        //添加所有覆盖物
        for (optionsItem in mOverlayOptionList) {
            val overlay = mBaiduMap?.addOverlay(optionsItem)
            // An overlay is tracked only when the map returned one. With a null map nothing is
            // drawn, yet the options and points still fill until the next clear.
            if (null != overlay) {
                mOverlayList.add(overlay)
            }
        }

        //地图定位到覆盖区域
        val builder =
            LatLngBounds.Builder()
        // The bounds cover only the step way points. The start and end markers are not added
        // unless they coincide with a way point.
        if (mLatLngList.size > 0) {
            builder.include(mLatLngList)
        }
        mBaiduMap?.setMapStatus(
            MapStatusUpdateFactory.newLatLngBounds(
                builder.build(), paddingLeft,
                paddingTop, paddingRight, paddingBottom
            )
        )
    }

    /**
     * 移除所有覆盖物
     */
    fun removeFromMap(baiduMap: BaiduMap?) {
        baiduMap?.clear()
        for (overlay in mOverlayList) {
            overlay.remove()
        }
        mOverlayOptionList.clear()
        mOverlayList.clear()
        mLatLngList.clear()
    }
}
