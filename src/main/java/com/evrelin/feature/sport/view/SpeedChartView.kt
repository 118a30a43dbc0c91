/*
 * Shows a speed line chart with the average and fastest speed printed above it, for either of two
 * unit systems. The unit flag is read once at construction, and it sets both the unit label and
 * every speed conversion. setLabels stores the X-axis labels. setData then derives the plotted
 * points, the Y scale and an X range rounded up to a multiple of 60, and pushes them all into the
 * shared chart widget.
 */
package com.evrelin.feature.sport.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.chart.SportLineChart.SportScaleLabel
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.sport.SportOtherEntity
import com.evrelin.commponent.module.sport.SportSpeedEntity
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ViewSportChartBinding
import com.evrelin.feature.sport.utils.SportUtils

/**
 * 速度图表View
 */
class SpeedChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = ViewSportChartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept until setData passes it to the chart, so setLabels must be called before setData for
     * the labels to show.
     */
    private val labelList = arrayListOf<SportScaleLabel>()

    private var isKm = true

    init {
        // Read only here, so a unit change made after the view is built is not reflected until a
        // new view is created.
        isKm = UnitConvertUtils.getUnit() == 1
        mBinding.tvType.text = context.getString(R.string.sport_speed)
        mBinding.tvTypeUnit.text =
            context.getString(if (isKm) R.string.sport_km_hour else R.string.sport_yinglixiaoshi)
        mBinding.tvLeftTitle.text = context.getString(R.string.sport_pingjunsudu)
        mBinding.tvRightTitle.text = context.getString(R.string.sport_fastest_speed_real)
        mBinding.tvChartType.text = context.getString(R.string.sport_speed)
        mBinding.tvChartUnit.text = context.getString(R.string.sport_time_min)
    }

    fun setLabels(labels: List<SportScaleLabel>) {
        labelList.clear()
        labelList.addAll(labels)
    }


    /**
     * The list must be non-empty, since first() and last() throw otherwise; its ends are taken as
     * the start and end of the time axis.
     */
    fun setData(entity: SportOtherEntity, list: List<SportSpeedEntity>) {

        mBinding.tvLeftValue.text = NumberUtils.formatNumberToStr(
            SportUtils.speedConversion(entity.averageSpeed, isKm, true),
            2
        )
        mBinding.tvRightValue.text = NumberUtils.formatNumberToStr(
            SportUtils.speedConversion(entity.fastSpeed, isKm, true),
            2
        )
        val startTimestamp = list.first().timeStamp
        val endTimestamp = list.last().timeStamp
        val entries = mutableListOf<Entry>()
        var minSpeed = Float.MAX_VALUE
        var maxSpeed = Float.MIN_VALUE
        list.forEach {
            // Each sample's speed is its distance divided by its duration as floats, converted to
            // the chosen unit; X is the offset from the first sample's timestamp.
            val speed = SportUtils.speedConversion(it.distance.toFloat() / it.duration, isKm, true)
            minSpeed = minSpeed.coerceAtMost(speed)
            maxSpeed = maxSpeed.coerceAtLeast(speed)
            entries.add(Entry((it.timeStamp - startTimestamp).toFloat(), speed))
        }

        // Adds 10 of headroom and truncates, and the interval is maxValue/4 rounded up: a maxSpeed
        // of 23.4 gives 33, interval 9, and Y labels 0, 9, 18, 27, 36.
        val maxValue = +(maxSpeed + 10).toInt()
        val interval = (maxValue / 4 + if (maxValue % 4 > 0) 1 else 0)

        // X轴范围向上取整到整分钟
        val duration = endTimestamp - startTimestamp
        val remainder = duration % 60
        // Rounds up to the next multiple of 60: a duration of 125 gives remainder 5 and xMax 180,
        // while 120 stays 120.
        val xMax = if (remainder > 0) duration - remainder + 60 else duration

        mBinding.chartView.setXRange(0f, xMax.toFloat())
        mBinding.chartView.setValueRange(0f, maxValue.toFloat())
        mBinding.chartView.setFillDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.shape_sport_fill_pace
            )
        )
        mBinding.chartView.setXLabels(labelList)
        mBinding.chartView.setYLabels(
            mutableListOf(
                SportScaleLabel(0f),
                SportScaleLabel(interval.toFloat()),
                SportScaleLabel(interval * 2f),
                SportScaleLabel(interval * 3f),
                SportScaleLabel(interval * 4f),
            )
        )
        mBinding.chartView.setData(entries, Color.parseColor("#1EC972"))
    }


}
