/*
 * Shows four StepNormalFragment pages in a ViewPager2 with matching tabs, and swiping is turned
 * off so that pages change only through the tabs. initData builds the fragments array once and
 * reuses any fragment the fragment manager already holds under tags f0..f3; otherwise it creates a
 * new one with the page index. The adapter and the title-bar actions all index into this array,
 * the actions by the selected tab. The expand action opens the current fragment's calendar dialog.
 * The menu action first checks file permission, then offers a share entry on the first tab only,
 * plus an explanation entry that opens HealthInfoActivity.
 */
package com.evrelin.feature.health.step

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.CommonTipDialog
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commonui.utils.ViewUtils
import com.evrelin.commponent.Navigator
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityStepBinding
import com.evrelin.feature.health.info.HealthInfoActivity
import com.evrelin.feature.health.viewmodel.HealthBaseViewModel

class StepActivity : BaseActivity<HealthBaseViewModel, ActivityStepBinding>() {
    /**
     * This is indexed by page position and is lateinit, so reading it before initData assigns it
     * throws.
     */
    lateinit var fragments: Array<StepNormalFragment>

    override fun initData() {
        fragments = Array(4) { (supportFragmentManager.findFragmentByTag("f$it") as? StepNormalFragment) ?: StepNormalFragment.newInstance(it) }
        // A limit of 4 keeps all four pages alive, so the fragment views stay created while other
        // tabs are shown.
        mBinding.viewPage.offscreenPageLimit = 4
        mBinding.viewPage.isUserInputEnabled = false
        mBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        val activity = this
        // The flags turn automatic refresh on and smooth scrolling off, so a tab click jumps to
        // its page without animation.
        val mediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false) { tab, position ->
            if (position == 0) {
                tab.setText(R.string.pilao_ri)
            } else if (position == 1) {
                tab.setText(R.string.pilao_zhou)
            } else if (position == 2) {
                tab.setText(R.string.pilao_yue)
            } else if (position == 3) {
                tab.setText(R.string.pilao_nian)
            }
        }
        mediator.attach()
        // A transparent ripple color removes the press highlight from the tabs.
        mBinding.tabLayout.tabRippleColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))
        // On every layout pass, the current page's fragment view, which is null before that
        // fragment creates it, is passed with the pager to ViewUtils.updatePagerHeightForChild.
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            ViewUtils.updatePagerHeightForChild(activity.fragments[activity.mBinding.viewPage.currentItem].view, activity.mBinding.viewPage)
        }

    }

    override fun initViews() {
        initListener()
    }

    protected fun initListener() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickMenu() {
                share()
            }

            override fun onClickExpand() {
                val fragment = fragments[mBinding.tabLayout.selectedTabPosition]
                // The check skips a fragment that is not yet attached to the activity, so the
                // dialog is never shown from a detached fragment.
                if (!fragment.isAdded) {
                    return
                }
                fragment.showCalendarDialog()
            }
        })
    }


    private fun share() {
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val menus = ArrayList<HomeTopDialog.MenuBean>()
                // The share entry is added only on the first tab, so the menu has two entries
                // there and one on the other tabs.
                if (mBinding.tabLayout.selectedTabPosition == 0) {
                    menus.add(HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0))
                }
                menus.add(HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                val activity = this@StepActivity
                val homeTopDialog = HomeTopDialog(context, menus) { position ->
                    if (position == 0 && menus.size > 1) {
                        fragments[activity.mBinding.tabLayout.selectedTabPosition].share()
                    } else if (position == menus.size - 1) {
                        val bundleInfo = Bundle()
                        // The type value 10000 is handed to HealthInfoActivity as is.
                        bundleInfo.putInt("type", 10000)
                        Navigator.start(activity.context, HealthInfoActivity::class.java, bundleInfo)
                    }
                }
                homeTopDialog.showMenuDialog()
            }

            override fun onDenied() {
                // If permission is denied, the common permission tip is shown with a null second
                // argument.
                CommonTipDialog.showPermissionsTip(context, null)
            }
        })
    }


}
