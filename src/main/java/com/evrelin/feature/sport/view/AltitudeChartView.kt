/*
 * Shows a sport session's altitude as a line chart inside a FrameLayout that inflates the shared
 * sport chart layout. The init block sets the titles and the unit label once, and setLabels stores
 * the x-axis labels. setData fills the low and high summary values, maps the samples to chart
 * entries, and hands the range, fill, labels, y-axis ticks and line color to chartView in one
 * pass.
 */
package com.evrelin.feature.sport.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.chart.SportLineChart.SportScaleLabel
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.sport.SportAltitudeEntity
import com.evrelin.commponent.module.sport.SportOtherEntity
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ViewSportChartBinding
import kotlin.math.floor
import kotlin.math.roundToInt

class AltitudeChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = ViewSportChartBinding.inflate(LayoutInflater.from(context), this, true)
    private val labelList = arrayListOf<SportScaleLabel>()

    /**
     * Read once at construction. When getUnit returns 2, every altitude goes through Meter2Foot
     * and the unit label uses the foot string; otherwise values stay in meters. A unit change
     * after the view exists is not picked up.
     */
    private val isKmUnit: Boolean = UserDao.getUnit() != 2

    init {
        mBinding.tvType.text = context.getString(R.string.sport_altitude)
        mBinding.tvTypeUnit.text = context.getString(if (isKmUnit) R.string.sport_meter else R.string.ft)

        mBinding.tvLeftTitle.text = context.getString(R.string.sport_zuidihaiba)
        mBinding.tvRightTitle.text = context.getString(R.string.sport_zuigaohaiba)

        mBinding.tvChartType.text = context.getString(R.string.sport_altitude)
        mBinding.tvChartUnit.text = context.getString(R.string.sport_time_min)
    }

    /**
     * Replaces the stored x-axis labels. setData passes whatever labelList holds when it runs to
     * setXLabels, so labels set before setData are the ones drawn.
     */
    fun setLabels(labels: List<SportScaleLabel>) {
        labelList.clear()
        labelList.addAll(labels)
    }

    private fun toDisplayUnit(meter: Float): Float = if (isKmUnit) meter else UnitConvertUtils.Meter2Foot(meter)

    /**
     * The summary texts come from entity, while the axes are derived from list alone. list must be
     * non-empty, because first(), last(), minOf and maxOf throw on an empty list. The first and
     * last entries set the time span.
     */
    fun setData(entity: SportOtherEntity, list: List<SportAltitudeEntity>) {
        mBinding.tvLeftValue.text = NumberUtils.formatNumberToStr(toDisplayUnit(entity.lowAltitude.toFloat()), 1)
        mBinding.tvRightValue.text = NumberUtils.formatNumberToStr(toDisplayUnit(entity.highAltitude.toFloat()), 1)

        val startTime = list.first().timeStamp
        val endTime = list.last().timeStamp

        val minAltitude = list.minOf { it.altitude }
        val maxAltitude = list.maxOf { it.altitude }

        val minVal = toDisplayUnit(minAltitude.toFloat()).toDouble()
        val maxVal = toDisplayUnit(maxAltitude.toFloat()).toDouble()

        // The axis starts at 0 unless the lowest converted altitude is negative. In that case
        // every point is shifted up by that value rounded down, e.g. min -10.4 gives offset -11 and
        // a point at -10.4 plots at 0.6.
        val yLabelOffset = if (minVal >= 0) 0 else floor(minVal).toInt()
        // Top of the value range: 20 display units of headroom above the highest point, measured
        // from the offset baseline and rounded. For example, max 103.4 with offset 0 gives 123.
        val yGap = (maxVal + 20 - yLabelOffset).roundToInt()
        // Integer division, so the middle ticks can fall short of an even split. With yGap 123 the
        // step is 30, and ticks sit at 0, 30, 60, 90 and 123.
        val offsetStep = yGap / 4

        // Span between the first and last timestamps, rounded up to the next multiple of 60. For
        // example, 125 becomes 180, while an exact multiple stays as is.
        var xRange = endTime - startTime
        val mod = xRange % 60
        if(mod > 0) {
            xRange = xRange - mod + 60
        }

        //设置数据
        val entries = list.map {
            val alt = toDisplayUnit(it.altitude.toFloat())
            // x is the time since the first sample, and y is shifted by the offset so that it
            // lands inside the 0..yGap range set below.
            Entry((it.timeStamp - startTime).toFloat(), alt - yLabelOffset)
        }
        mBinding.chartView.setXRange(0f, xRange.toFloat())
        mBinding.chartView.setValueRange(0f, yGap.toFloat())
        mBinding.chartView.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_sport_fill_altitude))
        mBinding.chartView.setXLabels(labelList)
        // Tick positions are in the shifted space, while the label text adds yLabelOffset back so
        // that readers see real altitudes. With offset -11, the bottom tick reads -11.
        mBinding.chartView.setYLabels(
            mutableListOf(
                SportScaleLabel(0f, yLabelOffset.toString()),
                SportScaleLabel(1 * offsetStep.toFloat(), (yLabelOffset + 1 * offsetStep).toString()),
                SportScaleLabel(2 * offsetStep.toFloat(), (yLabelOffset + 2 * offsetStep).toString()),
                SportScaleLabel(3 * offsetStep.toFloat(), (yLabelOffset + 3 * offsetStep).toString()),
                SportScaleLabel(yGap.toFloat(), (yLabelOffset + yGap).toString()),
            )
        )
        mBinding.chartView.setData(entries, Color.parseColor("#5AD7D1"))
    }

}
