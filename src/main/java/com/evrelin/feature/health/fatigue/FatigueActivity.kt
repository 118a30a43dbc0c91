/*
 * Hosts four FatigueFragment pages in a ViewPager2 with swiping turned off, driven only by tabs,
 * and gives every page the same lastTime plus its own index as "type". The fragments array is
 * shared state: the adapter serves its entries as pages, and the title-bar callbacks use the
 * selected tab position to reach the matching entry for sharing or for opening the calendar
 * dialog. The callbacks are registered before the array is assigned, but they only read it on a
 * click, after initViews has finished. After recreation, the restored fragments replace the fresh
 * ones so that the callbacks act on the pages actually shown.
 */
package com.evrelin.feature.health.fatigue

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commponent.Navigator
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityFatigueBinding
import com.evrelin.feature.health.info.HealthInfoActivity
import com.evrelin.feature.health.viewmodel.FatigueViewModel

class FatigueActivity : BaseActivity<FatigueViewModel, ActivityFatigueBinding>() {

    /**
     * This is in seconds, not milliseconds, and is passed unchanged to every page.
     */
    private var lastTime = 0L
    lateinit var fragments: Array<FatigueFragment>

    override fun initData() {
        // The default divides milliseconds by 1000, so 1700000000123 ms becomes 1700000000.
        lastTime =
            intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickMenu() {
                val menuList = listOf(
                    HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0),
                    HomeTopDialog.MenuBean(getString(R.string.explain), 0)
                )
                // The callback gets the index in menuList, so 0 means share and 1 means the
                // explanation screen.
                HomeTopDialog(context, menuList) {
                    when (it) {
                        0 -> {//分享
                            // The tab position serves as both the array index and the share
                            // argument, because tab i is bound to page i.
                            fragments[mBinding.tabLayout.selectedTabPosition]
                                .share(mBinding.tabLayout.selectedTabPosition)
                        }

                        1 -> {//说明
                            Navigator.start(
                                context,
                                HealthInfoActivity::class.java,
                                bundleOf("type" to 10006)
                            )
                        }
                    }
                }.showMenuDialog()
            }

            override fun onClickExpand() {
                val fragment =
                    fragments[mBinding.tabLayout.selectedTabPosition]
                // The selected fragment may not be attached yet, for example before its page is
                // created, so the dialog is skipped rather than shown from a detached fragment.
                if (!fragment.isAdded) return
                fragment.showCalendarDialog()
            }
        })
        fragments = arrayOf(
            FatigueFragment().apply { arguments = createBundle(lastTime, 0) },
            FatigueFragment().apply { arguments = createBundle(lastTime, 1) },
            FatigueFragment().apply { arguments = createBundle(lastTime, 2) },
            FatigueFragment().apply { arguments = createBundle(lastTime, 3) }
        )
        // After recreation the pager restores its own pages, so those instances take their slots.
        supportFragmentManager.fragments.filterIsInstance<FatigueFragment>().forEach { restored ->
            val type = restored.arguments?.getInt("type", -1) ?: -1
            // A missing "type" gives -1, which falls outside 0..3 and is ignored. A valid type
            // overwrites the new instance with the one the pager restored.
            if (type in fragments.indices) fragments[type] = restored
        }
        mBinding.viewPage.apply {
            // A limit of 4 covers every page, so all fragments are created and kept, and switching
            // tabs does not destroy them.
            offscreenPageLimit = 4
            // Swiping is off, so the tabs are the only way to change pages.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@FatigueActivity) {
                override fun getItemCount(): Int = fragments.size

                // This returns the prebuilt instance instead of a new one, so the array entries
                // are the fragments displayed.
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
        }
        // The flags set autoRefresh to true and smoothScroll to false: tabs are rebuilt when the
        // adapter changes, and selecting a tab jumps without animation.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPage, true, false
        ) { tab, position ->
            tab.view.isLongClickable = false
            // Labels follow the page order in fragments, positions 0 to 3.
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
    }

    override fun loadData() {

    }

    override fun addObserve() {

    }

    /**
     * The restoration loop also reads the "type" key to put a restored fragment back in its slot.
     */
    private fun createBundle(timestamp: Long, type: Int): Bundle {
        return bundleOf(
            "lastTime" to timestamp,
            "type" to type
        )
    }
}
