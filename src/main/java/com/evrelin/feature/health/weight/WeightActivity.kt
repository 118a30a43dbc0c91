/*
 * Hosts a weight screen whose pager holds one WeightDayFragment and three WeightStatisticsFragment
 * pages, each given the same lastTime and a type index from 0 to 3 through createBundle. Title bar
 * actions (share, calendar) go to the fragment at the selected tab position, so the fragments
 * array must line up with tab positions. Beside the pager it shows today's steps, calories and
 * progress toward the step goal: loadData requests today's range, addObserve receives the list and
 * showStep animates the progress bar. When the screen opened by startSetTarget returns, every
 * added statistics fragment refreshes its axis range.
 */
package com.evrelin.feature.health.weight

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.event.MainNavigationClassify
import com.evrelin.common.event.MainNavigationEvent
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.MyTitleBar.OnTopBarCallBack
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commonui.dialog.HomeTopDialog.MenuBean
import com.evrelin.commonui.utils.ViewUtils
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.health.StepHelp
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityWeightBinding
import com.evrelin.feature.health.info.HealthInfoActivity
import com.evrelin.feature.health.viewmodel.WeightViewModel

class WeightActivity :
    BaseActivity<WeightViewModel, ActivityWeightBinding>() {
    /**
     * Seconds since the epoch, read from the intent in initData and handed unchanged to all four
     * pages.
     */
    private var lastTime: Long = 0

    /**
     * Assigned in initViews; the launcher callback and the title bar handlers index it, so they
     * depend on initViews having run first.
     */
    lateinit var fragments: Array<Fragment>

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. The callback ignores the
     * result code and data.
     */
    private val mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) {
                result: ActivityResult? ->
            for (fragment in fragments) {
                if (fragment is WeightStatisticsFragment) {
                    // Only fragments that are attached are refreshed.
                    if (fragment.isAdded) {
                        fragment.refreshAxisRange()
                    }
                }
            }
        }

    override fun initData() {
        super.initData()
        // Falls back to the current time converted from milliseconds to seconds, e.g.
        // 1,700,000,000,123 ms becomes 1,700,000,000 s.
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : OnTopBarCallBack {
            public override fun onClickBack() {
                finish()
            }

            public override fun onClickMenu() {
                val menuList: MutableList<MenuBean> = ArrayList<MenuBean>()
                menuList.add(MenuBean(getString(R.string.fenxiang), 0))
                menuList.add(MenuBean(getString(R.string.explain), 0))
                val homeTopDialog = HomeTopDialog(
                    context, menuList
                ) { position ->
                    when (position) {
                        0 -> {
                            // Tab positions and page positions match because TabLayoutMediator
                            // builds one tab per adapter item.
                            val fragment = fragments[mBinding.tabLayout.selectedTabPosition]
                            if (!fragment.isAdded) {
                                // Leaves only the dialog lambda, so nothing is shared for a page
                                // without an attached view.
                                return@HomeTopDialog
                            }
                            if (fragment is WeightStatisticsFragment) {
                                // The tab position also tells the page which period it shows: 0 is
                                // the day page, 1 to 3 are the statistics pages.
                                fragment.share(mBinding.tabLayout.selectedTabPosition)
                            } else if (fragment is WeightDayFragment) {
                                fragment.share(mBinding.tabLayout.selectedTabPosition)
                            }
                        }
                        1 -> {
                            val bundle = Bundle()
                            // The same type code WeightAddActivity passes to HealthData.create.
                            bundle.putInt("type", 10011)
                            Navigator.start(
                                context,
                                HealthInfoActivity::class.java,
                                bundle
                            )
                        }
                        else -> {}
                    }
                }
                homeTopDialog.showMenuDialog()
            }

            public override fun onClickExpand() {
                val fragment = fragments[mBinding.tabLayout.selectedTabPosition]
                if (!fragment.isAdded) {
                    return
                }
                if (fragment is WeightDayFragment) {
                    fragment.showCalendarDialog()
                } else if (fragment is WeightStatisticsFragment) {
                    fragment.showCalendarDialog()
                }
            }
        })
        val dayFragment = WeightDayFragment()
        dayFragment.setArguments(createBundle(lastTime, 0))
        val weekFragment = WeightStatisticsFragment()
        weekFragment.setArguments(createBundle(lastTime, 1))
        val monthFragment = WeightStatisticsFragment()
        monthFragment.setArguments(createBundle(lastTime, 2))
        val yearFragment = WeightStatisticsFragment()
        yearFragment.setArguments(createBundle(lastTime, 3))
        // Pages the pager restored after recreation are reused under its "f" + position tags.
        fragments = arrayOf<Fragment>(dayFragment, weekFragment, monthFragment, yearFragment)
            .mapIndexed { i, f -> supportFragmentManager.findFragmentByTag("f$i") ?: f }
            .toTypedArray()
        // With four pages, a limit of four keeps every page alive once created, so the array's
        // fragments keep their views while other tabs are shown.
        mBinding.viewPage.setOffscreenPageLimit(4)
        // Swiping is off; pages change only through tab taps.
        mBinding.viewPage.setUserInputEnabled(false)
        mBinding.viewPage.setAdapter(object : FragmentStateAdapter(this) {
            public override fun createFragment(position: Int): Fragment {
                // Returns the array's own instances, so handlers that index fragments act on the
                // pages the pager actually shows.
                return fragments[position]
            }

            public override fun getItemCount(): Int {
                return fragments.size
            }
        })
        // autoRefresh true rebuilds the tabs if the adapter changes; smoothScroll false makes a
        // tab tap jump straight to its page.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPage,
            true, false
        ) { tab, position ->
            tab.view.setLongClickable(false)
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
        mBinding.tvAdd.setOnClickListener(OnClickListener { view: View? ->
            Navigator.start(context, WeightAddActivity::class.java)
        })
        val userInfo = UserDao.getUser()
        // Goal defaults to 10000 when there is no user or goalNum is not positive; showStep
        // repeats this rule, and the two must agree.
        val target = if (userInfo != null && userInfo.goalNum > 0) userInfo.goalNum else 10000
        mBinding.tvTargetStep.text = target.toString()
        mBinding.stepGo.setOnClickListener { v: View? ->
            val event = MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_SPORT)
            // The event is posted for other screens to observe, then this screen closes.
            GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(event)
            finish()
        }
        // The listener is never removed, so every layout pass resizes the pager to fit the current
        // page's view.
        mBinding.viewPage.getViewTreeObserver().addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                val view = fragments[mBinding.viewPage.getCurrentItem()].view
                ViewUtils.updatePagerHeightForChild(view, mBinding.viewPage)
            })
    }

    /**
     * Each page reads "lastTime" and "type" from these arguments.
     */
    private fun createBundle(lastTime: Long, type: Int): Bundle {
        val bundle = Bundle()
        bundle.putLong("lastTime", lastTime)
        bundle.putInt("type", type)
        return bundle
    }

    override fun addObserve() {
        super.addObserve()
        val stepLiveData: LiveData<List<HealthData>> = mViewModel.stepData
        stepLiveData.observe(this) { healthData ->
            if (CollectionUtils.isEmpty(healthData)) {
                return@observe
            }
            showStep(healthData)
        }
    }

    private fun showStep(healtnData: List<HealthData>) {
        // The returned pair holds the step count first and calories second.
        val stepData = StepHelp.getStepAllData(healtnData.toMutableList())
        val stepCount = stepData.first
        val kcal = stepData.second
        mBinding.tvDayStep.text = stepCount.toString()
        mBinding.tvKcal.text = kcal.toString()
        val userInfo = UserDao.getUser()
        val target = if (userInfo != null && userInfo.goalNum > 0) userInfo.goalNum else 10000
        // E.g. 2,500 steps against 10,000 gives 25.0; 50 steps gives 0.5, raised to 1 below.
        // Values above 100 pass through unchanged.
        var percent: Float = stepCount.toFloat() * 100 / target
        // Show at least 1% once there is any progress
        if (percent > 0 && percent < 1) {
            percent = 1f
        }
        // toInt truncates, so 99.9 becomes 99.
        setProcess(percent.toInt())
    }

    private fun setProcess(value: Int) {
        // Each call animates from 0 up to the new value.
        val objectAnimator = ValueAnimator.ofInt(0, value)
        objectAnimator.setDuration(500)
        objectAnimator.addUpdateListener { animation ->
            val step = animation.animatedValue as Int
            mBinding.progress.setProgress(step)
        }
        objectAnimator.start()
    }

    override fun loadData() {
        // Steps are requested only for the current day, from its start time to its end time.
        val start = DateUtil.getDayStartTime()
        val end = DateUtil.getDayEndTime()
        mViewModel.requestStep(start, end)
    }

    fun startSetTarget() {
        val intent = Intent(context, WeightTargetActivity::class.java)
        // The result arrives in mLauncher's callback.
        mLauncher.launch(intent)
    }
}
