/*
 * Hosts an app market screen with two pages, an app list and a game list, under a tab strip. While
 * it lives, the activity listens to the device service for connection state and installed package
 * names. Losing the connection opens the main page and closes this screen. Each non-empty package
 * list is parsed and pushed to both pages, and queryState sends an installed-app request through
 * the same service.
 */
package com.evrelin.feature.device.appmarket.activity

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.feature.device.R
import com.evrelin.feature.device.appmarket.AppMarketUtils
import com.evrelin.feature.device.appmarket.AppMarketViewModel
import com.evrelin.feature.device.appmarket.fragment.AppFragment
import com.evrelin.feature.device.appmarket.fragment.GameFragment
import com.evrelin.feature.device.appmarket.order.AppMarketOrder
import com.evrelin.feature.device.databinding.ActivityAppMarketBinding

/**
 *@function：应用市场页面
 */
class AppMarketActivity : BaseActivity<AppMarketViewModel, ActivityAppMarketBinding>() {

    /**
     * Index 0 must stay the AppFragment and index 1 the GameFragment, matching the tab titles and
     * the casts in the callback.
     */
    private val fragments = mutableListOf<Fragment>(
        AppFragment(),
        GameFragment()
    )

    override fun initViews() {
        super.initViews()
        // The listener is registered here and removed in onDestroy, so events reach this screen
        // only while it is alive.
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE, EventType.TYPE_APP_PACKAGE_NAME)
        mBinding.titleBar.setCallBack { onBackPressed() }
        val tabs = mutableListOf<String>()
        tabs.add(getString(R.string.dial_market_store))
        tabs.add(getString(R.string.dial_market_games))
        // Keeps both pages retained, so neither page is destroyed while the other is shown.
        mBinding.viewPage.offscreenPageLimit = 2
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // On recreation the fragment manager may return an existing fragment instead of
                // the one from getItem. Storing it back keeps the list pointing at the instances
                // on screen, so refreshState reaches them.
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }
        }
        mBinding.tabLayout.setViewPager(mBinding.viewPage, tabs.toTypedArray())
        mBinding.tabLayout.currentTab = 0
    }

    fun queryState() {
        ServiceManager.getDeviceService().sendData(AppMarketOrder.getInstallApp())
    }


    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mCallback)
    }

    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type === EventType.TYPE_DEVICE_STATE) {
                if (code != DeviceState.STATE_CONNECTED) {
                    Navigator.start(context, "/appPage/main")
                    finish()
                }
            } else if (type === EventType.TYPE_APP_PACKAGE_NAME) {
                val appState = data as List<String>
                // An empty list returns early and leaves both pages with their previous state.
                if (CollectionUtils.isEmpty(appState)) {
                    return
                }
                // analyzerPkg turns each package string into one entry, so the result keeps the
                // input's size and order.
                val installedApps = appState.map { pk ->
                    AppMarketUtils.analyzerPkg(pk)
                }
                (fragments[0] as AppFragment).refreshState(installedApps)
                (fragments[1] as GameFragment).refreshState(installedApps)
            }
        }
    }
}
