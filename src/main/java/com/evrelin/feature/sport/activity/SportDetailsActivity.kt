/*
 * Shows the details of one finished or stored workout in tabbed pages and, for a finished one,
 * uploads it and announces any record it set. The data enters through a shared cache key written
 * by startSportDetailActivity and read in initData, which converts device coordinates and starts
 * the upload. initViews builds the title bar and the tabs from whichever data lists are present.
 * The upload result arrives through uploadSportDataLiveData: the observer turns it into a record
 * dialog and a watch notification, and both back paths use it to open SportExperienceActivity.
 */
package com.evrelin.feature.sport.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.location.CoordinateUtils
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse
import com.evrelin.common.storage.CacheManager
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.commponent.module.sport.LocationStatisticsEntity
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ActivitySportDetailsBinding
import com.evrelin.feature.sport.dialog.SportInnovationRecordDialog
import com.evrelin.feature.sport.framgent.SportChartFragment
import com.evrelin.feature.sport.framgent.SportInfoFragment
import com.evrelin.feature.sport.framgent.SportPaceFragment
import com.evrelin.feature.sport.framgent.SportTrailFragment
import com.evrelin.feature.sport.manager.SportTrailManager
import com.evrelin.feature.sport.utils.SportUtils
import com.evrelin.feature.sport.viewmodel.SportDetailViewModel
import java.util.Locale

class SportDetailsActivity : BaseActivity<SportDetailViewModel, ActivitySportDetailsBinding>() {

    /**
     * Taken from the launch intent; only when it is true does initData upload the workout.
     */
    private var isFinish: Boolean = false

    /**
     * Read from the cache in initData and then handed by reference to every page fragment, so all
     * pages see the converted coordinates.
     */
    lateinit var sportData: SportData

    /**
     * Holds one to four pages in tab order: trail, pace, chart, then info, which is always last.
     */
    private val fragments = ArrayList<Fragment>()

    companion object {
        // The workout is passed through CacheManager under "CACHE_SPORT_DATA" instead of the
        // intent, so it must be saved before startActivity, as done here.
        fun startSportDetailActivity(context: Context, isFinish: Boolean, sportData: SportData) {
            CacheManager.saveData("CACHE_SPORT_DATA", sportData)
            val intent = Intent(context, SportDetailsActivity::class.java)
            intent.putExtra("isFinish", isFinish)
            context.startActivity(intent)
        }
    }


