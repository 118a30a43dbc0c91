/*
 * Shows the app market's game list as a vertical list with an ad banner, fed by the shared
 * AppMarketViewModel. loadData requests list type 2 and banner ad 36, and addObserve's observers
 * fill the adapter and banner. Only the first category's apps are shown, and each new list makes a
 * hosting AppMarketActivity run queryState. refreshState sets each game's install status from
 * package name and installed version pairs.
 */
package com.evrelin.feature.device.appmarket.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.network.entity.opts.BannerAdModel
import com.evrelin.commonui.utils.BannerGlideImageLoader
import com.evrelin.commponent.Navigator
import com.evrelin.feature.device.appmarket.AppMarketUtils
import com.evrelin.feature.device.appmarket.AppMarketViewModel
import com.evrelin.feature.device.appmarket.activity.AppMarketActivity
import com.evrelin.feature.device.appmarket.adpater.AppMarketGameAdapter
import com.evrelin.feature.device.databinding.FragmentAppMarketGameBinding

class GameFragment : BaseFragment<AppMarketViewModel, FragmentAppMarketGameBinding>() {
    private val mAdapter = AppMarketGameAdapter()

    override fun initViews() {
        super.initViews()
        mBinding.rvGame.layoutManager = LinearLayoutManager(context)
        mBinding.rvGame.adapter = mAdapter
        // A row whose isInstall is 0 does not open the info page; any other row opens it with the
        // game's id.
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mAdapter.data[position]
            if (entity.isInstall == 0) return@setOnItemClickListener
            Navigator.start(mContext, "/devicePage/appMarketInfo", Bundle().apply {
                putLong("appId", entity.id)
            })
        }
    }

    override fun loadData() {
        super.loadData()
        // Results come back through the observers in addObserve.
        mViewModel.getAppList(2)
        mViewModel.getBannerAd(36)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.appListData.observe(this) {
            // An empty or null list leaves the current rows untouched; otherwise only the apps of
            // the first category are used.
            if (CollectionUtils.isEmpty(it)) return@observe
            mAdapter.setList(it[0].apps)
            if (mContext is AppMarketActivity) {
                (mContext as AppMarketActivity).queryState()
            }
        }
        mViewModel.adLiveData.observe(this) { data ->
            showBanner(data)
        }
    }

    /**
     * Null or empty ad data hides the banner card; otherwise the clicked position indexes data,
     * since URLs are added in the same order.
     */
    private fun showBanner(data: List<BannerAdModel>?) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBanner.visibility = View.GONE
            return
        }
        mBinding.cardBanner.visibility = View.VISIBLE
        val banners = ArrayList<String>()
        data?.forEach {
            banners.add(it.img)
        }
        mBinding.banner
            .setAdapter(BannerGlideImageLoader())
            .setDatas(banners)
            .setOnBannerListener { _, it ->
                val model = data!![it]
                Navigator.start(mContext, "/appPage/transfer", Bundle().apply {
                    putSerializable("model", model.jumpVo)
                })
            }
            .start()
    }


    fun refreshState(pkgList: List<Pair<String, Int>>) {
        // Every game is reset to -1 first so ones missing from pkgList lose any earlier state.
        mAdapter.data.forEach { it.isInstall = -1 }
        pkgList.forEach { pair ->
            val element = mAdapter.data.firstOrNull { it.packageName == pair.first }
            element?.let {
                // 2 when the market version is newer than the installed one, otherwise 1
                it.isInstall = if (AppMarketUtils.analyzerVersion(it.version) > pair.second) 2
                else 1
            }
        }
        // Any row may have changed, so the whole list is redrawn.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Banner auto-play runs only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        mBinding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        mBinding.banner.stop()
    }

}
