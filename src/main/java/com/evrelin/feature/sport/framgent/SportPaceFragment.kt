/*
 * Shows per-kilometre or per-mile splits of a workout, together with an average figure and a
 * second summary figure. initData picks the split list and the split length in metres from the
 * unit setting. initViews then passes them to SportPaceAdapter, along with the usable row width
 * and the sport type. A sport type of 258 switches the header to average speed and hides the
 * second figure, while all other types show average pace plus a pace taken from slowKmPace or
 * slowMilePace. Both lifecycle methods return early when sportData was never assigned.
 */
package com.evrelin.feature.sport.framgent

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.viewHolder.LinearItemDecoration
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.SportPaceEntity
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.adapter.SportPaceAdapter
import com.evrelin.feature.sport.databinding.FragmentSportPaceBinding
import com.evrelin.feature.sport.utils.SportUtils

class SportPaceFragment : BaseFragment<BaseViewModel, FragmentSportPaceBinding>() {
    lateinit var sportData: SportData
    /**
     * Filled only in initData, so initViews has to run afterwards for the adapter to receive any
     * splits.
     */
    private val paces = ArrayList<SportPaceEntity>()
    val adapter: SportPaceAdapter = SportPaceAdapter()
    var isKm = true
    /**
     * Split length in metres handed to the adapter: 1609 for miles or 1000 for kilometres.
     */
    var differenceDistance = 0f
    override fun initData() {
        super.initData()
        // Returning here leaves isKm true and paces empty.
        if (!::sportData.isInitialized) return
        isKm = UnitConvertUtils.getUnit() == 1
        if (!isKm) {
            paces.addAll(sportData.milePaceList)
            differenceDistance = 1609f //用于记录1英里时长
        } else {
            paces.addAll(sportData.paceList)
            differenceDistance = 1000f //用于记录1公里时长
        }
    }

    override fun initViews() {
        super.initViews()
        if (!::sportData.isInitialized) return
        mBinding.rvPace.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvPace.addItemDecoration(LinearItemDecoration(UIHelper.dp2px(8f)))
        mBinding.rvPace.adapter = adapter
        // Row width in pixels is the window width less 60 dp; for example, 1080 px at 3x density
        // gives 1080 - 180 = 900.
        val width: Int = UIHelper.getWindowWidth(context) - UIHelper.dp2px(60f)
        adapter.setData(
            paces, width,
            differenceDistance, sportData.type
        )

        // Type 258 shows average speed, converted with the cycling flag set to true, instead of
        // pace.
        if (sportData.type == 258) {
            mBinding.tvPaceAvgTitle.text = getString(R.string.sport_pingjunsudu)
            mBinding.tvPaceAvg.text = NumberUtils.formatNumberToStr(
                SportUtils.speedConversion(sportData.otherEntity.averageSpeed,
                    isKm,
                    true).toDouble(), 2
            )
            mBinding.tvPaceAvgUnit.text =
                getString(if (isKm) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
            // Only this branch hides the second figure; the else branch fills it in.
            mBinding.tvPaceMaxLayout.visibility = View.GONE
            mBinding.tvPaceFlag.text =
                getString(if (isKm) R.string.sport_km_speed_km else R.string.sport_mile_speed_mile)
        } else {
            mBinding.tvPaceAvg.text = SportUtils.formatPace(
                SportUtils.paceConversion(
                    sportData.otherEntity.averagePace,
                    isKm,
                    false
                )
            )
            mBinding.tvPaceMax.text = SportUtils.formatPace(
                SportUtils.paceConversion(
                    if (isKm) sportData.otherEntity.slowKmPace else sportData.otherEntity.slowMilePace,
                    false
                )
            )
            // The title and unit strings follow isKm so that the labels match the split list
            // chosen in initData.
            mBinding.tvPaceFlag.text =
                getString(if (isKm) R.string.sport_km_pace_km else R.string.sport_mile_pace_mile)
            mBinding.tvPaceMaxTitle.text =
                getString(if (isKm) R.string.sport_fastest_pace_km else R.string.sport_fastest_pace_mile)
            mBinding.tvPaceAvgUnit.text =
                getString(if (isKm) R.string.sport_gongli else R.string.sport_yingli)
            mBinding.tvPaceMaxUnit.text =
                getString(if (isKm) R.string.sport_gongli else R.string.sport_yingli)

        }
    }
}
