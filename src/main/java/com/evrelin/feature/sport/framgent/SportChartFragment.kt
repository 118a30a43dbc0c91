/*
 * Builds a vertical stack of charts for one recorded workout from the SportData assigned before
 * the fragment starts. initData decides whether the workout is in the cycling category, and
 * initViews depends on that flag. initViews adds a heart rate chart, then a speed chart for
 * cycling or a pace chart otherwise, then a step frequency chart for workouts that are not
 * cycling, then an altitude chart. Each chart is added only when its sample list is non-empty, and
 * all of them share the same x-axis labels.
 */
package com.evrelin.feature.sport.framgent

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.base.BaseViewModel
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.databinding.FragmentSportChartBinding
import com.evrelin.feature.sport.utils.SportUtils
import com.evrelin.feature.sport.view.AltitudeChartView
import com.evrelin.feature.sport.view.HeartChartView
import com.evrelin.feature.sport.view.PaceChartView
import com.evrelin.feature.sport.view.SpeedChartView
import com.evrelin.feature.sport.view.StepFrequencyChartView

class SportChartFragment : BaseFragment<BaseViewModel, FragmentSportChartBinding>() {
    /**
     * Must be assigned before initData and initViews run; reading it while uninitialized throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sportData: SportData
    /**
     * Stays false unless initData has run, in which case initViews would pick the pace chart and
     * allow the step frequency chart.
     */
    var isRiding = false

    override fun initData() {
        super.initData()
        // Category 1003 is riding
        isRiding = SportTypeHelp.getSportCategoryID(sportData.type) == SportTypeHelp.CATEGORY_CYCLE
    }

    override fun initViews() {
        super.initViews()
        // Computed once from the workout duration so that every chart below uses identical x-axis
        // labels.
        val labels = SportUtils.getXLabel(sportData.duration)
        // Horizontal padding in pixels, applied to both sides of each chart.
        val leftRight24 = UIHelper.dp2px(24f)

        if (sportData.heartRateList.isNotEmpty()) {
            val chartView = HeartChartView(mContext)
            chartView.setLabels(labels)
            chartView.setData(sportData.otherEntity, sportData.heartRateList)
            chartView.setBackgroundColor(Color.WHITE)
            chartView.setPadding(leftRight24, 0, leftRight24, 0)
            addChartView(chartView)
        }

        if (sportData.speedList.isNotEmpty()) {
            // The same speedList feeds either chart; only the view class changes, so cycling shows
            // it as speed and every other sport shows it as pace.
            if (isRiding) {
                val chartView = SpeedChartView(mContext)
                chartView.setLabels(labels)
                chartView.setData(sportData.otherEntity, sportData.speedList)
                chartView.setBackgroundColor(Color.WHITE)
                chartView.setPadding(leftRight24, 0, leftRight24, 0)
                addChartView(chartView)
            } else {
                val chartView = PaceChartView(mContext)
                chartView.setLabels(labels)
                chartView.setData(sportData.otherEntity, sportData.speedList)
                chartView.setBackgroundColor(Color.WHITE)
                chartView.setPadding(leftRight24, 0, leftRight24, 0)
                addChartView(chartView)
            }
        }

        // Skipped for cycling even when cadence samples exist.
        if (sportData.stepFrequencyList.isNotEmpty() && !isRiding) {
            val chartView = StepFrequencyChartView(mContext)
            chartView.setLabels(labels)
            chartView.setData(sportData.otherEntity, sportData.stepFrequencyList)
            chartView.setBackgroundColor(Color.WHITE)
            chartView.setPadding(leftRight24, 0, leftRight24, 0)
            addChartView(chartView)
        }

        if (sportData.altitudeList.isNotEmpty()) {
            val chartView = AltitudeChartView(mContext)
            chartView.setLabels(labels)
            chartView.setData(sportData.otherEntity, sportData.altitudeList)
            chartView.setBackgroundColor(Color.WHITE)
            chartView.setPadding(leftRight24, 0, leftRight24, 0)
            addChartView(chartView)
        }
    }

    /**
     * Appends views in call order, so the order of the blocks in initViews fixes the on-screen
     * order; the width fills the container and the height follows the chart's own measurement.
     */
    private fun addChartView(view: View) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mBinding.llContainer.addView(view, layoutParams)
    }

}
