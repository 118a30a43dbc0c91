/*
 * Shows four BloodPressureFragment pages in a ViewPager2 tied to a TabLayout. Each page gets the
 * same lastTime in epoch seconds and its page index as "type". The title bar menu and expand
 * button act on the fragment that is attached for the selected tab, found by matching "type" to
 * the tab position, and fall back to the instance built here. initViews reads lastTime into the
 * page bundles, so initData must set it first.
 */
package com.evrelin.feature.health.bloodPressure

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.network.entity.other.AdMultiItemEntity
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.ad.ListAdAdapter
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commonui.dialog.HomeTopDialog.MenuBean
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityBloodPressureBinding
import com.evrelin.feature.health.info.HealthInfoActivity
import com.evrelin.feature.health.total.HealthTotalActivity
import com.evrelin.feature.health.viewmodel.BloodPressureViewModel
import java.io.Serializable

/**
 * 血压数据页，按日/周/月/年分页展示
 */
class BloodPressureActivity : BaseActivity<BloodPressureViewModel, ActivityBloodPressureBinding>() {
    /**
     * Epoch seconds from the launching intent; every page bundle is built from this one value.
     */
    private var lastTime: Long = 0

    /**
     * Assigned in initViews, and the menu callbacks index it by tab position, so it holds exactly
     * one fragment per tab in tab order.
     */
    lateinit var fragments: Array<BloodPressureFragment>

    private val mAdAdapter = ListAdAdapter()

    override fun initData() {
        super.initData()
        // Without the extra, the pages start from the current time, for example 1700000000123 ms
        // becomes 1700000000 s.
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        super.initViews()

        val mActivity = this

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val menuArr: List<MenuBean> = listOf(
                    MenuBean(getString(R.string.fenxiang), 0),
                    MenuBean(getString(R.string.heart_data_total), 0),
                    MenuBean(getString(R.string.explain), 0)
                )

                HomeTopDialog(context, menuArr) {
                    when (it) {
                        0 -> {
                            // When FragmentStateAdapter restores its own instances, the array
                            // entry may not be the attached fragment, so the attached one is
                            // looked up by its "type" argument first.
                            val position = mBinding.tabLayout.selectedTabPosition
                            val shown = supportFragmentManager.fragments
                                .filterIsInstance<BloodPressureFragment>()
                                .firstOrNull { f -> f.arguments?.getInt("type", -1) == position }
                                ?: fragments[position]
                            // The tab index is passed through, so the fragment knows which period
                            // is being shared.
                            shown.share(position)
                        }
                        1 -> {
                            HealthTotalActivity.startHealthTotalActivity(
                                context,
                                10002
                            )
                        }
                        2 -> {
                            val bundle = Bundle().apply {
                                putInt("type", 10002)
                            }
                            Navigator.start(
                                context,
                                HealthInfoActivity::class.java,
                                bundle
                            )
                        }
                    }
                }.showMenuDialog()
            }

            override fun onClickExpand() {
                val position = mBinding.tabLayout.selectedTabPosition
                val fragment = supportFragmentManager.fragments
                    .filterIsInstance<BloodPressureFragment>()
                    .firstOrNull { f -> f.arguments?.getInt("type", -1) == position }
                    ?: fragments[position]
                // Returns quietly when the resolved fragment is not attached, so the dialog is
                // only opened from a fragment that is in the UI.
                if (!fragment.isAdded) {
                    return
                }
                fragment.showCalendarDialog()
            }
        })

        // Page indices 0 to 3 become "type", the value the lookups above compare with
        // selectedTabPosition.
        val fragment1 = BloodPressureFragment().apply {
            arguments = createBundle(lastTime, 0)
        }
        val fragment2 = BloodPressureFragment().apply {
            arguments = createBundle(lastTime, 1)
        }
        val fragment3 = BloodPressureFragment().apply {
            arguments = createBundle(lastTime, 2)
        }
        val fragment4 = BloodPressureFragment().apply {
            arguments = createBundle(lastTime, 3)
        }

        fragments = arrayOf(fragment1, fragment2, fragment3, fragment4)

        // With four pages and a limit of four, every page stays created once built, which lets the
        // fragment manager lookups find each tab's fragment.
        mBinding.viewPage.offscreenPageLimit = 4

        // Swiping is off, so pages change only through tab selection.
        mBinding.viewPage.isUserInputEnabled = false

        // Hands out the prebuilt instances instead of new ones, so each position maps to the
        // fragment created with that index.
        mBinding.viewPage.adapter = object : FragmentStateAdapter(mActivity) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }

        // The two flags turn on auto refresh and turn off smooth scrolling, so a tap jumps
        // straight to the page; labels are chosen by position 0 to 3.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPage,
            true,
            false
        ) { tab, position ->
            tab.view.isLongClickable = false
            when (position) {
                0 -> {
                    tab.setText(R.string.pilao_ri)
                }
                1 -> {
                    tab.setText(R.string.pilao_zhou)
                }

                2 -> {
                    tab.setText(R.string.pilao_yue)
                }

                3 -> {
                    tab.setText(R.string.pilao_nian)
                }
            }
        }.attach()

        // Both casts are unchecked, so each item must be an AdMultiItemEntity whose jumpVo is
        // Serializable; it goes under "model" to the "/appPage/transfer" route after the event is
        // logged.
        mAdAdapter.setOnItemClickListener { adapter, view, position ->
            PageEventManager.get()
                .onEventMessage(PageEventConstants.EVENT_HOME_BLOOD_ARTICLE_DETAIL)
            val adEntity = mAdAdapter.data[position] as AdMultiItemEntity
            val bundle = Bundle()
            bundle.putSerializable("model", adEntity.data.jumpVo as Serializable)
            Navigator.start(mActivity, "/appPage/transfer", bundle)
        }

        mBinding.tvAdd.setOnClickListener {
            Navigator.start(
                context,
                BloodPressureAddActivity::class.java
            )
        }
    }

    /**
     * The "lastTime" and "type" keys written here are the ones the lookups above read back.
     */
    private fun createBundle(
        lastTime: Long,
        position: Int
    ): Bundle {
        val bundle = Bundle()
        bundle.putLong("lastTime", lastTime)
        bundle.putInt("type", position)
        return bundle
    }

}
