/*
 * Shows a pull-to-refresh, paged list of sport statistics for one sport category, and lets the
 * user switch to another category through a dialog. initData turns the launching "type" extra into
 * a category id, and initViews wires up the views. loadData or a refresh asks for the first page,
 * and load-more asks for the next. The statistics observer replaces or appends rows according to
 * the pair's boolean. A month row expands at once when its data is already there. Otherwise a
 * history request is sent, and the tapped row waits in pendingHistoryRows until the response with
 * its position arrives.
 */
package com.evrelin.feature.sport.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.network.entity.sport.SportTypeModel
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.adapter.SportListTitleAdapter
import com.evrelin.feature.sport.bean.SportMultiItemEntity
import com.evrelin.feature.sport.databinding.ActivitySportListBinding
import com.evrelin.feature.sport.dialog.SelectSportTypeDialog
import com.evrelin.feature.sport.viewmodel.SportListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SportListActivity : BaseActivity<SportListViewModel, ActivitySportListBinding>() {


    /**
     * Holds a category id, not the raw extra. It is compared with each dialog entry's categoryId,
     * and it is passed with every statistics and history request.
     */
    var selectCategoryType: Int = 0

    /**
     * Keyed by the adapter position at request time. The value is the row object itself, so the
     * response can be matched by identity. A second tap on the same position before a response
     * arrives overwrites the entry.
     */
    private val pendingHistoryRows = mutableMapOf<Int, SportMultiItemEntity>()

    override fun initData() {
        super.initData()
        // A missing extras bundle or "type" key becomes 0 before it is converted.
        selectCategoryType = SportTypeHelp.getSportCategoryID(intent.extras?.getInt("type") ?: 0)
        mBinding.title.text = getString(SportTypeHelp.getCategoryIDName(selectCategoryType))
    }

    override fun initViews() {
        super.initViews()


        mBinding.tabLayout.setPadding(0, UIHelper.getStatusBarHeight(), 0, 0)
        mBinding.backImg.setOnClickListener {
            finish()
        }


        //recyclerView
        mTitleAdapter.setSelectSportType(selectCategoryType)
        mBinding.recyclerView.adapter = mTitleAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)


        mBinding.title.setOnClickListener {
            selectSportType()
        }

        mBinding.typeSelectIv.setOnClickListener {
            selectSportType()
        }

        // Partial updates use the "expand_type" and "expand_data" payloads, so the adapter can
        // rebind only the changed part of a row.
        mTitleAdapter.setOnItemChildClickListener { _, view, position ->
            val data = mTitleAdapter.data[position]
            when (view.id) {
                R.id.fold_layout -> {//类型展开/收起
                    data.data.isTypeExpanded = !data.data.isTypeExpanded
                    mTitleAdapter.notifyItemChanged(position, "expand_type")
                }

                R.id.month_layout -> {//月份展开/收起
                    // A row that is already expanded, or that already holds months, only toggles
                    // locally. Only a collapsed row with an empty dataList goes to the network,
                    // and it is expanded later in the history observer.
                    if (data.data.isExpanded || data.data.dataList.isNotEmpty()) {
                        data.data.isExpanded = !data.data.isExpanded
                        mTitleAdapter.notifyItemChanged(position, "expand_data")
                    } else {
                        pendingHistoryRows[position] = data
                        // The position travels with the request and comes back as the response's
                        // first value, which is the key into pendingHistoryRows.
                        mViewModel.requestHistoryList(selectCategoryType,mTitleAdapter.data[position].data.dayNo,position)
                    }
                }
            }
        }


        //refreshLayout
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                mViewModel.requestNetWorkStatistics(true, selectCategoryType)

            }

        })

    }

    override fun loadData() {
        super.loadData()
        mViewModel.requestNetWorkStatistics(false, selectCategoryType)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.sportStatisticsLiveData.observe(this) {
            // Whichever indicator is running is stopped, so both the refresh and the load-more
            // paths end on any result.
            if (mBinding.smartRefreshLayout.isRefreshing) {
                mBinding.smartRefreshLayout.finishRefresh()
            }
            if (mBinding.smartRefreshLayout.isLoading) {
                mBinding.smartRefreshLayout.finishLoadMore()
            }

            if (it.first) {//加载更多
                mTitleAdapter.addData(it.second)
            } else {
                mTitleAdapter.setList(it.second)
                // The list shows only for more than one row. For example, a result with 1 row
                // shows noDataLayout, and a result with 2 rows shows the list.
                if (it.second.size > 1) {
                    mBinding.noDataLayout.visibility = View.GONE
                    mBinding.smartRefreshLayout.visibility = View.VISIBLE
                } else {
                    mBinding.noDataLayout.visibility = View.VISIBLE
                    mBinding.smartRefreshLayout.visibility = View.GONE
                }

            }
        }


        // This emits after requestSportTypeList and opens the dialog. Later taps reuse the stored
        // value through selectSportType.
        mViewModel.sportTypeListLiveData.observe(this){
            showTypeDialog(it)
        }

        mViewModel.sportHistoryListLiveData.observe(this){
            try {
                // The row captured when the request was sent is looked up again. If the list has
                // been replaced since, the row is gone and the response is dropped silently.
                val item = pendingHistoryRows.remove(it.first) ?: return@observe
                // Identity comparison finds the row's current index even if rows before it have
                // changed since the request.
                val index = mTitleAdapter.data.indexOfFirst { row -> row === item }
                if (index < 0) return@observe
                item.data.isExpanded = !item.data.isExpanded
                item.data.dataList = it.second
                mTitleAdapter.notifyItemChanged(index, "expand_data")
            }catch (_:Exception){}

        }
    }


    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(context)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }





    /*
    adapter
    * */
    private val mTitleAdapter: SportListTitleAdapter by lazy {
        SportListTitleAdapter()
    }


    /*
     select sport
    * */
    private fun selectSportType() {
        // Once loaded, the type list is read from the LiveData instead of being requested again.
        val list = mViewModel.sportTypeListLiveData.value
        if (list != null) {
            showTypeDialog(list)
        } else {
            mViewModel.requestSportTypeList()
        }
    }

    private fun showTypeDialog(list: List<SportTypeModel>) {
        val dialog = SelectSportTypeDialog(context, list.toMutableList(), object : SelectSportTypeDialog.OnDialogSelectCallBack {
            override fun onItemClick(position: Int) {

                // Choosing the current category closes the selection without reloading.
                if (list[position].categoryId == selectCategoryType) {
                    return
                }
                selectCategoryType = list[position].categoryId
                mTitleAdapter.setSelectSportType(selectCategoryType)
                // The size is read before clear() because the removal notification needs the old
                // count.
                val size = mTitleAdapter.data.size
                mTitleAdapter.data.clear()
                mTitleAdapter.notifyItemRangeRemoved(0,size)
                mTitleAdapter.notifyItemRangeChanged(0,size)
                mBinding.title.text = getString(SportTypeHelp.getCategoryIDName(selectCategoryType))
                // Requests page one for the new category. The cleared adapter stays empty until
                // the statistics observer sets the new list.
                loadData()

            }
        })


        dialog.setOnDismissListener {
            // Resets the arrow that was flipped when the dialog opened.
            mBinding.typeSelectIv.setImageResource(R.drawable.ic_dropdown)
        }
        dialog.show()
        mBinding.typeSelectIv.setImageResource(R.drawable.ic_dropup)
    }


}
