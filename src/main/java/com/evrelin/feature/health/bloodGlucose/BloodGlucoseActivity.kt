/*
 * Hosts three BloodGlucoseFragment pages in a pager linked to a tab bar. Every page gets the same
 * lastTime and differs only in its type argument of 0, 1 or 2. The title bar's expand and menu
 * actions go to whichever fragment matches the selected tab, so the fragments array must stay in
 * the same order as the pages and tabs. Swiping is off, so pages change only through tab taps. The
 * add button opens BloodGlucoseAddActivity, and onResume and onPause bracket page events.
 */
package com.evrelin.feature.health.bloodGlucose

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityBloodGlucoseBinding
import com.evrelin.feature.health.info.HealthInfoActivity
import com.evrelin.feature.health.total.HealthTotalActivity
import com.evrelin.feature.health.viewmodel.BloodGlucoseViewModel

class BloodGlucoseActivity :
    BaseActivity<BloodGlucoseViewModel, ActivityBloodGlucoseBinding>() {

    /**
     * Reference timestamp in seconds, passed to every fragment. It defaults to the current time
     * when the intent carries no lastTime extra.
     */
    private var lastTime = 0L

    /**
     * Indexed by tab position. It is filled in initViews and then partly replaced by restored
     * instances, so callbacks must not touch it before initViews has run.
     */
    lateinit var fragments: Array<BloodGlucoseFragment>

    override fun initData() {
        super.initData()
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        super.initViews()

        mBinding.mTopBar
            .setCallBack(object : MyTitleBar.OnTopBarCallBack {
                override fun onClickBack() {
                    finish()
                }

                override fun onClickExpand() {
                    // selectedTabPosition indexes the array directly, which relies on the tabs,
                    // pages and array sharing one order. The isAdded check skips a fragment that
                    // is not attached yet, so its dialog is never opened.
                    val fragment = fragments[mBinding.tabLayout.selectedTabPosition]
                    if (!fragment.isAdded) return
                    fragment.showCalendarDialog()
                }

                override fun onClickMenu() {
                    HomeTopDialog(context, ArrayList<HomeTopDialog.MenuBean>().apply {
                        add(HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0))
                        add(HomeTopDialog.MenuBean(getString(R.string.heart_data_total), 0))
                        add(HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                    }) {
                        // it is the index of the tapped menu entry, in the order the entries were
                        // added above: 0 is fenxiang, 1 is heart_data_total and 2 is explain.
                        when (it) {
                            0 -> {
                                fragments[mBinding.tabLayout.selectedTabPosition].share(mBinding.tabLayout.selectedTabPosition)
                            }

                            1 -> {
                                // The same 10004 code goes to the totals screen and, as the type
                                // extra, to HealthInfoActivity.
                                HealthTotalActivity.startHealthTotalActivity(context, 10004)
                            }

                            2 -> {
                                Navigator.start(
                                    context,
                                    HealthInfoActivity::class.java,
                                    Bundle().apply {
                                        putInt("type", 10004)
                                    })
                            }
                        }
                    }.showMenuDialog()
                }

            })

        mBinding.tvAdd.setOnClickListener {
            Navigator.start(context, BloodGlucoseAddActivity::class.java)
        }

        fragments = arrayOf(
            BloodGlucoseFragment(),
            BloodGlucoseFragment(),
            BloodGlucoseFragment()
        )

        // Each type matches its tab position. A fragment that is swapped for a restored instance
        // below keeps that instance's saved arguments instead.
        fragments[0].arguments = createBundle(lastTime, 0)
        fragments[1].arguments = createBundle(lastTime, 1)
        fragments[2].arguments = createBundle(lastTime, 2)
        // After recreation the pager restores its own fragments under the tags "f0".."f2";
        // use those so the array refers to the fragments actually shown.
        fragments.indices.forEach { position ->
            (supportFragmentManager.findFragmentByTag("f$position") as? BloodGlucoseFragment)?.let {
                fragments[position] = it
            }
        }

        // With only three pages, a limit of 4 keeps every page within range of the current one, so
        // all of them stay created while the user switches tabs.
        mBinding.viewPage.offscreenPageLimit = 4
        mBinding.viewPage.isUserInputEnabled = false
        // createFragment returns the pre-built instances instead of new ones. That is why the
        // array has to hold the restored fragments set above.
        mBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }

        // autoRefresh is true and smoothScroll is false. Tabs are rebuilt if the adapter data
        // changes, and a tab tap jumps straight to its page without animation.
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPage, true, false
        ) { tab: TabLayout.Tab, position: Int ->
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
            }
        }.attach()
    }

    /**
     * Packs the two arguments each fragment receives: lastTime in seconds and the page type.
     */
    private fun createBundle(lastTime: Long, type: Int): Bundle {
        return Bundle().apply {
            putLong("lastTime", lastTime)
            putInt("type", type)
        }
    }

    override fun addObserve() {
        super.addObserve()
    }

    override fun onResume() {
        super.onResume()
        // Start and end events are paired across onResume and onPause, so each time the page is
        // visible it is reported once.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_BLOOD_SUGAR)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_BLOOD_SUGAR)
    }

    override fun loadData() {

    }

}
