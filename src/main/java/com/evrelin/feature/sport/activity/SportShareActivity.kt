/*
 * Share screen for a finished workout: it loads the workout from CacheManager, then shows one tab
 * per share style in a ViewPager2 that cannot be swiped. The tabs are track map (only when the
 * workout has location points), long image, then card. fragmentList, titleList and shareViews are
 * filled in the same order, so the selected tab position picks the matching fragment as the
 * ShareView. The title bar's menu button triggers the share.
 */
package com.evrelin.feature.sport.activity

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.CacheManager
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.ShareView
import com.evrelin.commponent.module.data.SportData
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ActivitySportShareBinding
import com.evrelin.feature.sport.framgent.SportShareCardFragment
import com.evrelin.feature.sport.framgent.SportShareLongFragment
import com.evrelin.feature.sport.framgent.SportShareTrailFragment

class SportShareActivity : BaseActivity<BaseViewModel, ActivitySportShareBinding>() {

    lateinit var sportData:SportData
    var mapHeight = 0
    val shareViews = ArrayList<ShareView>()

    override fun initData() {
        super.initData()
        val tempData = CacheManager.getData("CACHE_SPORT_DATA",SportData::class.java)
        // This throws if nothing is cached under this key, so the SportData must be stored before
        // this screen starts.
        sportData = tempData!!
        // Passed on to the track and long fragments; it is 0 when the extra is missing.
        mapHeight = intent.getIntExtra("mapHeight", 0)
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // Repeat taps on the title bar within 500 ms are ignored.
                if(!DebouncingUtils.isValid(mBinding.titleBar,500)){
                    return
                }
                val position = mBinding.tabLayout.selectedTabPosition
                // The tab position indexes shareViews directly. With no location points there is
                // no track tab, so position 0 is the long image and position 1 is the card.
                shareViews[position].share()
            }

        })
        val displayTraceMap = CollectionUtils.isNotEmpty(sportData.mLocationList)
        mBinding.titleBar.tvMenu.text = getString(R.string.sport_generate_preview)
        mBinding.titleBar.tvMenu.setTextColor(ContextCompat.getColor(context, R.color.color_primary))
        mBinding.titleBar.tvMenu.textSize = 14F

        val fragmentList = ArrayList<Fragment>()
        val titleList: MutableList<String> = ArrayList()
        if (displayTraceMap) {
            val trailFragment = SportShareTrailFragment()
            trailFragment.mapHeight = mapHeight
            trailFragment.sportData = sportData
            fragmentList.add(trailFragment)
            titleList.add(getString(R.string.sport_track))
            shareViews.add(trailFragment)
        }
        //长图
        titleList.add(getString(R.string.sport_data_long_graph))
        titleList.add(getString(R.string.sport_card))
        val longFragment = SportShareLongFragment()
        longFragment.sportData = sportData
        longFragment.mapHeight = mapHeight
        fragmentList.add(longFragment)
        shareViews.add(longFragment)
        val cardFragment = SportShareCardFragment()
        cardFragment.sportData = sportData
        fragmentList.add(cardFragment)
        shareViews.add(cardFragment)
        // There are at most three pages, so a limit of 3 keeps every page alive. Swiping is off,
        // so pages change only through the tabs.
        mBinding.viewPage.offscreenPageLimit = 3
        mBinding.viewPage.isUserInputEnabled = false
        mBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragmentList.size
            override fun createFragment(position: Int) = fragmentList[position]
        }

        // Tab titles come from titleList by position. The last two arguments refresh the tabs when
        // the adapter changes and switch pages without smooth scrolling.
        val tabLayoutMediator = TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPage,
            true,
            false
        ) { tab, position -> tab.text = titleList[position] }
        tabLayoutMediator.attach()


    }
}
