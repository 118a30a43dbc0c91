package com.evrelin.feature.sport.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.evrelin.commponent.module.sport.LocationEntity
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min

/**
 * The map area of [SportAMapFragment]. AMap's map view needs its native engine, which this host does
 * not have, so the track is drawn here on a plain background: each segment as a line, scaled to fit
 * the view (longitude shrunk by cos(latitude), so the shape keeps its proportions), a green dot at the
 * start, a red one at the end, a numbered dot at each whole kilometre (points marked isKM), and, while
 * a replay runs, the part covered so far in the accent colour with a dot at its head.
 */
class TrailMapView(context: Context) : View(context) {

    private var segments: List<List<LocationEntity>> = emptyList()
    /** Km numbers to write at the km points, in order; empty: 1, 2, 3... */
    var kmNumbers: List<Int> = emptyList()
    /** Map style chosen by the user (SportMapFragment.customType); -1 the default. */
    var style = -1
        set(value) {
            field = value
            invalidate()
        }
    /** Part of the track drawn as covered, 0..1; 1 when no replay runs. */
    var progress = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }
    /** Extra space kept free at the top (a panel over the map), in px. */
    var offsetTop = 0
        set(value) {
            field = value
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 9 * density
        textAlign = Paint.Align.CENTER
    }

    fun setSegments(list: List<List<LocationEntity>>) {
        segments = list.map { ArrayList(it) }
        invalidate()
    }

    fun points(): List<LocationEntity> = segments.flatten()

    private fun background(): Int = when (style) {
        1 -> Color.parseColor("#1E2126")
        2 -> Color.parseColor("#DDEBD3")
        else -> Color.parseColor("#EEF0F3")
    }

    private fun trackColor(): Int = if (style == 1) Color.parseColor("#8A8F99") else Color.parseColor("#B3B8C2")

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(background())
        val all = points()
        if (all.isEmpty()) return
        var minLat = Double.MAX_VALUE
        var maxLat = -Double.MAX_VALUE
        var minLng = Double.MAX_VALUE
        var maxLng = -Double.MAX_VALUE
        for (p in all) {
            minLat = min(minLat, p.latitude); maxLat = max(maxLat, p.latitude)
            minLng = min(minLng, p.longitude); maxLng = max(maxLng, p.longitude)
        }
        val k = cos(Math.toRadians((minLat + maxLat) / 2))
        val spanX = max((maxLng - minLng) * k, 1e-9)
        val spanY = max(maxLat - minLat, 1e-9)
        val pad = 24 * density
        val w = width - 2 * pad
        val h = height - offsetTop - 2 * pad
        if (w <= 0 || h <= 0) return
        val scale = min(w / spanX, h / spanY)
        val left = pad + (w - spanX * scale) / 2
        val top = offsetTop + pad + (h - spanY * scale) / 2
        fun x(p: LocationEntity) = (left + (p.longitude - minLng) * k * scale).toFloat()
        fun y(p: LocationEntity) = (top + (maxLat - p.latitude) * scale).toFloat()

        // the whole track, then the covered part over it
        val covered = (all.size - 1) * progress
        var index = 0
        val accent = Color.parseColor("#FF7300")
        for (seg in segments) {
            if (seg.isEmpty()) continue
            val full = Path()
            val done = Path()
            seg.forEachIndexed { i, p ->
                if (i == 0) full.moveTo(x(p), y(p)) else full.lineTo(x(p), y(p))
                if (index + i <= covered) {
                    if (i == 0) done.moveTo(x(p), y(p)) else done.lineTo(x(p), y(p))
                }
            }
            linePaint.color = if (progress >= 1f) accent else trackColor()
            canvas.drawPath(full, linePaint)
            if (progress < 1f) {
                linePaint.color = accent
                canvas.drawPath(done, linePaint)
            }
            index += seg.size
        }
        var km = 0
        for (p in all) {
            if (!p.isKM) continue
            val label = kmNumbers.getOrNull(km) ?: (km + 1)
            km++
            dotPaint.color = accent
            canvas.drawCircle(x(p), y(p), 8 * density, dotPaint)
            canvas.drawText(label.toString(), x(p), y(p) + textPaint.textSize / 3, textPaint)
        }
        dotPaint.color = Color.parseColor("#2BBF6A")
        canvas.drawCircle(x(all.first()), y(all.first()), 6 * density, dotPaint)
        dotPaint.color = Color.parseColor("#FF4D4F")
        val head = if (progress < 1f) all[covered.toInt().coerceIn(0, all.size - 1)] else all.last()
        canvas.drawCircle(x(head), y(head), 6 * density, dotPaint)
    }
}
