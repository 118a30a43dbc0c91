/*
 * Hosts the breathing screen: a title bar, a tab row and a swipe-disabled pager whose four pages
 * are one day view and three statistics views, all built from the same start time. The title bar's
 * menu and expand callbacks find the page shown under the selected tab and forward share or
 * calendar requests to it. The fragments array is filled in initViews before the adapter is set,
 * and the callbacks read it later.
 */
package com.evrelin.feature.health.breathe

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commponent.Navigator
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityBreatheBinding
import com.evrelin.feature.health.info.HealthInfoActivity
import com.evrelin.feature.health.viewmodel.BreatheViewModel
import com.allalor.feature.health.breathe.BreatheStatisticsFragment

class BreatheActivity : BaseActivity<BreatheViewModel, ActivityBreatheBinding>() {
    /**
     * Start time in seconds, passed unchanged to every page.
     */
    private var lastTime: Long = 0
    override fun initData() {
        super.initData()
        // Without the extra, the current time in seconds is used.
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun loadData() {}


    override fun initViews() {

        mBinding.viewTitle.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {

                // Item 0 shares the current page and item 1 opens the info screen.
                HomeTopDialog(context, listOf(HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0),
                    HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                ) {
                    when (it) {
                        0 ->{
                            // The tab position picks the page the adapter shows, because the adapter
                            // and the tab labels use the same order.
                            val fragment = supportFragmentManager.findFragmentByTag("f${mBinding.tabLayout.selectedTabPosition}") ?: fragments[mBinding.tabLayout.selectedTabPosition]
                            if(fragment is BreatheDayFragment){
                                fragment.share(mBinding.tabLayout.selectedTabPosition)
                            }else if(fragment is BreatheStatisticsFragment){
                                fragment.share(mBinding.tabLayout.selectedTabPosition)
                            }
                        }
                        1 -> {
                            val bundle = Bundle()
                            // 10008 is the same value the day fragment uses as its data type.
                            bundle.putInt("type", 10008)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }.showMenuDialog()
            }

            // Opens the calendar of the page under the selected tab.
            override fun onClickExpand() {
                // FragmentStateAdapter tags the fragments it attaches as "f" plus the item id,
                // which by default equals the position. After the activity is recreated, this
                // finds the attached instance and not the fresh one in the array.
                val fragment = supportFragmentManager.findFragmentByTag("f${mBinding.tabLayout.selectedTabPosition}") ?: fragments[mBinding.tabLayout.selectedTabPosition]
                // A page that is not attached yet has no views or dialog to show.
                if(!fragment.isAdded){
                    return
                }
                if(fragment is BreatheDayFragment){
                    fragment.showCalendarDialog()
                }else if(fragment is BreatheStatisticsFragment){
                    fragment.showCalendarDialog()
                }

            }

        })

        // 创建 fragment 列表页
        fragments = arrayOf(
            BreatheDayFragment().apply { arguments = createBundle(lastTime,0) },
            BreatheStatisticsFragment().apply { arguments = createBundle(lastTime,1) },
            BreatheStatisticsFragment().apply { arguments = createBundle(lastTime,2) },
            BreatheStatisticsFragment().apply { arguments = createBundle(lastTime,3) }
        )
        // With four pages, this limit keeps all of them alive.
        mBinding.viewPage.offscreenPageLimit = 4
        // Swiping is off, so the tabs are the only way to change pages.
        mBinding.viewPage.isUserInputEnabled = false
        mBinding.viewPage.adapter =
            object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
        // Passing smoothScroll as false makes a tab click jump straight to its page. The labels
        // follow the order of the fragments array.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false) { tab, position ->
            tab.view.isLongClickable = false
            when (position) {
                0 -> tab.setText(R.string.pilao_ri)
                1 -> tab.setText(R.string.pilao_zhou)
                2 -> tab.setText(R.string.pilao_yue)
                3 -> tab.setText(R.string.pilao_nian)
            }
        }.attach()
    }

    /**
     * The type tells each page which range it shows: 0 for the day page and 1 to 3 for the
     * statistics pages.
     */
    private fun createBundle(lastTime: Long, type: Int):Bundle{
        val bundle = Bundle()
        bundle.putLong("lastTime", lastTime)
        bundle.putInt("type", type)
        return bundle
    }

    private lateinit var fragments: Array<Fragment>

}
