/*
 * Animates a recorded trail on an AMap map: a marker slides over every point while a timer thread
 * grows polylines behind it, and when the slide ends those lines are swapped for prebuilt full
 * lines. Each group of points gets a solid line, and dashed connectors join consecutive groups. A
 * distance list in the same order tells the timer when to start the next line. The listener and
 * the timer share isEnd, movePoint and moveLines, and initDescTrail, which needs a nonempty
 * totalLocation, starts everything.
 */
package com.evrelin.feature.sport.trail.amap

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.RxTimerUtil
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.commponent.module.sport.util.LocationUtil
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.bean.TrailLineBean
import com.evrelin.feature.sport.trail.TrailUtils
import com.evrelin.feature.sport.utils.AMapViewUtils

/**
 * @Description 运动轨迹展示默认样式
 */
class DescTrailHandler(
    val mContext: Context,
    val map: AMap,
    val totalLocation: List<LocationEntity>,
    val group: List<List<LocationEntity>>,
    val kmMarkerList: ArrayList<Marker>,
    val isShowKm: Boolean,
    val kmNumberList: List<Int>
) {
    val handler = Handler(Looper.getMainLooper())

    /**
     * Set by the move listener when the slide ends and read on the timer thread, hence volatile.
     */
    @Volatile
    var isEnd = false

    var totalDatas = emptyList<LatLng>()
    @Volatile
    var movePoint: MovingPointOverlay? = null
    private val ANIM_TIME = 3
    /**
     * Picks the start marker icon through TrailUtils; initDescTrail reads it once, so set it
     * before that call.
     */
    var sportType = 257
    /**
     * One entry per line in lineOptionses, in the same order, holding its length and whether it is
     * dashed; lineIndex is the entry the growing line follows.
     */
    private var lineBeans = arrayListOf<TrailLineBean>()
    private var lineIndex = 0

    @Volatile
    var moveLines = arrayListOf<Polyline>()

    fun initDescTrail() {
        totalDatas = totalLocation.map { LatLng(it.latitude, it.longitude) }
        val otherDatas = group.map { item: List<LocationEntity> -> item.map { LatLng(it.latitude, it.longitude) } }
        var startMarker = map.addMarker(
            AMapViewUtils.createTagMarker(
                mContext,
                totalDatas.first(),
                TrailUtils.getSportTrailImg(sportType)
            )
        )
        startMarker.setAnimation(AMapViewUtils.createMarkerAnim())
        startMarker.startAnimation()

        var moveMarker = map.addMarker(AMapViewUtils.createMoveMarker(mContext, totalDatas.first()))

        var lineOptionses = arrayListOf<PolylineOptions>()
        // Example: three nonempty groups give solid, dashed, solid, dashed, solid, and the last
        // group gets no connector. An empty next group skips the dashed line, and a connector
        // needs the current group to have a last point.
        otherDatas.forEachIndexed { index, locations ->
            val lineOptions = AMapViewUtils.createLineOptions()
            lineOptions.setPoints(locations)
            lineOptionses.add(lineOptions)
            lineBeans.add(TrailLineBean(LocationUtil.aMapGetDistance(locations)))
            if (index != otherDatas.size - 1) {
                val nextLocation = otherDatas[index + 1]
                if (nextLocation.isNotEmpty()) {
                    val locationsDotted = listOf(locations.last(), otherDatas[index + 1].first())
                    val lineOptions = AMapViewUtils.createDashedLineOptions()
                    lineOptions.setPoints(locationsDotted)
                    lineOptionses.add(lineOptions)
                    lineBeans.add(TrailLineBean(LocationUtil.aMapGetDistance(locationsDotted), true))
                }
            }
        }

        // The first growing line is solid and starts at the first point; options.add returns the
        // builder, which must be set back to take effect.
        var moveLine = map.addPolyline(AMapViewUtils.createLineOptions())
        moveLines.add(moveLine)
        moveLine.options.add(totalDatas.first()).let {
            moveLine.options = it
        }

        var lastLatLng: LatLng? = null
        var preLatLng: LatLng? = null
        val rxTimerUtil = RxTimerUtil()
        // Each tick samples the sliding marker and appends its position to the current line,
        // skipping ticks before the overlay exists or while the marker has not moved.
        rxTimerUtil.intervalRangeThread(3500, 15) { time: Long ->
            val mMovePoint = movePoint ?: return@intervalRangeThread
            lastLatLng = mMovePoint.getPosition()
            if (lastLatLng == preLatLng && !isEnd) {
                return@intervalRangeThread
            }

            // At the end, the partial lines are removed and replaced by the exact prebuilt ones,
            // and then the timer cancels itself.
            if (isEnd) {
                moveLines.forEach {
                    it.remove()
                }
                lineOptionses.forEachIndexed { index, polylineOptions ->
                    map.addPolyline(polylineOptions)
                }
                rxTimerUtil.cancel()
                return@intervalRangeThread
            }
            val distance = LocationUtil.aMapGetDistance(moveLine.points)
            // When the growing line reaches its entry's length, a line in the next entry's style
            // starts. For example, with lengths 1200, 80 and 900, a dashed line starts after about
            // 1200. The bound check keeps lineIndex on the last entry.
            if (distance >= lineBeans[lineIndex].distance && lineIndex + 1 < lineBeans.size) {
                lineIndex++
                moveLine = if (lineBeans[lineIndex].isDotted) {
                    map.addPolyline(AMapViewUtils.createDashedLineOptions())
                } else {
                    map.addPolyline(AMapViewUtils.createLineOptions())
                }
                moveLines.add(moveLine)
            }

            moveLine.options.add(lastLatLng).let {
                moveLine.options = it
            }
            preLatLng = lastLatLng
        }

        startAnim(kmMarkerList, moveMarker)
    }

    private fun startAnim(kmMarkerList: ArrayList<Marker>, mMoveMarker: Marker) {
        // The overlay slides the move marker over every point within ANIM_TIME, and isEnd is
        // cleared before the slide starts.
        movePoint = MovingPointOverlay(map, mMoveMarker)
        movePoint?.setPoints(totalDatas)
        movePoint?.setTotalDuration(ANIM_TIME)
        isEnd = false
        movePoint?.setMoveListener {
            // A value of 0.0 counts as the end: the end marker appears, the move marker hides and,
            // if enabled, km markers replace the contents of kmMarkerList.
            if (it == 0.0) {
                isEnd = true
                val markerEnd = map.addMarker(
                    AMapViewUtils.createTagMarker(
                        mContext,
                        totalDatas.last(),
                        R.drawable.ic_map_sport_e
                    )
                )
                markerEnd.setAnimation(AMapViewUtils.createMarkerAnim())
                markerEnd.startAnimation()
                mMoveMarker.setVisible(false)
                if (isShowKm) {
                    val kmMarkerOpts = getKmMarkerOpts(totalLocation)
                    if (kmMarkerOpts.size > 0) {
                        val kmMarkers = map.addMarkers(kmMarkerOpts, false)
                        kmMarkerList.clear()
                        kmMarkerList.addAll(kmMarkers)
                    }
                }
            }
        }
        movePoint?.startSmoothMove()

    }

    private fun getKmMarkerOpts(total: List<LocationEntity>): ArrayList<MarkerOptions> {
        val unit = UserDao.getUnit()
        // 单位为 2 时按英里标记，否则按公里标记
        val isKmUnit = unit != 2
        val kmLocations = total.filter {
            if (isKmUnit) {
                return@filter it.isKM
            } else {
                return@filter it.isMile
            }
        }
        var index = 0
        val markers = arrayListOf<MarkerOptions>()
        // Flagged points are numbered from 1 in trail order, and only numbers in kmNumberList get
        // a marker; for example, five points with [1, 3, 5] give three markers.
        kmLocations.forEach() {
            index++
            if (kmNumberList.contains(index)) {
                val latLng = LatLng(it.latitude, it.longitude)
                markers.add(AMapViewUtils.createTagMarker(mContext, latLng, R.drawable.ic_map_km, index))
            }
        }
        return markers
    }

}
