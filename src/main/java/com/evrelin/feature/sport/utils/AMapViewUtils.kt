package com.evrelin.feature.sport.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.feature.sport.databinding.ViewMarkerMoveBinding
import com.evrelin.feature.sport.databinding.ViewMarkerTrailLabelBinding

/**
 * The markers, lines and marker animation of a track drawn on an AMap map (DescTrailHandler).
 */
object AMapViewUtils {

    /** Colour of a walked part of the track. */
    private val LINE_COLOR = Color.parseColor("#1EC972")

    /** Colour of the dashed link over a pause. */
    private val DASHED_COLOR = Color.parseColor("#999999")

    /** A picture marker (start, end) at this place, its bottom centre on the point. */
    @JvmStatic
    fun createTagMarker(context: Context, latLng: LatLng, resId: Int): MarkerOptions {
        val binding = ViewMarkerTrailLabelBinding.inflate(LayoutInflater.from(context))
        binding.img.setImageResource(resId)
        return MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(binding.root))
            .anchor(0.5f, 1f)
    }

    /** A numbered marker (the km or mile [index]) on the picture [resId], centred on the point. */
    @JvmStatic
    fun createTagMarker(context: Context, latLng: LatLng, resId: Int, index: Int): MarkerOptions {
        val size = UIHelper.dp2px(20f)
        val label = TextView(context).apply {
            setBackgroundResource(resId)
            text = index.toString()
            textSize = 10f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            minWidth = size
            minHeight = size
        }
        return MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(label))
            .anchor(0.5f, 0.5f)
            .zIndex(1f)
    }

    /** The marker that moves along the track while it is replayed. */
    @JvmStatic
    fun createMoveMarker(context: Context, latLng: LatLng): MarkerOptions {
        val binding = ViewMarkerMoveBinding.inflate(LayoutInflater.from(context))
        return MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(binding.root))
            .anchor(0.5f, 0.5f)
            .zIndex(2f)
    }

    /** A marker's appearing: grows from nothing in 0.5 s. */
    @JvmStatic
    fun createMarkerAnim(): Animation {
        val animation = ScaleAnimation(0f, 1f, 0f, 1f)
        animation.setDuration(500L)
        animation.setInterpolator(DecelerateInterpolator())
        return animation
    }

    /** A walked part of the track. */
    @JvmStatic
    fun createLineOptions(): PolylineOptions =
        PolylineOptions()
            .width(UIHelper.dp2px(5f).toFloat())
            .color(LINE_COLOR)
            .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            .lineCapType(PolylineOptions.LineCapType.LineCapRound)

    /** The dashed link between two walked parts (over a pause). */
    @JvmStatic
    fun createDashedLineOptions(): PolylineOptions =
        PolylineOptions()
            .width(UIHelper.dp2px(4f).toFloat())
            .color(DASHED_COLOR)
            .setDottedLine(true)
}
