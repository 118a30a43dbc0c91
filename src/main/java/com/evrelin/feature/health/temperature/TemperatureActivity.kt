/*
 * Shows temperature history in four tab pages (day, week, month and year) over a ViewPager2 that
 * cannot be swiped. initViews builds each page with the shared start time and a type index, swaps
 * in any pages the fragment manager restored, then wires up the pager and the tab titles. Title
 * bar actions look up the page at the selected tab position and forward share or calendar requests
 * to it. The add button, the menu's data and explanation entries, and ad clicks each navigate
 * elsewhere, while onResume and onPause bracket the page-view events.
 */
package com.evrelin.feature.health.temperature

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.ad.ListAdAdapter
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityTemperatureBinding
import com.evrelin.feature.health.info.HealthInfoActivity
import com.evrelin.feature.health.total.HealthTotalActivity
import com.evrelin.feature.health.viewmodel.TemperatureViewModel

class TemperatureActivity : BaseActivity<TemperatureViewModel, ActivityTemperatureBinding>() {

    /**
     * Start time in seconds; when the intent carries no lastTime, it defaults to the current time
     * converted from milliseconds.
     */
    private var lastTime: Long = 0L

    /**
     * Indexed by tab position, which matches each page's type argument; the restore loop in
     * initViews relies on that match.
     */
    lateinit var fragments: Array<Fragment>

    private val mAdAdapter = ListAdAdapter()

    override fun initData() {
        super.initData()
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000L)
    }

    override fun initViews() {
        super.initViews()

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {

            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val dialog = HomeTopDialog(
                    context, listOf(
                        HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0),
                        HomeTopDialog.MenuBean(getString(R.string.all_data), 0),
                        HomeTopDialog.MenuBean(getString(R.string.explain), 0),
                    )
                ) {
                    // The index is the item's position in the menu list passed above.
                    when (it) {
                        0 -> {
                            // share
                            val fragment = fragments[mBinding.tabLayout.selectedTabPosition]
                            // Nothing happens when the selected page is not attached; otherwise
                            // the tab position is passed to the page's share call.
                            if (((fragment is TemperatureDayFragment) && fragment.isAdded)) {
                                fragment.share(mBinding.tabLayout.selectedTabPosition)
                            } else if ((fragment is TemperatureFragment && fragment.isAdded)) {
                                fragment.share(mBinding.tabLayout.selectedTabPosition)
                            }
                        }
                        1 -> {
                            // all data
                            HealthTotalActivity.startHealthTotalActivity(context, 10007)
                        }
                        2 -> {
                            // explanation
                            val bundle = Bundle()
                            bundle.putInt("type", 10007)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }

                dialog.showMenuDialog()
            }

            override fun onClickExpand() {
                // 点击日历
                val fragment = fragments[mBinding.tabLayout.selectedTabPosition]

                // Taps are ignored while the selected page is not attached.
                if (!fragment.isAdded) {
                    return
                }

                if (fragment is TemperatureDayFragment)
                    fragment.showCalendarDialog()
                else if (fragment is TemperatureFragment) {
                    fragment.showCalendarDialog()
                }
            }
        })

        mBinding.tvAdd.setOnClickListener {
            Navigator.start(context, TemperatureAddActivity::class.java)
        }

        val temperatureDayFragment = TemperatureDayFragment()

        // Type 0 is the day page; types 1 to 3 reuse TemperatureFragment for week, month and year
        // and differ only in their type argument.
        temperatureDayFragment.arguments = createBundle(lastTime, 0)

        val temperatureWeekFragment = TemperatureFragment()

        temperatureWeekFragment.arguments = createBundle(lastTime, 1)

        val temperatureMonthFragment = TemperatureFragment()

        temperatureMonthFragment.arguments = createBundle(lastTime, 2)

        val temperatureYearFragment = TemperatureFragment()

        temperatureYearFragment.arguments = createBundle(lastTime, 3)

        fragments = arrayOf(
            temperatureDayFragment, temperatureWeekFragment, temperatureMonthFragment,
            temperatureYearFragment
        )

        // After recreation the pager reuses the restored pages, so keep those in fragments.
        supportFragmentManager.fragments.forEach {
            // Fragments without a type argument get -1 and fail the range check, so only
            // temperature pages with a type from 0 to 3 replace the fresh instances.
            val type = it.arguments?.getInt("type", -1) ?: -1
            if ((it is TemperatureDayFragment || it is TemperatureFragment) && type in fragments.indices) {
                fragments[type] = it
            }
        }

        // A limit of 4 keeps the other pages alive instead of destroying them when a different tab
        // is shown.
        mBinding.viewPage.offscreenPageLimit = fragments.size

        // Swiping is disabled, so pages change only through the tab strip.
        mBinding.viewPage.isUserInputEnabled = false

        // createFragment returns the prebuilt instances, so each pager position matches its page's
        // type.
        mBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }

        // The flags keep the tabs refreshed when the adapter changes and switch pages without
        // smooth scrolling.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false) { tab, position ->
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

        // Logs the article event, then opens the transfer route with the clicked item's jump
        // model.
        mAdAdapter.setOnItemClickListener { _, _, position ->
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_TEMPERATURE_ARTICLE_DETAIL)
            Navigator.start(this, "/appPage/transfer", Bundle().apply {
                putSerializable("model", mAdAdapter.data[position].data.jumpVo)
            })
        }
    }

    /**
     * Every page receives lastTime and type; type also sets its slot in fragments after
     * recreation.
     */
    private fun createBundle(time: Long, type: Int): Bundle {
        val bundle = Bundle()
        bundle.putLong("lastTime", time)
        bundle.putInt("type", type)
        return bundle
    }

    /**
     * The page start here and the page end in onPause pair up for each visible period.
     */
    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_TEMPERATURE)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_TEMPERATURE)
    }

}
