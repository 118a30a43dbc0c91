/*
 * Shows the summary of one recorded workout: a start time header, a headline figure and a
 * two-column grid of metric cards. initViews formats the start time and wires the RecyclerView to
 * its spacing decoration and adapter. loadData then builds a list of SportInfoBean cards and hands
 * it to the adapter in one call. Which cards appear depends on SportTypeHelp checks on the sport
 * type and on whether the stored unit setting equals 1, which picks the metric labels and skips
 * the imperial conversions.
 */
package com.evrelin.feature.sport.framgent

import android.text.format.DateUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.viewHolder.GridSpacingItemDecoration
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.adapter.SportInfoAdapter
import com.evrelin.feature.sport.bean.SportInfoBean
import com.evrelin.feature.sport.databinding.FragmentSportInfoBinding
import com.evrelin.feature.sport.utils.SportUtils

class SportInfoFragment : BaseFragment<BaseViewModel, FragmentSportInfoBinding>() {
    /**
     * Must be assigned before the lifecycle calls initViews or loadData.
     */
    lateinit var sportData: SportData
    private val adapter = SportInfoAdapter()

    override fun initViews() {
        super.initViews()
        // startTime is multiplied by 1000 because DateUtils expects milliseconds, so the stored
        // value is treated as seconds.
        mBinding.tvTime.text = DateUtils.formatDateTime(
            context, sportData.startTime * 1000L,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME
        )
        // Two columns; the decoration below receives the same span count of 2 together with two 30
        // dp spacings.
        mBinding.rvInfo.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvInfo.addItemDecoration(
            GridSpacingItemDecoration(
                2, UIHelper.dp2px(30f),
                UIHelper.dp2px(30f)
            )
        )
        mBinding.rvInfo.adapter = adapter
    }


