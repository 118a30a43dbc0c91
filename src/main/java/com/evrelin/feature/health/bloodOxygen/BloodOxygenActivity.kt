/*
 * Hosts four blood-oxygen views in a ViewPager2 whose swiping is disabled, so a TabLayout alone
 * switches pages. Page 0 is a BloodOxygenDayFragment, pages 1 to 3 are BloodOxygenFragment
 * instances given their index, and every page is seeded with the lastTime extra. The fragments
 * array is the shared state: the pager adapter, the layout listener and the title-bar callbacks
 * all index into it by the current pager item or the selected tab. The title bar's expand action
 * opens the current fragment's calendar. Its menu action first asks for file permission, then
 * offers sharing, opening HealthTotalActivity or opening HealthInfoActivity.
 */
package com.evrelin.feature.health.bloodOxygen

import android.content.res.ColorStateList
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.CommonTipDialog
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commonui.utils.ViewUtils
import com.evrelin.commponent.Navigator
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityBloodoxygenBinding
import com.evrelin.feature.health.info.HealthInfoActivity
import com.evrelin.feature.health.total.HealthTotalActivity
import com.evrelin.feature.health.viewmodel.HealthBaseViewModel

class BloodOxygenActivity: BaseActivity<HealthBaseViewModel, ActivityBloodoxygenBinding>() {

    /**
     * Index i matches pager page i and tab i. The array is lateinit, so reading it before initData
     * assigns it throws.
     */
    lateinit var fragments:Array<Fragment>
    override fun initData() {
        // When the extra is missing, lastTime defaults to DateUtil's start of the current day.
        val lastTime = intent.getLongExtra("lastTime", DateUtil.getDayStartTime())
        // FragmentStateAdapter tags the fragments it adds as "f" plus the item id, which by
        // default is the position. Looking up "f0" to "f3" therefore reuses fragments restored
        // after recreation instead of building new instances that the adapter would not display.
        fragments = arrayOf(supportFragmentManager.findFragmentByTag("f0") ?: BloodOxygenDayFragment.newInstance(lastTime,0),
            supportFragmentManager.findFragmentByTag("f1") ?: BloodOxygenFragment.newInstance(lastTime,1),
            supportFragmentManager.findFragmentByTag("f2") ?: BloodOxygenFragment.newInstance(lastTime,2),
            supportFragmentManager.findFragmentByTag("f3") ?: BloodOxygenFragment.newInstance(lastTime,3))
        // With the limit equal to the page count, ViewPager2 keeps every created page alive, so
        // switching tabs does not destroy fragment views.
        mBinding.viewPage.offscreenPageLimit =  fragments.size
        mBinding.viewPage.isUserInputEnabled = false
        // createFragment returns the prebuilt instances, so the objects the callbacks reach
        // through fragments are the ones on screen.
        mBinding.viewPage.adapter = object :FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }

        }

        // The two booleans set autoRefresh to true and smoothScroll to false, so a tab tap jumps
        // straight to its page. Each position gets its label from the when.
        TabLayoutMediator(mBinding.tabLayout,mBinding.viewPage,true,false){
            tab, position ->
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
        // A transparent ripple removes the press highlight on tabs.
        mBinding.tabLayout.setTabRippleColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.transparent)
            )
        )

    }


    override fun initViews() {
        // This runs on every layout pass, so the pager height follows the current page's content
        // as it changes. That fragment's view can still be null if it has not been created yet.
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            ViewUtils.updatePagerHeightForChild(fragments[mBinding.viewPage.currentItem].view,mBinding.viewPage);
        }
        mBinding.mTopBar.setTitle(getString(R.string.home_xueyang))
        initListener()
    }
    fun initListener(){
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickMenu() {
                share()
            }

            // The selected tab position indexes the array directly. Fragments that are not yet
            // added are skipped, since they have no host to show a dialog from.
            override fun onClickExpand() {
                val fragment = fragments[mBinding.tabLayout.selectedTabPosition]
                if (!fragment.isAdded)
                    return
                if (fragment is BloodOxygenFragment) {
                    fragment.showCalendarDialog()
                } else if (fragment is BloodOxygenDayFragment) {
                    fragment.showCalendarDialog()
                }

            }
        })
    }
    /**
     * The menu opens only after file permission is granted. The click index follows the order
     * menuBeans were added in: 0 is share, 1 is all data, 2 is explain.
     */
    private fun share() {
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val menuBeans: MutableList<HomeTopDialog.MenuBean> = ArrayList()
                menuBeans.add(
                    HomeTopDialog.MenuBean(
                        getString(R.string.fenxiang),
                        0
                    )
                )
                menuBeans.add(
                    HomeTopDialog.MenuBean(
                        getString(R.string.all_data),
                        0
                    )
                )
                menuBeans.add(
                    HomeTopDialog.MenuBean(
                        getString(R.string.explain),
                        0
                    )
                )
                HomeTopDialog(context, menuBeans) { itemClick ->
                    when (itemClick) {
                        0 -> {
                            // The same selected tab position both picks the fragment and is passed
                            // to its share method.
                            val fragment = fragments[mBinding.tabLayout.selectedTabPosition]
                            if (fragment is BloodOxygenFragment) {
                                fragment.share(mBinding.tabLayout.selectedTabPosition)
                            } else if (fragment is BloodOxygenDayFragment) {
                                fragment.share(mBinding.tabLayout.selectedTabPosition)
                            }
                        }

                        1 -> {
                            // 10003 is passed as the type both here and, under the "type" key, to
                            // HealthInfoActivity.
                            HealthTotalActivity.startHealthTotalActivity(
                                context,
                                10003
                            )
                        }

                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("type", 10003);
                            Navigator.start(
                                context,
                                HealthInfoActivity::class.java,
                                bundle
                            )
                        }
                    }
                }.showMenuDialog()
            }

            // On denial only a permission tip appears, and the menu is never shown.
            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context,null)

            }
        })
    }

    /**
     * Pointer capture changes are ignored.
     */
    override fun onPointerCaptureChanged(hasCapture: Boolean) {}
}
