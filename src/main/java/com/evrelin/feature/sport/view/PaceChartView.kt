/*
 * Shows a sport session's pace as a line chart with a mirrored value axis, so larger converted
 * pace values plot lower. setData first converts the summary paces for the text fields, then walks
 * the samples twice. The first pass finds the converted pace range, which is then padded and
 * clamped; the second pass plots each sample mirrored inside that final range. The y-axis labels
 * apply the same mirror, so the tick text shows real pace.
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
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.sport.SportOtherEntity
import com.evrelin.commponent.module.sport.SportSpeedEntity
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ViewSportChartBinding
import com.evrelin.feature.sport.utils.SportUtils
import kotlin.math.max
import kotlin.math.min

class PaceChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = ViewSportChartBinding.inflate(LayoutInflater.from(context), this, true)
    private val labelList = arrayListOf<SportScaleLabel>()

    /**
     * Read once at construction. A getUnit value of 1 selects the kilometre strings and is passed
     * as the unit flag to every paceConversion call.
     */
    private var isKm = UnitConvertUtils.getUnit() == 1

    init {
        mBinding.tvType.text = context.getString(R.string.sport_pace)
        mBinding.tvTypeUnit.text = context.getString(if (isKm) R.string.sport_kilometer else R.string.sport_mile)

        mBinding.tvLeftTitle.text = context.getString(R.string.sport_pingjunpeisu)
        mBinding.tvRightTitle.text = context.getString(R.string.sport_fastest_pace_real)

        mBinding.tvChartType.text = context.getString(R.string.sport_pace)
        mBinding.tvChartUnit.text = context.getString(R.string.sport_time_min)
    }

    fun setLabels(labels: List<SportScaleLabel>) {
        labelList.clear()
        labelList.addAll(labels)
    }

    /**
     * list must be non-empty, because first() and last() throw on an empty list. Samples with
     * distance 0 are skipped in both passes, so the pace division never divides by zero.
     */
    fun setData(entity: SportOtherEntity, list: List<SportSpeedEntity>) {
        val lowPace = SportUtils.paceConversion(entity.averagePace, isKm, false)
        val highPace = SportUtils.paceConversion(entity.slowPace, isKm, false)

        mBinding.tvLeftValue.text = SportUtils.formatPace(lowPace)
        mBinding.tvRightValue.text = SportUtils.formatPace(highPace)

        val startTime = list.first().timeStamp
        val endTime = list.last().timeStamp

        val entries = arrayListOf<Entry>()
        var minVal = Int.MAX_VALUE
        var maxVal = Int.MIN_VALUE
        for(item in list) {
            if(item.distance == 0) continue
            // Duration per 1000 distance units, truncated to Int. For example, duration 330 over
            // distance 1100 gives 300.
            val pace = (item.duration / (item.distance / 1000f)).toInt()
            val formatPace = SportUtils.paceConversion(pace, isKm, true)
            minVal = min(minVal, formatPace)
            maxVal = max(maxVal, formatPace)
        }
        // The bounds are still at their sentinels when no sample had a non-zero distance. The
        // range then starts from 0 and becomes 1..600 after padding and clamping.
        if(minVal > maxVal) {
            minVal = 0
            maxVal = 0
        }
        //上方预留10分钟、下方预留1分钟的间距
        maxVal += 600
        minVal -= 60
        // Keeps the lower bound at least 1. For example, a smallest pace of 40 would give -20 and
        // is raised to 1.
        minVal = if(minVal < 1) 1 else minVal
        // A second pass is needed because mirroring uses the final padded bounds, which are known
        // only after the first pass.
        for(item in list) {
            if(item.distance == 0) continue
            val pace = (item.duration / (item.distance / 1000f)).toInt()

            val formatPace = SportUtils.paceConversion(pace, isKm, true)
            // With bounds 240..960, a pace of 300 plots at 900 and a pace of 900 plots at 300.
            entries.add(Entry((item.timeStamp - startTime).toFloat(), getMirrorValue(minVal, maxVal, formatPace).toFloat()))
        }
        // Integer quarter of the span. The top tick uses maxVal itself, so it stays exact even
        // when the span is not divisible by 4. With 240..960 the step is 180.
        val offsetVal = (maxVal - minVal) / 4

        var xRange = endTime - startTime
        val mod = xRange % 60
        if(mod > 0) {
            xRange = xRange - mod + 60
        }

        mBinding.chartView.setXRange(0f, xRange.toFloat())
        mBinding.chartView.setValueRange(minVal.toFloat(), maxVal.toFloat())
        mBinding.chartView.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_sport_fill_pace))
        mBinding.chartView.setXLabels(labelList)
        // With bounds 240..960, the bottom tick at 240 reads 960 and the top tick at 960 reads
        // 240, matching where mirrored points sit.
        mBinding.chartView.setYLabels(
            mutableListOf(
                //标签显示镜像翻转后的配速
                SportScaleLabel(minVal.toFloat(), SportUtils.formatPace(getMirrorValue(minVal, maxVal, minVal))),
                SportScaleLabel((minVal + offsetVal).toFloat(), SportUtils.formatPace(getMirrorValue(minVal, maxVal, minVal + offsetVal))),
                SportScaleLabel((minVal + 2 * offsetVal).toFloat(), SportUtils.formatPace(getMirrorValue(minVal, maxVal, minVal + 2 * offsetVal))),
                SportScaleLabel((maxVal - offsetVal).toFloat(), SportUtils.formatPace(getMirrorValue(minVal, maxVal, maxVal - offsetVal))),
                SportScaleLabel(maxVal.toFloat(), SportUtils.formatPace(getMirrorValue(minVal, maxVal, maxVal))),
            )
        )
        mBinding.chartView.setData(entries, Color.parseColor("#1EC972"))
    }

    /**
     * 在[min, max]区间内将数值镜像翻转
     */
    private fun getMirrorValue(min: Int, max: Int, value: Int): Int {
        // Reflects value about the midpoint of [min, max]. Applying it twice returns the original
        // value, so the same call serves both the plotted points and the label text.
        return min + max - value
    }
}