    override fun loadData() {
        super.loadData()
        // A unit setting of 1 is taken as metric; any other value selects imperial labels and
        // conversions below.
        val isKm = UnitConvertUtils.getUnit() == 1
        val itemList = ArrayList<SportInfoBean>()
        val isDistanceSport = SportTypeHelp.hasSportKm(sportData.type)
        // Distance sports headline the distance and move the duration into the first card; other
        // sports headline the duration and get no separate time card.
        if (isDistanceSport) {
            // distance is divided by 1000 before Km2Mile and shown with two decimals; for example,
            // 5230 becomes 5.23 before the conversion.
            mBinding.tvDistance.text =
                NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(sportData.distance / 1000f).toDouble(), 2)
            mBinding.tvDistanceUnit.text =
                getString(if (UnitConvertUtils.getUnit() == 1) R.string.unit_gongli else R.string.mile)

            itemList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_TIME,
                    SportUtils.formatDate(sportData.duration)
                )
            )
        } else {
            mBinding.tvDistance.text =
                SportUtils.formatDate(sportData.duration)
            mBinding.tvDistanceUnit.text = getString(R.string.sport_excercise_time)

        }

        // Always added; a kcal value that truncates to 0 or below shows "--", so 0.8 kcal is
        // displayed as "--".
        itemList.add(
            SportInfoBean(
                SportInfoBean.TYPE_CALORIE,
                if (sportData.kcal.toInt() > 0) sportData.kcal.toInt().toString() else "--",
                getString(R.string.sport_card)
            )
        )
        val otherEntity = sportData.otherEntity
        // 添加平均配速
        if (otherEntity.averagePace > 0 && SportTypeHelp.hasAvgPace(sportData.type)) {
            // Added only when the average pace is positive and the sport type supports it; whether
            // the type is in the cycling category is passed along to paceConversion.
            itemList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_PACE,
                    if (otherEntity.averagePace > 0) SportUtils.formatPace(
                        SportUtils.paceConversion(
                            otherEntity.averagePace,
                            isKm,
                            SportTypeHelp.getSportCategoryID(sportData.type) == SportTypeHelp.CATEGORY_CYCLE
                        )
                    ) else "--",
                    getString(if (isKm) R.string.sport_gongli else R.string.sport_yingli)
                )
            )
        }
        // 添加平均速度
        if (otherEntity.averageSpeed > 0 && SportTypeHelp.hasAvgSpeed(sportData.type)) {
            // Gated the same way as pace, by a positive average speed and a type that reports it;
            // the converted speed is shown with two decimals.
            itemList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_SPEED,
                    if (otherEntity.averageSpeed > 0) NumberUtils.formatNumberToStr(
                        SportUtils.speedConversion(
                            otherEntity.averageSpeed,
                            isKm,
                            SportTypeHelp.getSportCategoryID(sportData.type) == SportTypeHelp.CATEGORY_CYCLE
                        ).toDouble(), 2
                    ) else "--",
                    getString(if (isKm) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
                )
            )
        }
        // Cadence, stride and step cards are considered only for types that SportTypeHelp marks as
        // having cadence and stride.
        if (SportTypeHelp.hasAvgCadenceAndStride(sportData.type)) {

            // 添加步频
            if (otherEntity.averageCadence > 0) {
                itemList.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_AVG_STEP_FREQUENCY,
                        if (otherEntity.averageCadence > 0) otherEntity.averageCadence.toString() else "--",
                        getString(R.string.sport_bufenzhong)
                    )
                )
            }

            // distance * 100 / step gives centimetres per step, which are converted to inches for
            // imperial units and truncated. With no steps, stride stays 0, no division happens, and the card is
            // skipped.
            val stride =
                if (sportData.step > 0) (if (isKm) (sportData.distance * 100 / sportData.step).toInt() else UnitConvertUtils.CM2Inch(sportData.distance * 100 / sportData.step).toInt()) else 0
            // The stride card appears for any positive stride, but only values from 1 to 199 are
            // printed; for example, 3000 m over 1200 steps gives 250 cm, which shows "--".
            if (stride > 0) {
                // 添加步幅
                itemList.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_AVG_STRIDE,
                        if (stride < 200 && stride > 0) stride.toString() else "--",
                        getString(if (isKm) R.string.set_limi else R.string.inch)
                    )
                )
            }

            // The total step card is shown only when at least one step was recorded.
            if (sportData.step > 0) {
                itemList.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_STEP,
                        if (sportData.step > 0) sportData.step.toString() else "--",
                        getString(R.string.qinyou_bu)
                    )
                )
            }
        }
        // 添加平均心率
        itemList.add(
            SportInfoBean(
                SportInfoBean.TYPE_AVG_HEART,
                if (otherEntity.averageHeartRate > 0) otherEntity.averageHeartRate.toString() else "--",
                getString(R.string.qinyou_cifenzhong)
            )
        )

        // Climb and decline each need a positive value and type support; metres are shown
        // unchanged for metric or converted with Meter2Foot, in both cases to one decimal.
        if (otherEntity.climb > 0 && SportTypeHelp.hasClimb(sportData.type)) {
            itemList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_CLIMB,
                    NumberUtils.formatNumberToStr(
                        if (isKm) otherEntity.climb
                        else UnitConvertUtils.Meter2Foot(otherEntity.climb.toFloat()).toDouble(), 1
                    ),
                    getString(if (isKm) R.string.sport_mi else R.string.ft)
                )
            )
        }

        // Mirrors the climb card for descent.
        if (otherEntity.decline > 0 && SportTypeHelp.hasDecline(sportData.type)) {
            itemList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_DECLINE,
                    NumberUtils.formatNumberToStr(
                        if (isKm) otherEntity.decline
                        else UnitConvertUtils.Meter2Foot(otherEntity.decline.toFloat()).toDouble(), 1
                    ),
                    getString(if (isKm) R.string.sport_mi else R.string.ft)
                )
            )
        }
        // Replaces the adapter's whole list in one call, so the card order is the order of the
        // additions above.
        adapter.setNewInstance(itemList)
    }

}
