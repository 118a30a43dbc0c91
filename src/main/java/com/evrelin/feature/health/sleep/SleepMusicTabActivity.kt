/*
 * Shows a tabbed music list in one of two modes, chosen by the integer "from" extra. A value of 0
 * picks one title, category 3 and the soothing-music analytics names; any other value picks the
 * alternate title, category 4 and the white-noise names. initData requests that category's tabs.
 * addObserve turns each emitted list into ViewPager pages of SleepMusicListFragment, with one
 * extra tab prepended, then binds the sliding tab strip. Page selection, resume and pause report
 * to PageEventManager by the same mode.
 */
package com.evrelin.feature.health.sleep

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.commonui.adapter.ViewPagerAdapter
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivitySleepMusicTabBinding
import com.evrelin.feature.health.sleep.viewModel.SleepMusicTabViewModel

/**
 * 放松助眠音乐tab  ， 白噪音音乐tab
 */
class SleepMusicTabActivity  : BaseActivity<SleepMusicTabViewModel, ActivitySleepMusicTabBinding>() {

    /**
     * Read lazily on first use; a missing extra gives 0, so the first mode is the default.
     */
    private val from by lazy {
        intent.getIntExtra("from", 0)
    }

    //categoryId=3表示助眠，categoryId=4表示白噪音
    private val categoryId by lazy {
        if (from == 0) 3 else 4
    }

    override fun initViews(savedInstanceState: Bundle?) {
        getMBinding().titleBar.apply {
            setCallBack {
                finish()
            }

            // Uses the same from == 0 test as categoryId, so the title always matches the category
            // that is loaded.
            setTitleText(
                getString(
                    if (from == 0)
                        R.string.fatigue_tip_31
                    else R.string.fatigue_tip_32
                )
            )
        }
        
    }
    
    override fun initData() {
        // Only starts the request; the tabs come back through tabLiveData, and addObserve builds
        // the pager adapter from them.
        mViewModel.tabData(categoryId)
        getMBinding().viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 0 is the tab prepended in addObserve and sends no event. Positions 1 to
                // 5 pick the soothing or white-noise event by from, and positions past 7 send
                // nothing.
                when (position) {
                    1 -> {
                        PageEventManager.get().onEventMessage(
                            if (from == 0)
                                PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_VIP
                            else
                                PageEventConstants.EVENT_HOME_WHITE_NOISE_VIP
                        )
                    }
                    2 -> {
                        PageEventManager.get().onEventMessage(
                            if (from == 0)
                                PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_1
                            else
                                PageEventConstants.EVENT_HOME_WHITE_NOISE_1
                        )
                    }
                    3 -> {
                        PageEventManager.get().onEventMessage(
                            if (from == 0)
                                PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_2
                            else
                                PageEventConstants.EVENT_HOME_WHITE_NOISE_2
                        )
                    }
                    4 -> {
                        PageEventManager.get().onEventMessage(
                            if (from == 0)
                                PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_3
                            else
                                PageEventConstants.EVENT_HOME_WHITE_NOISE_3
                        )
                    }
                    5 -> {
                        PageEventManager.get().onEventMessage(
                            if (from == 0)
                                PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_4
                            else
                                PageEventConstants.EVENT_HOME_WHITE_NOISE_4
                        )
                    }
                    // Positions 6 and 7 send the white-noise events whatever the value of from.
                    6 -> {
                        PageEventManager.get().onEventMessage(
                            PageEventConstants.EVENT_HOME_WHITE_NOISE_5
                        )
                    }
                    7 -> {
                        PageEventManager.get().onEventMessage(
                            PageEventConstants.EVENT_HOME_WHITE_NOISE_6
                        )
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun addObserve() {
        mViewModel.tabLiveData.observe(this) {
            // Inserts into the emitted list itself a leading tab named by tip_21_0127_02, giving
            // only name and categoryId. It becomes pager position 0 and moves the loaded tabs to
            // positions 1 and up, which is how onPageSelected counts them.
            it.add(
                0,
                BasicResponse.MusicCollectTabType(
                    name = getString(R.string.tip_21_0127_02),
                    categoryId = categoryId
                )
            )
            getMBinding().viewpage.apply {
                // Each emission builds a new adapter with one fragment per tab, in list order; a
                // null categoryId or typeId reaches the fragment as -1.
                adapter = ViewPagerAdapter(supportFragmentManager).apply {
                    it.forEach { tab ->
                        addFragment(
                            SleepMusicListFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("musicCategoryId", tab.categoryId ?: -1)
                                    putInt("typeId", tab.typeId ?: -1)
                                }
                            },
                            tab.name
                        )
                    }
                }
            }
            // Runs after the adapter is assigned, so the strip is bound to a pager that already
            // holds its pages.
            getMBinding().slidingTabLayout.setViewPager(getMBinding().viewpage)
        }
    }

    override fun onResume() {
        super.onResume()
        // The same from-based page name goes to onPageStart here and to onPageEnd in onPause, so
        // each visible period is reported as one matched pair.
        PageEventManager.get().onPageStart(
            if (from == 0)
                PageEventConstants.PAGE_HOME_SOOTHING_MUSIC
            else
                PageEventConstants.PAGE_HOME_WHITE_NOISE
        )
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(
            if (from == 0)
                PageEventConstants.PAGE_HOME_SOOTHING_MUSIC
            else
                PageEventConstants.PAGE_HOME_WHITE_NOISE
        )
    }

}
