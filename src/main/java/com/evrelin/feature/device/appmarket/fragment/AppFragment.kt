/*
 * Shows the app market's categorized app list and an ad banner, both fed by the shared
 * AppMarketViewModel. loadData requests list type 1 and banner ad 35, and the observers from
 * addObserve put the results into the adapter and banner. Each new list makes a hosting
 * AppMarketActivity run queryState. refreshState marks install status from package name and
 * installed version pairs.
 */
package com.evrelin.feature.device.appmarket.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.network.entity.device.AppMarketEntity
import com.evrelin.common.network.entity.opts.BannerAdModel
import com.evrelin.commonui.utils.BannerGlideImageLoader
import com.evrelin.commponent.Navigator
import com.evrelin.feature.device.appmarket.AppMarketUtils
import com.evrelin.feature.device.appmarket.AppMarketViewModel
import com.evrelin.feature.device.appmarket.activity.AppMarketActivity
import com.evrelin.feature.device.appmarket.activity.AppMoreActivity
import com.evrelin.feature.device.appmarket.adpater.AppMarketAppAdapter
import com.evrelin.feature.device.databinding.FragmentAppMarketAppBinding

class AppFragment : BaseFragment<AppMarketViewModel, FragmentAppMarketAppBinding>() {
    private val mAdapter = AppMarketAppAdapter()

    override fun initViews() {
        super.initViews()
        mBinding.rvApp.adapter = mAdapter
        // An item click opens the app info route with its id, and a category's more click opens
        // AppMoreActivity with that label's id and name.
        mAdapter.callback = object : AppMarketAppAdapter.OnClickCallback {
            override fun onItemClick(id: Long) {
                Navigator.start(mContext, "/devicePage/appMarketInfo", Bundle().apply {
                    putLong("appId", id)
                })
            }

            override fun onItemMoreClick(labelId: Int, labelName: String) {
                Navigator.start(mContext, AppMoreActivity::class.java, Bundle().apply {
                    putInt("labelId", labelId)
                    putString("labelName", labelName)
                })
            }

        }
    }

    override fun loadData() {
        // Nothing is returned here; results arrive through the LiveData observers from addObserve.
        mViewModel.getAppList(1)
        mViewModel.getBannerAd(35)
    }

    override fun addObserve() {
        super.addObserve()
        // Each emission replaces all categories, and queryState runs only when the fragment's
        // context is AppMarketActivity.
        mViewModel.appListData.observe(this) {
            mAdapter.setList(it)
            if (mContext is AppMarketActivity) {
                (mContext as AppMarketActivity).queryState()
            }
        }
        mViewModel.adLiveData.observe(this) { data ->
            showBanner(data)
        }

    }

    private fun showBanner(data: List<BannerAdModel>?) {
        // Null or empty ad data hides the banner card and skips banner setup.
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBanner.visibility = View.GONE
            return
        }
        mBinding.cardBanner.visibility = View.VISIBLE
        // URLs keep the order of data, so the clicked banner position indexes the matching
        // BannerAdModel; data is non-null there since the empty case returned early.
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
        val list: MutableList<AppMarketEntity> = arrayListOf()
        // Apps of all categories are flattened, so an app listed under several categories is
        // updated in each.
        mAdapter.data.forEach { category ->
            list.addAll(category.apps)
        }
        // Resetting to -1 first clears apps absent from pkgList; for pair ("x.y", 5), an app x.y
        // whose version analyzes to 7 gets 2, one analyzing to 5 gets 1.
        list.forEach { it.isInstall = -1 }
        pkgList.forEach { pair ->
            list.forEach {
                if (it.packageName == pair.first) {
                    // 2 when the market version is newer than the installed one, otherwise 1
                    it.isInstall = if (AppMarketUtils.analyzerVersion(it.version) > pair.second) 2 else 1
                }
            }
        }
        // Any row may have changed, so the whole adapter is redrawn.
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
