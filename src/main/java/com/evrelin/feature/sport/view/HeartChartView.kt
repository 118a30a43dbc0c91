/*
 * Shows a sport session's heart rate as a line chart, using the same layout and call sequence as
 * the altitude view. The init block sets fixed titles, and setLabels stores the x-axis labels.
 * setData writes the average and maximum heart rate from the summary entity and plots each sample
 * against time since the first one on a fixed 73 to 173 value scale.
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
import com.evrelin.commponent.module.sport.SportHeartEntity
import com.evrelin.commponent.module.sport.SportOtherEntity
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ViewSportChartBinding

class HeartChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = ViewSportChartBinding.inflate(LayoutInflater.from(context), this, true)
    private val labelList = arrayListOf<SportScaleLabel>()

    init {
        mBinding.tvType.text = "心率"

        mBinding.tvTypeUnit.text = "(次/分钟)"

        mBinding.tvLeftTitle.text = "平均心率"
        mBinding.tvRightTitle.text = "最大心率"

        mBinding.tvChartType.text = "心率"
        mBinding.tvChartUnit.text = "时间(分钟)"
    }

    /**
     * The list held here is what setData later passes to setXLabels, so labels should be set
     * before setData runs.
     */
    fun setLabels(labels: List<SportScaleLabel>) {
        labelList.clear()
        labelList.addAll(labels)
    }

    /**
     * list must be non-empty, since first(), last() and minOf throw on an empty list.
     */
    fun setData(entity: SportOtherEntity, list: List<SportHeartEntity>) {
        mBinding.tvLeftValue.text = entity.averageHeartRate.toString()
        mBinding.tvRightValue.text = entity.highHeartRate.toString()

        val startTime = list.first().timeStamp
        val endTime = list.last().timeStamp

        // Baseline subtracted from every sample. It is 0 when all readings are non-negative, so
        // values plot unchanged; if the lowest reading is -5, every point is raised by 5.
        val minHeight = list.minOf { it.heart }.let {
            if (it >= 0) 0 else it
        }
        // Rounded up to a whole multiple of 60, so 61 becomes 120 and 120 stays 120.
        var xRange = endTime - startTime
        val mod = xRange % 60
        if(mod > 0) {
            xRange = xRange - mod + 60
        }

        //设置数据
        val entries = list.map {
            Entry((it.timeStamp - startTime).toFloat(), (it.heart - minHeight).toFloat())
        }
        mBinding.chartView.setXRange(0f, xRange.toFloat())
        // The value range and the five ticks, 25 apart, are fixed and do not depend on the
        // samples, unlike the range in the altitude and pace views.
        mBinding.chartView.setValueRange(73f, 173f)
        mBinding.chartView.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_sport_fill_heart))
        mBinding.chartView.setXLabels(labelList)
        mBinding.chartView.setYLabels(
            mutableListOf(
                SportScaleLabel(73f),
                SportScaleLabel(98f),
                SportScaleLabel(123f),
                SportScaleLabel(148f),
                SportScaleLabel(173f)
            )
        )
        mBinding.chartView.setData(entries, Color.parseColor("#FC3159"))
    }
}
