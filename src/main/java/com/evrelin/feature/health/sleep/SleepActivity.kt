/*
 * Hosts four SleepNormalFragment pages in a ViewPager2 with swiping turned off, so only the
 * TabLayout switches pages. initViews reuses fragments the FragmentManager has already restored,
 * since FragmentStateAdapter tags them "f" plus the item id, which defaults to the position;
 * otherwise it creates them from the intent's lastTime. It keeps them in one array that both the
 * adapter and the title-bar callbacks index by tab position. The menu button asks for file
 * permission before showing a menu whose items depend on the selected tab. A global layout
 * listener keeps the pager as tall as the current page's view.
 */
package com.evrelin.feature.health.sleep

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.CommonTipDialog
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commonui.utils.ViewUtils
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivitySleepBinding
import com.evrelin.feature.health.viewmodel.HealthBaseViewModel

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SleepActivity : BaseActivity<HealthBaseViewModel?, ActivitySleepBinding>() {

    /**
     * Indexed by tab position 0–3 and filled in initViews before the adapter or any callback reads
     * it.
     */
    lateinit var fragments: Array<SleepNormalFragment>

    override fun initViews() {
        // Every page starts from this same time; without the extra it falls back to the start of
        // the day.
        val lastTime = intent.getLongExtra("lastTime", DateUtil.getDayStartTime())
        mBinding.mTopBar.setStatusBarColor(Color.TRANSPARENT)

        // After recreation the pager's restored fragments carry tags f0–f3, so looking them up
        // keeps this array pointing at the instances actually shown instead of fresh, unattached
        // copies.
        fragments = arrayOf(
            (supportFragmentManager.findFragmentByTag("f0") as? SleepNormalFragment) ?: SleepNormalFragment.newInstance(lastTime, 0),
            (supportFragmentManager.findFragmentByTag("f1") as? SleepNormalFragment) ?: SleepNormalFragment.newInstance(lastTime, 1),
            (supportFragmentManager.findFragmentByTag("f2") as? SleepNormalFragment) ?: SleepNormalFragment.newInstance(lastTime, 2),
            (supportFragmentManager.findFragmentByTag("f3") as? SleepNormalFragment) ?: SleepNormalFragment.newInstance(lastTime, 3),
        )

        // Keeps every page alive alongside the current one, so their views are not dropped when
        // off screen.
        mBinding.viewPage.setOffscreenPageLimit(fragments.size)
        mBinding.viewPage.setUserInputEnabled(false)
        mBinding.viewPage.setAdapter(object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        })

        // autoRefresh is true and smoothScroll false, so a tab tap jumps straight to its page.
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPage, true, false
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.setText(R.string.pilao_ri)
                1 -> tab.setText(R.string.pilao_zhou)
                2 -> tab.setText(R.string.pilao_yue)
                3 -> tab.setText(R.string.pilao_nian)
            }
        }.attach()
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)))

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                this@SleepActivity.finishAfterTransition()
            }

            override fun onClickMenu() {
                share()
            }

            override fun onClickExpand() {
                val fragment =
                    fragments[mBinding.tabLayout.selectedTabPosition]
                // A fragment in the array may not be attached yet; in that case the calendar
                // request is ignored.
                if (!fragment.isAdded) {
                    return
                }
                fragment.showCalendarDialog()
            }
        })
        // Runs after every layout pass and resizes the pager to fit the current page's view.
        mBinding.viewPage.getViewTreeObserver()
            .addOnGlobalLayoutListener {
                ViewUtils.updatePagerHeightForChild(
                    fragments[mBinding.viewPage.currentItem].view,
                    mBinding.viewPage
                )
            }
    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun share() {
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val beans: MutableList<HomeTopDialog.MenuBean?> = ArrayList<HomeTopDialog.MenuBean?>()
                // Tab 0 gets [share, explanation]; every other tab gets only [explanation].
                if (mBinding.tabLayout.selectedTabPosition == 0) {
                    beans.add(HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0))
                }
                beans.add(HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                HomeTopDialog(
                    context, beans
                ) { position: Int ->
                    when (position) {
                        0 -> {
                            // Position 0 means share only on tab 0; on other tabs the sole item is
                            // the explanation, so SleepInfoActivity opens instead.
                            if (mBinding.tabLayout.selectedTabPosition == 0) {
                                fragments[mBinding.tabLayout.selectedTabPosition].share()
                            } else {
                                SleepInfoActivity.startSleepInfoActivity(
                                    context,
                                    SleepInfoActivity.TYPE_EXPLAIN,
                                    0
                                )
                            }
                        }
                        // Only reachable on tab 0, where the second item is the explanation.
                        1 -> SleepInfoActivity.startSleepInfoActivity(
                            context,
                            SleepInfoActivity.TYPE_EXPLAIN,
                            0
                        )
                    }
                }.showMenuDialog()
            }

            // Without the permission no menu is shown, only the permission tip.
            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
            }
        })
    }
}
