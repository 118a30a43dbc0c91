/*
 * Shows a paged, three-column grid of dials for one category, or the free-dial list when the type
 * extra is "-10". initData reads the title, type and mac extras and attaches the adapter;
 * initViews then loads page 1 and wires up pull-to-refresh, load-more and item clicks. Both
 * ViewModel lists go to showData, which ends any refresh or load-more in progress and then shows
 * either the empty image or the delivered models. A RESULT_OK from the detail page restarts
 * loading from page 1.
 */
package com.evrelin.feature.device.dial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.network.entity.device.DialModel
import com.evrelin.common.storage.FreeDeviceDao
import com.evrelin.feature.device.adapter.dial.DialMoreListAdapter
import com.evrelin.feature.device.databinding.ActivityDialMoreListLayoutBinding
import com.evrelin.feature.device.viewModel.DialMarketViewModel

/**
 * 表盘更多
 */
class DialMoreListActivity : BaseActivity<DialMarketViewModel, ActivityDialMoreListLayoutBinding>() {

    private var title: String? = null
    private var type: String? = null
    private var mac: String? = null
    /**
     * 1-based page index: refresh sets it to 1, load-more increments it, and an empty result
     * resets it to 1.
     */
    private var pageNum = 1
    private var adapter: DialMoreListAdapter = DialMoreListAdapter()

    private var resultLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reloads as a refresh starting again from the first page.
                pageNum = 1
                // Also covers the case where the detail page returns while a later page is loaded.
                loadData(true)
            }
        }

    override fun initViews() {
        mBinding.mTopBar.setTitle(title)
        loadData(true)
        initListener()
    }

    override fun initData() {
        title = intent.getStringExtra("title")
        type = intent.getStringExtra("type")
        mac = intent.getStringExtra("mac")
        // Set up here rather than in initViews, so the adapter is attached before the first load.
        mBinding.mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        mBinding.mRecyclerView.adapter = adapter
    }

    private fun initListener() {
        mBinding.mTopBar.setCallBack { onBackPressed() }
        mBinding.mPullToRefreshLayout.setRefreshListener(object : BaseRefreshListener {
            override fun refresh() {
                pageNum = 1
                loadData(true)
            }

            override fun loadMore() {
                // The page is advanced before the request, so a load-more from page 1 asks for
                // page 2.
                pageNum++
                loadData(false)
            }
        })
        adapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.data[position] as DialModel
            val bundle = Bundle()
            bundle.putString("id", model.id.toString())
            // The activity's own mac extra is forwarded, not the device service's current mac.
            bundle.putString("mac", mac)

            val intent = Intent(context, DialInfoDetailActivity::class.java)
            intent.putExtras(bundle)
            resultLaunch.launch(intent)
        }
    }

    fun loadData(isRefresh: Boolean) {
        // The literal "-10" selects the free list. Any other value takes the type path, where the
        // !! throws if the type extra was missing.
        if ("-10" == type) {
            mViewModel.getFreeList(isRefresh, pageNum)
        } else {
            mViewModel.getTypeList(isRefresh, type!!, pageNum)
        }
    }

    /**
     * Both sources share showData, so a result from either one updates the same grid and the same
     * paging state.
     */
    override fun addObserve() {
        mViewModel.freeList.observe(this) { models ->
            showData(models)
        }

        mViewModel.typeData.observe(this) { models ->
            showData(models)
        }
    }

    private fun showData(models: List<DialModel>) {
        // Both are called, so whichever gesture started the load is ended whatever the result.
        mBinding.mPullToRefreshLayout.finishRefresh()
        mBinding.mPullToRefreshLayout.finishLoadMore()
        if (CollectionUtils.isEmpty(models)) {
            mBinding.ivEmptyData.visibility = View.VISIBLE
            // An empty page resets pageNum to 1; an empty first page also clears the adapter.
            if (pageNum == 1) {
                adapter.setNewInstance(mutableListOf())
            }
            pageNum = 1
        } else {
            mBinding.ivEmptyData.visibility = View.GONE
            // The !! throws if the mac extra was missing. The free check is done once per
            // delivered list.
            val isSupportFree = FreeDeviceDao.isFreeDial(mac!!)
            for (model in models) {
                if (isSupportFree) {
                    model.type = 1
                }
                // Each model takes this screen's mac, whether or not it is a free dial.
                model.mac = mac
            }
            // The adapter shows exactly the list just delivered; on load-more, that is whatever
            // the ViewModel emits for the new page.
            adapter.setNewInstance(models.toMutableList())
        }
    }
}
