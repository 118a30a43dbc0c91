/*
 * Screen that shows three ValidNormalFragment pages, built with the same lastTime and types 1, 2
 * and 3, in a ViewPager2 linked to a three-tab TabLayout. Swiping is off, so paging is driven only
 * by tab selection, and tab index i always matches fragments[i]. The title bar menu first checks
 * file permission, then offers share, all data and explain. Share renders shareTabLayout to an
 * image and passes its URI to the selected tab's fragment. The expand button opens that fragment's
 * calendar dialog.
 */
package com.evrelin.feature.health.valid

import android.content.res.ColorStateList
import android.os.Bundle
import android.transition.Explode
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.CommonTipDialog
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.Navigator
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityValidBinding
import com.evrelin.feature.health.info.HealthInfoActivity
import com.evrelin.feature.health.total.HealthTotalActivity
import com.evrelin.feature.health.viewmodel.HealthBaseViewModel

class ValidActivity: BaseActivity<HealthBaseViewModel, ActivityValidBinding>() {

    /**
     * Time in seconds since the epoch; it defaults to the current time when the intent carries
     * none.
     */
    private var lastTime: Long = 0
    lateinit var fragments: Array<ValidNormalFragment>

    override fun initData() {
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis()/1000)
        // FragmentStateAdapter tags the fragments it adds as "f" plus the item id, which defaults
        // to the position. Looking up "f0" to "f2" after recreation reuses the restored fragments,
        // so the array points at the ones actually on screen instead of new, unattached copies.
        fragments = arrayOf(
            (supportFragmentManager.findFragmentByTag("f0") as? ValidNormalFragment) ?: ValidNormalFragment.newInstance(lastTime, 1),
            (supportFragmentManager.findFragmentByTag("f1") as? ValidNormalFragment) ?: ValidNormalFragment.newInstance(lastTime, 2),
            (supportFragmentManager.findFragmentByTag("f2") as? ValidNormalFragment) ?: ValidNormalFragment.newInstance(lastTime, 3)
        )
        // A limit of 3 lets every page be created, not only the visible one.
        mBinding.viewPage.offscreenPageLimit = 3
        mBinding.viewPage.isUserInputEnabled = false
        mBinding.viewPage.adapter = object : FragmentStateAdapter(this@ValidActivity){
            // It returns the prebuilt instance rather than a new one, so the menu and expand
            // actions can reach each page through fragments.
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int {
                return fragments.size
            }

        }

        // The flags turn on auto-refresh when the adapter changes and turn off smooth scrolling,
        // so a tab tap jumps straight to its page.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false){ tab, i ->
            when(i) {
                0->tab.setText(R.string.pilao_zhou)
                1->tab.setText(R.string.pilao_yue)
                2->tab.setText(R.string.pilao_nian)
            }
        }.attach()
        // The tab press ripple is made transparent.
        mBinding.tabLayout.tabRippleColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))
    }

    override fun initViews() {
        mBinding.mTopBar.setTitle(getString(R.string.youxiaohuodong))
        mBinding.mTopBar.setStatusBarColor(ContextCompat.getColor(context, R.color.transp))
        // The 300 ms Explode enter transition is reversed on back by finishAfterTransition.
        window.enterTransition = Explode().apply {
            duration = 300
        }
        initListener()
    }

    fun initListener() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack{
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickMenu() {
                PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
                    override fun onGranted() {
                        val menus = ArrayList<HomeTopDialog.MenuBean>()
                        menus.add(HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0))
                        menus.add(HomeTopDialog.MenuBean(getString(R.string.all_data), 0))
                        menus.add(HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                        val dialog = HomeTopDialog(context, menus){
                            when(it) {
                                0->{
                                    // The selected tab position is used directly as the fragment
                                    // index because tabs and pages share order.
                                    val fragment = fragments[mBinding.tabLayout.selectedTabPosition]
                                    val shareUri = ImageUtils.viewSaveToImage(mBinding.shareTabLayout, "valid_tab_${System.currentTimeMillis()}.jpg")
                                    fragment.share(shareUri)
                                }
                                1->HealthTotalActivity.startHealthTotalActivity(context, 10010)
                                2->{
                                    val mBundle = Bundle()
                                    mBundle.putInt("type", 10010)
                                    Navigator.start(context, HealthInfoActivity::class.java, mBundle)
                                }
                            }
                        }
                        dialog.showMenuDialog()
                    }

                    override fun onDenied() {
                        CommonTipDialog.showPermissionsTip(context, null)
                    }
                })
            }

            // Expand acts only on the fragment of the current tab.
            override fun onClickExpand() {
                val fragment = fragments[mBinding.tabLayout.selectedTabPosition]
                // It skips the calendar when that fragment is not yet attached to the activity.
                if(!fragment.isAdded) return
                fragment.showCalendarDialog()
            }
        })
    }
}