    override fun initData() {
        super.initData()
        isFinish = intent.getBooleanExtra("isFinish", false)
        // If nothing is cached under the key, the non-null cast fails here, so this screen cannot
        // be opened without that entry.
        sportData = CacheManager.getData("CACHE_SPORT_DATA", SportData::class.java) as SportData
        //非手机记录的坐标从WGS-84转换为GCJ-02
        if (sportData.mac != "Phone" && CollectionUtils.isNotEmpty(sportData.mLocationList)) {
            val mLocationList = arrayListOf<LocationStatisticsEntity>()
            for (locationStatisticsEntity in sportData.mLocationList) {
                val mStatisticLocationList =
                    locationStatisticsEntity.statisticsList.map {
                        // Each point is rebuilt rather than edited: the converted pair goes in
                        // index 1 first, then index 0, with the timestamp kept and the last three
                        // arguments set to zero. Any values the old entries held in those three
                        // places are lost.
                        val gcj02 = CoordinateUtils.wgs84ToGcj02(it.longitude, it.latitude)
                        LocationEntity(gcj02[1], gcj02[0], it.timeStamp, 0f, 0.0, 0f)
                    }.toMutableList()
                // The statistics entity itself is changed in place and then collected, so the new
                // list holds the same objects with their point lists replaced.
                locationStatisticsEntity.run {
                    statisticsList = mStatisticLocationList
                    mLocationList.add(this)
                }
            }
            sportData.mLocationList = mLocationList
        }

        if (isFinish) {
            // The upload result later drives dealRecord through the observer in addObserve.
            mViewModel.uploadSportData(sportData)
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                // The value is null until the upload has returned, so leaving before then, or for
                // a workout that was not uploaded, opens no experience screen.
                mViewModel.uploadSportDataLiveData.value?.let { mDetailData ->
                    SportExperienceActivity.startSportExperienceActivity(context, mDetailData)
                }
                finish()
            }

            override fun onClickMenu() {
                val bundle = Bundle()
                // Saved again so the share screen reads the converted data under the same key.
                CacheManager.saveData("CACHE_SPORT_DATA", sportData)
                // The trail page exists only at index 0, so its map height is forwarded only when
                // a map is shown.
                if (fragments[0] is SportTrailFragment) {
                    bundle.putInt(
                        "mapHeight",
                        (fragments[0] as SportTrailFragment).mapHeight
                    )
                }
                Navigator.start(
                    context,
                    SportShareActivity::class.java,
                    bundle
                )
            }

        })
        mBinding.titleBar.tvTitle.text = getString(SportTypeHelp.getSportIdName(sportData.type))
        mBinding.titleBar.isShowMenu(true)
        val layoutParams = mBinding.titleBar.ivMenu.layoutParams
        // MATCH_PARENT, so the share icon fills the menu area.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mBinding.titleBar.ivMenu.layoutParams = layoutParams
        Glide.with(context)
            .load(R.drawable.sport_share)
            .into(mBinding.titleBar.ivMenu)
        initPage()
        showExceptionsDuplicatesDialog()
    }

    override fun addObserve() {
        super.addObserve()
        // Each non-null upload result shows at most one record dialog, chosen by dealRecord.
        mViewModel.uploadSportDataLiveData.observe(this) {
            it?.let { recordData ->
                dealRecord(recordData)
            }
        }
    }

    private fun initPage() {
        // Cleared so the page list is rebuilt from scratch and no earlier pages are kept.
        fragments.clear()
        val titleList = ArrayList<String>()
        //有轨迹数据且类型不是257、17时显示地图
        if (sportData.mLocationList.isNotEmpty() && sportData.type != 257 && sportData.type != 17) {
            val trailFragment = SportTrailFragment()
            trailFragment.sportData = sportData
            fragments.add(trailFragment)
            titleList.add(getString(R.string.sport_track))
        }
        // The pace tab needs enough distance for a whole unit. With unit 1 the threshold is 1000,
        // otherwise 1609. For example, a distance of 1200 qualifies with unit 1 but not with unit
        // 2.
        val isPace = if (UnitConvertUtils.getUnit() == 1) {
            sportData.distance >= 1000
        } else {
            sportData.distance >= 1609
        }
        // Besides the distance, the pace list or the mile pace list needs more than one entry. For
        // type 258 the tab is titled as speed instead of pace.
        if ((sportData.paceList.size > 1 || sportData.milePaceList.size > 1) && isPace) {
            val sportPaceFragment = SportPaceFragment()
            sportPaceFragment.sportData = sportData
            fragments.add(sportPaceFragment)
            titleList.add(
                getString(
                    if (sportData.type == 258) R.string.sport_speed else R.string.sport_pace
                )
            )
        }
        // One chart page serves all four series and is added when any of them has data.
        if (CollectionUtils.isNotEmpty(sportData.heartRateList) || CollectionUtils.isNotEmpty(
                sportData.altitudeList
            ) || CollectionUtils.isNotEmpty(sportData.stepFrequencyList) || CollectionUtils.isNotEmpty(
                sportData.speedList
            )
        ) {
            val sportChartFragment = SportChartFragment()
            sportChartFragment.sportData = sportData
            fragments.add(sportChartFragment)
            titleList.add(getString(R.string.sport_chart))
        }
        val sportInfoFragment = SportInfoFragment()
        sportInfoFragment.sportData = sportData
        fragments.add(sportInfoFragment)
        titleList.add(getString(R.string.sport_details))

        // At most four pages can exist, so this keeps every page alive once it is created.
        mBinding.viewPage.offscreenPageLimit = 4
        // Swiping is turned off, so pages change only through the tabs.
        mBinding.viewPage.isUserInputEnabled = false
        // The adapter returns the fragments built above rather than new instances.
        mBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // Titles are read by position from titleList, which was filled in step with fragments, so
        // both lists must keep the same order.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false) { tab, position ->
            tab.text = titleList[position]
        }.attach()
        //没有轨迹页时选中详情页
        mBinding.viewPage.setCurrentItem(
            if (sportData.mLocationList.isEmpty() || sportData.type == 257 || sportData.type == 17)
                fragments.size - 1 else 0
        )

    }

    override fun onBackPressed() {
        // Runs the default back handling first, then opens the experience screen when an upload
        // result exists, the same as the title bar back button.
        super.onBackPressed()
        mViewModel.uploadSportDataLiveData.value?.let { mDetailData ->
            SportExperienceActivity.startSportExperienceActivity(context, mDetailData)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The trail manager is reset here so the state it kept for this screen does not carry over
        // to the next one.
        SportTrailManager.resetSportTrail()
    }

    private fun showExceptionsDuplicatesDialog() {
        // The two checks are independent, so a workout flagged as both abnormal and duplicate
        // opens two dialogs.
        if (sportData.otherEntity.unusually == 1) {
            CommonBottomTipDialog(context, getString(R.string.tip89), getString(R.string.abnormal_data_description), arrayOf(getString(R.string.know))).show();
        }
        if (sportData.otherEntity.repeated == 1) {
            CommonBottomTipDialog(context, getString(R.string.tip89), getString(R.string.duplicate_data_description), arrayOf(getString(R.string.know))).show();
        }
    }

    private fun dealRecord(recordData: SportUploadRecordResponse) {
        // Type 258 uses the cycling name, 259 the walking name and every other type the running
        // name; this name fills the record titles.
        val mTitle = when (recordData.sportTypeId) {
            258 -> {
                getString(R.string.cycling)
            }

            259 -> {
                getString(R.string.sport_buxing)
            }

            else -> {
                getString(R.string.sport_paobu)
            }
        }
        // Only the first positive field in this chain is shown. For example, a farthestDistance of
        // 5230 becomes 5.23, is passed through Km2Mile and is printed with two decimals. The unit
        // label is miles when the unit is 2, otherwise kilometres.
        if (recordData.farthestDistance > 0) {
            val title = getString(R.string.max_run_distance, mTitle)
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device language is.
            val record = String.format(
                Locale.ENGLISH, "%.2f",
                UnitConvertUtils.Km2Mile(recordData.farthestDistance / 1000F)
            )
            val remark = if (UnitConvertUtils.getUnit() == 2) getString(R.string.mile) else getString(
                R.string.unit_gongli
            )
            showRecordDialog(recordData, Triple(title, record, remark))
        } else if (recordData.longestTime > 0) {
            val title = getString(R.string.max_run_time, mTitle)
            val record = CommonUtil.convertSecond(recordData.longestTime)
            showRecordDialog(recordData, Triple(title, record, ""))
        } else if (recordData.bestPace > 0) {
            val title = getString(R.string.best_run_pace, mTitle)
            val record = SportUtils.formatPace(recordData.bestPace)
            showRecordDialog(recordData, Triple(title, record, ""))
        } else if (recordData.bestSpeed > 0) {
            val title = getString(R.string.best_ride_speed, mTitle)
            // Multiplying by 3.6 turns metres per second into kilometres per hour. For example,
            // 5.0 is shown as "18.00".
            val record = String.format(Locale.ENGLISH, "%.2f", recordData.bestSpeed.times(3.6))
            val remark = getString(R.string.sport_gonglixiaoshi)
            showRecordDialog(recordData, Triple(title, record, remark))
        } else if (recordData.shortestTimeThreeKm > 0 && recordData.sportTypeId != 257) {
            val title = getString(R.string.run_time_minimum, 3)
            val record = CommonUtil.convertSecond(recordData.shortestTimeThreeKm)
            showRecordDialog(recordData, Triple(title, record, ""))
        } else if (recordData.shortestTimeFiveKm > 0 && recordData.sportTypeId != 257) {
            val title = getString(R.string.run_time_minimum, 5)
            val record = CommonUtil.convertSecond(recordData.shortestTimeFiveKm)
            showRecordDialog(recordData, Triple(title, record, ""))
        } else if (recordData.shortestTimeTenKm > 0 && recordData.sportTypeId != 257) {
            val title = getString(R.string.run_time_minimum, 10)
            val record = CommonUtil.convertSecond(recordData.shortestTimeTenKm)
            showRecordDialog(recordData, Triple(title, record, ""))
        } else if (recordData.shortestTimeHalfMarathon > 0 && recordData.sportTypeId != 257) {
            val title = getString(R.string.short_of_half_marathon)
            val record = CommonUtil.convertSecond(recordData.shortestTimeHalfMarathon)
            showRecordDialog(recordData, Triple(title, record, ""))
        } else if (recordData.shortestTimeFullMarathon > 0 && recordData.sportTypeId != 257) {
            val title = getString(R.string.short_of_full_marathon)
            val record = CommonUtil.convertSecond(recordData.shortestTimeFullMarathon)
            showRecordDialog(recordData, Triple(title, record, ""))
        }
    }

    private fun showRecordDialog(
        recordData: SportUploadRecordResponse,
        data: Triple<String, String, String>
    ) {
        // The title, record and unit are joined with no separator and sent to the connected watch
        // as a notification before the dialog appears.
        sendInAppPushMes(
            "Pacely 运动",
            data.first + data.second + data.third
        )
        val sportInnovationRecordDialog =
            SportInnovationRecordDialog(
                context,
                data.first,
                data.second,
                data.third
            )
        sportInnovationRecordDialog.show()
        // The share action passes the record value, the title and the unit, in that order,
        // together with the sport type and start time.
        sportInnovationRecordDialog.setOnShareListener(object :
            SportInnovationRecordDialog.OnShareListener {
            override fun onShare() {
                SportRecordShareActivity.startSportRecordShareActivity(
                    context,
                    recordData.sportTypeId,
                    recordData.startingTime,
                    data.second,
                    data.first,
                    data.third
                )
            }
        })
    }

    override fun showLoading() {
        super.showLoading()
        // Adds the shared loading dialog on top of the base class behaviour.
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Closes the same shared dialog that showLoading opened.
        LoadingDialog.dismissLoading()
    }

    private fun sendInAppPushMes(title: String, content: String) {
        // The watch service builds the notification payload, and the device service sends it.
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.getWatchService().sendProjectMessageNotification(content, title)
        )
    }
}
