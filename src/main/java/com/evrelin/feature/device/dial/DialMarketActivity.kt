/*
 * Shows the watch-face market as swipeable tabs: a market page, an album page on devices where
 * DeviceDao.isSupport(36) holds, and a "mine" page. initData stores the requested start page, and
 * initViews builds the fragment and title lists side by side, wires them to the pager and tab
 * strip, and then selects that start page. A device-state listener is registered in initViews and
 * removed in onDestroy; it closes the screen as soon as the device is reported as anything other
 * than connected.
 */
package com.evrelin.feature.device.dial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.DeviceDao
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ActivityDialMarketBinding
import com.evrelin.feature.device.dial.album.AlbumDialFragment
import com.evrelin.feature.device.dial.album.AlbumDialNewFragment

/**
 * 表盘市场
 */
class DialMarketActivity : BaseActivity<BaseViewModel, ActivityDialMarketBinding>() {

    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * Must stay index-aligned with mTitleList: the entry at position i is the page shown under tab
     * title i.
     */
    private var fragmentList = java.util.ArrayList<Fragment>()
    private var mTitleList: MutableList<String> = java.util.ArrayList<String>()
    /**
     * Read by setInitPage, so initData must have stored it before initViews runs.
     */
    private var initPage: String = ""

    override fun initData() {
        super.initData()
        intent.getStringExtra("initPage").let { initPage = it ?: "" }
    }

    private val mStateListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                // Any state other than connected closes the screen, not just a disconnect.
                if (code != DeviceState.STATE_CONNECTED) {
                    finish()
                }
            }
        }

    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack { onBackPressed() }
        ServiceManager.getDeviceService().registerListener(mStateListener, EventType.TYPE_DEVICE_STATE)
        // Clearing both lists first keeps them aligned if this method runs again.
        fragmentList.clear()
        mTitleList.clear()

        fragmentList.add(DialMarketFragment())
        mTitleList.add(getString(R.string.tip_21_0628_01))

        if (DeviceDao.isSupport(36)){
            // The album tab uses one of two fragment classes but keeps a single title, so the tab
            // count and title order do not change.
            if (DeviceDao.isSupport(136)) {
                fragmentList.add(AlbumDialNewFragment())
            } else {
                fragmentList.add(AlbumDialFragment())
            }
            mTitleList.add(getString(com.evrelin.commonui.R.string.tip81))
        }

        fragmentList.add(MyDialFragment())
        mTitleList.add(getString(com.evrelin.commonui.R.string.main_wode))

        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // With at most three tabs, a limit of 2 keeps every page alive whichever tab is selected.
        mBinding.mViewPager.offscreenPageLimit = 2
        mBinding.mViewPager.adapter = pagerAdapter
        mBinding.mSlidingTabLayout.setViewPager(mBinding.mViewPager, mTitleList.toTypedArray())
        setInitPage()
    }

    private fun setInitPage() {
        // indexOf returns -1 when no tab carries the looked-up title, as does an unknown initPage
        // value such as "".
        var index = when (initPage) {
            "custom" -> mTitleList.indexOf(getString(R.string.qinyou_zidingyi))
            "157" -> mTitleList.indexOf(getString(R.string.menu_wallpaper_title_short))
            "167" -> mTitleList.indexOf(getString(R.string.personal_ring))
            else -> -1
        }
        // Falls back to the first tab, so "xyz" or a missing tab title selects tab 0.
        if (index < 0) {
            index = 0
        }
        mBinding.mSlidingTabLayout.currentTab = index
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViews so the listener does not outlive the activity.
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
    }
}
