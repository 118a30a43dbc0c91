/*
 * Shows the apps of one market label in a three-column grid and marks each with its install state
 * on the connected device. initViews registers mCallback for package-name events, wires the
 * adapter and its click-through to the app info page, and then asks the device for its installed
 * apps. initData reads labelId and asks the view model for the label's list, which addObserve puts
 * into the adapter. refreshState, driven by the device event, sets each entry's isInstall, and
 * onDestroy removes the listener.
 */
package com.evrelin.feature.device.appmarket.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.feature.device.appmarket.AppMarketUtils
import com.evrelin.feature.device.appmarket.AppMarketViewModel
import com.evrelin.feature.device.appmarket.adpater.AppMarketItemAdapter
import com.evrelin.feature.device.appmarket.order.AppMarketOrder
import com.evrelin.feature.device.databinding.FragmentAppMoreBinding

class AppMoreActivity : BaseActivity<AppMarketViewModel, FragmentAppMoreBinding>() {

    val mAdapter = AppMarketItemAdapter()
    /**
     * Holds -1 until initData reads the extra; -1 also stands for a missing label and closes the
     * screen.
     */
    private var mLabelId = -1

    private val mCallback: OnEventListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type === EventType.TYPE_APP_PACKAGE_NAME) {
                // Each string from the device is parsed by AppMarketUtils.analyzerPkg into a pair
                // of package name and version number, which refreshState compares.
                val pkgList: List<String> = data as List<String>
                // An empty list returns early, so entries keep the marks they already had.
                if (CollectionUtils.isEmpty(pkgList))
                    return
                refreshState(pkgList.map { AppMarketUtils.analyzerPkg(it) })
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // The listener is registered before the request sent at the end of this method, so that a
        // reply to it can reach mCallback.
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_APP_PACKAGE_NAME)
        mBinding.titleBar.tvTitle.text = intent.getStringExtra("labelName")
        mBinding.titleBar.setCallBack { onBackPressed() }
        mBinding.rvApp.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvApp.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!DebouncingUtils.isValid("setOnItemClickListener", 500)) {
                return@setOnItemClickListener
            }
            val bundle = Bundle()
            bundle.putLong("appId", mAdapter.data.get(position).id)
            Navigator.start(context, "/devicePage/appMarketInfo", bundle)
        }
        ServiceManager.getDeviceService().sendData(AppMarketOrder.getInstallApp())
    }

    override fun initData() {
        super.initData()
        mLabelId = intent.getIntExtra("labelId", -1)
        // getIntExtra returns -1 when the extra is absent, so the screen is closed without loading
        // anything.
        if (mLabelId == -1) {
            LogUtils.i(TAG, "mLabelId invalid")
            finish()
            return
        }
        // The result arrives through appListLabelData, which is observed in addObserve.
        mViewModel.getAppListLabelMore(1, mLabelId)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.appListLabelData.observe(this) {
            if (CollectionUtils.isEmpty(it)) {
                LogUtils.i(TAG, "moreList isEmpty")
                return@observe
            }
            // Only the first category in the result is shown, and its apps replace the adapter's
            // list.
            mAdapter.setList(it[0].apps)
        }
    }

    /**
     * Every entry is first marked -1, then each installed pair is matched by package name. If
     * analyzerVersion gives 5 for the market version and the device reports 4, the entry gets 2.
     * If it gives 4 or less, the entry gets 1. Entries with no match stay -1. Only the entries
     * present in the adapter at that moment are marked.
     */
    fun refreshState(pkgList: List<Pair<String, Int>>) {
        for (appMarketEntity in mAdapter.data) {
            appMarketEntity.isInstall = -1
        }
        for (pair in pkgList) {
            for (adapterEntity in mAdapter.data) {
                if (adapterEntity.packageName.equals(pair.first)) {
                    // 2 when the market version is newer than the installed one
                    adapterEntity.isInstall = if (AppMarketUtils.analyzerVersion(adapterEntity.version) > pair.second) 2 else 1
                }
            }
        }
        // A full refresh is used because any row's state may have changed.
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mCallback)
    }
}
