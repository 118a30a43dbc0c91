/*
 * Shows a cadence line chart with the session's average cadence and the highest sampled cadence
 * printed above it. setLabels stores the X-axis labels for later. setData turns the samples into
 * points offset from the first timestamp, builds a Y scale with 20 of headroom over the peak,
 * rounds the X range up to a multiple of 60, and hands everything to the shared chart widget.
 */
package com.evrelin.feature.sport.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.evrelin.commonui.chart.SportLineChart.SportScaleLabel
import com.evrelin.commponent.module.sport.SportOtherEntity
import com.evrelin.commponent.module.sport.SportStepFrequencyEntity
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ViewSportChartBinding
import kotlin.math.max

class StepFrequencyChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = ViewSportChartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Passed to the chart only inside setData, so setLabels has to run before it.
     */
    private val labelList = arrayListOf<SportScaleLabel>()

    init {
        mBinding.tvType.text = context.getString(R.string.sport_cadence)
        mBinding.tvTypeUnit.text = context.getString(R.string.sport_step_min)
        mBinding.tvLeftTitle.text = context.getString(R.string.sport_pingjunbuping)
        mBinding.tvRightTitle.text = context.getString(R.string.qinyou_zuidabupin)
        mBinding.tvChartType.text = context.getString(R.string.sport_cadence)
        mBinding.tvChartUnit.text = context.getString(R.string.sport_time_min)
    }

    fun setLabels(labels: List<SportScaleLabel>) {
        labelList.clear()
        labelList.addAll(labels)
    }


    fun setData(entity: SportOtherEntity, list: List<SportStepFrequencyEntity>) {
        // The list must be non-empty, because first() and last() throw on an empty list.
        val startTimestamp = list.first().timeStamp
        val endTimestamp = list.last().timeStamp
        val entries = mutableListOf<Entry>()
        // Starts at Int.MIN_VALUE so that the first sample always replaces it.
        var maxStepFrequency = Int.MIN_VALUE
        list.forEach {
            maxStepFrequency = max(maxStepFrequency, it.stepFrequency)
            entries.add(Entry((it.timeStamp - startTimestamp).toFloat(), it.stepFrequency.toFloat()))
        }

        // The left value comes from the entity's average, while the right value is the peak found
        // in the samples, shown before the headroom below is added.
        mBinding.tvLeftValue.text = entity.averageCadence.toString()
        mBinding.tvRightValue.text = maxStepFrequency.toString()
        maxStepFrequency += 20
        // Integer division: a peak of 150 becomes 170 with the headroom, which gives interval 42.
        val interval = maxStepFrequency / 4

        // X轴范围向上取整到整分钟
        val duration = endTimestamp - startTimestamp
        val remainder = duration % 60
        // Rounds up to a whole multiple of 60: a duration of 61 gives xMax 120.
        val xMax = if (remainder > 0) duration - remainder + 60 else duration

        mBinding.chartView.setXRange(0f, xMax.toFloat())
        mBinding.chartView.setValueRange(0f, maxStepFrequency.toFloat())
        mBinding.chartView.setFillDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.shape_sport_fill_step_frequency
            )
        )
        mBinding.chartView.setXLabels(labelList)
        // The top two labels count down from the maximum, so the top label always equals the range
        // limit. With 170 and 42 this gives 0, 42, 84, 128, 170, and the truncation remainder
        // widens the middle gap.
        mBinding.chartView.setYLabels(
            mutableListOf(
                SportScaleLabel(0f),
                SportScaleLabel(interval.toFloat()),
                SportScaleLabel(interval * 2f),
                SportScaleLabel(maxStepFrequency - interval.toFloat()),
                SportScaleLabel(maxStepFrequency.toFloat()),
            )
        )
        mBinding.chartView.setData(entries, Color.parseColor("#F3CC6D"))

    }

}
