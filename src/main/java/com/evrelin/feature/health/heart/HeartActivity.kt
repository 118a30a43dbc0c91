/*
 * Hosts a four-tab heart-rate screen with a day fragment and three statistics fragments, all built
 * from the same lastTime value taken from the intent. initViews wires the title bar first, then
 * builds the fragment array, the ViewPager2 adapter and the tab mediator in that order. The menu
 * opens a three-item dialog that leads to settings, all data or an explanation screen, and the
 * settings item requires a connected device. The expand action finds the fragment for the selected
 * tab and opens its calendar dialog.
 */
package com.evrelin.feature.health.heart

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.event.MainNavigationEvent
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityHeartBinding
import com.evrelin.feature.health.info.HealthInfoActivity
import com.evrelin.feature.health.total.HealthTotalActivity

/**
 * 心率
 */
class HeartActivity : BaseActivity<HeartViewModel, ActivityHeartBinding>() {

    /**
     * Holds a time in seconds, because the default in initData divides milliseconds by 1000; each
     * fragment receives it through createBundle.
     */
    private var lastTime = 0L

    override fun initData() {
        super.initData()
        // A caller-supplied value is used as is, so it must also be in seconds to match the
        // default.
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val list: List<HomeTopDialog.MenuBean> = listOf(
                    HomeTopDialog.MenuBean(
                        getString(R.string.device_tip_01),
                        0
                    ),
                    HomeTopDialog.MenuBean(
                        getString(R.string.all_data),
                        0
                    ),
                    HomeTopDialog.MenuBean(
                        getString(R.string.explain),
                        0
                    )
                )

                // The index the dialog passes back follows the order of list, so reordering the
                // menu items means changing the cases below too.
                HomeTopDialog(context, list) {
                    when (it) {
                        0 -> {
                            // Without a connected device, the connect prompt is shown and the
                            // settings screen is not opened.
                            if (!ServiceManager.getDeviceService().isConnected()) {
                                showConnectDevice()
                                return@HomeTopDialog
                            }
                            Navigator.start(
                                context,
                                HeartRateSettingActivity::class.java
                            )
                        }

                        1 -> {
                            HealthTotalActivity.startHealthTotalActivity(
                                context,
                                10001
                            )
                        }

                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("type", 10001)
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
                // The tab position is used both as the type argument and as an index into
                // fragments, so tab order and array order must stay the same.
                val position = mBinding.tabLayout.selectedTabPosition
                // After the activity is recreated, ViewPager2 can restore its own fragment
                // instances, and the new array entries are then never added. Searching the
                // fragment manager by the type argument finds the instance actually on screen, and
                // the array entry is only the fallback.
                val fragment = supportFragmentManager.fragments.firstOrNull {
                    (it is HeartDayFragment || it is HeartStatisticsFragment) &&
                            it.arguments?.getInt("type", -1) == position
                } ?: fragments.get(position)
                // Neither dialog opens while the chosen fragment is not attached, for example
                // before its page has been created.
                if (!fragment.isAdded) {
                    return
                }
                when (fragment) {
                    is HeartDayFragment -> {
                        fragment.showCalendarDialog()
                    }

                    is HeartStatisticsFragment -> {
                        fragment.showCalendarDialog()
                    }
                }
            }

        })


        // The array index equals each fragment's type argument (0 for day, 1 to 3 for statistics),
        // and the tab titles set below follow the same order.
        fragments = arrayOf(
            HeartDayFragment().apply {
                arguments = createBundle(lastTime, 0)
            },
            HeartStatisticsFragment().apply {
                arguments = createBundle(lastTime, 1)
            },
            HeartStatisticsFragment().apply {
                arguments = createBundle(lastTime, 2)
            },
            HeartStatisticsFragment().apply {
                arguments = createBundle(lastTime, 3)
            }
        )
        // A limit of 4 with 4 pages keeps every page created, so the expand lookup can find any
        // tab's fragment.
        mBinding.viewPage.offscreenPageLimit = 4
        // Swiping is disabled, so pages change only through tab selection.
        mBinding.viewPage.isUserInputEnabled = false
        mBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // The adapter returns the same pre-built instance for a position every time
                // instead of creating a new fragment.
                return fragments.get(position)
            }
        }
        // The mediator flags keep tabs refreshed when the adapter changes and switch pages without
        // a smooth scroll.
        val tabLayoutMediator =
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
            }
        tabLayoutMediator.attach()
    }

    private fun createBundle(lastTime: Long, type: Int): Bundle {
        val bundle = Bundle()
        bundle.putLong("lastTime", lastTime)
        bundle.putInt("type", type)
        return bundle
    }

    fun showConnectDevice() {
        val bottomTipDialog = CommonBottomTipDialog(
            context,
            "",
            getString(R.string.dialog_device_connect_tip),
            arrayOf(
                getString(R.string.dialog_quxiao),
                getString(R.string.dialog_device_connect_btn)
            )
        )
        // When the dialog's callback fires, a request to select main tab 3 is posted to the shared
        // navigation LiveData and this screen closes.
        bottomTipDialog.setCallBack {
            GlobalLiveDataManager.getInstance().mainNavigationLiveData
                    .postValue(MainNavigationEvent.createSelectTab(3))
            finish()
        }
        bottomTipDialog.show()

    }
    /**
     * Assigned in initViews before the adapter and expand action use it, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fragments: Array<Fragment>
}
