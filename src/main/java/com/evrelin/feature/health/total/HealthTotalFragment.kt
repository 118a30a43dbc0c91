package com.evrelin.feature.health.total

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.utils.DateUtil
import com.evrelin.feature.health.adapter.HealthTotalAdapter
import com.evrelin.feature.health.bean.HealthTotalContentBean
import com.evrelin.feature.health.databinding.FragmentHealthTotalBinding
import com.evrelin.feature.health.viewmodel.HealthTotalViewModel

/**
 * One page of HealthTotalActivity: the records of one health type, grouped by month, newest first.
 *
 * A plain type (the "all data" page, e.g. 10001) lists the months that have records one year at a
 * time, loading the year before on pull-up (and, while a year is empty, up to three years back
 * on its own); tapping a month loads its days and expands it, and
 * tapping a day opens HealthTotalDetailActivity. A filter code (10012, 10013, 2000x) lists every
 * reading of that filter at once, each month already filled, with no detail page behind a row.
 */
class HealthTotalFragment : BaseFragment<HealthTotalViewModel, FragmentHealthTotalBinding>() {
    private var healthType = 10000

    /** Seconds: a time in the oldest year loaded so far. */
    private var loadedYear = System.currentTimeMillis() / 1000

    /** Years in a row found empty while looking back for records. */
    private var emptyYears = 0

    private lateinit var adapter: HealthTotalAdapter

    /** Filter pages show warning readings (high, low, by kind) rather than the records of a type. */
    private val isFilterPage: Boolean
        get() = healthType == 10012 || healthType == 10013 || healthType in 20001..20012

    override fun initData() {
        super.initData()
        healthType = arguments?.getInt(KEY_TYPE, 10000) ?: 10000
    }

    override fun initViews() {
        super.initViews()
        adapter = HealthTotalAdapter(!isFilterPage)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerview.adapter = adapter
        mBinding.smartRefreshLayout.setEnableRefresh(false)
        mBinding.smartRefreshLayout.setEnableLoadMore(!isFilterPage)
        mBinding.smartRefreshLayout.setOnLoadMoreListener { loadPreviousYear() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            if (item.isExpanded) {
                item.isExpanded = false
                adapter.notifyItemChanged(position)
            } else if (isFilterPage) {
                item.isExpanded = true
                adapter.notifyItemChanged(position)
            } else {
                mViewModel.requestStatistDetailLocalData(
                    mContext, position, healthType,
                    DateUtil.getFirstDayOfMonth(item.timeStamp), DateUtil.getEndDayOfMonth(item.timeStamp)
                )
            }
        }
        if (!isFilterPage) {
            adapter.setOnItemChildClickListener(object : HealthTotalAdapter.OnItemChildClickListener {
                override fun onItemClick(bean: HealthTotalContentBean) {
                    HealthTotalDetailActivity.startHealthTotalDetailActivity(
                        mContext, healthType, bean.timeStamp, bean.mac
                    )
                }
            })
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthStatistLivaData.observe(viewLifecycleOwner) { (type, isLoadMore, list) ->
            if (type != healthType) return@observe
            val months = list.sortedByDescending { it.timeStamp }
            if (isLoadMore) adapter.addData(months) else adapter.setList(months)
            if (months.isEmpty() && ++emptyYears < MAX_EMPTY_YEARS) {
                // A year without records: look one year further back before giving up.
                loadPreviousYear()
                return@observe
            }
            if (months.isEmpty()) {
                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                emptyYears = 0
                mBinding.smartRefreshLayout.finishLoadMore()
            }
            showEmpty(adapter.data.isEmpty())
        }
        mViewModel.healthStatistDetailLivaData.observe(viewLifecycleOwner) { (type, position, details) ->
            if (type != healthType || position !in adapter.data.indices) return@observe
            val item = adapter.data[position]
            item.detailList = details
            item.isExpanded = true
            adapter.notifyItemChanged(position)
        }
        mViewModel.healthWarnStatistLivaData.observe(viewLifecycleOwner) { list ->
            adapter.setList(list)
            showEmpty(list.isEmpty())
        }
    }

    override fun loadData() {
        super.loadData()
        if (isFilterPage) {
            mViewModel.requestHealthWarnData(mContext, healthType)
        } else {
            mViewModel.requestStatistLocalData(healthType, loadedYear, false)
        }
    }

    /** Loads the months of the year before the oldest one loaded so far. */
    private fun loadPreviousYear() {
        loadedYear = DateUtil.getFirstDayOfYear(loadedYear) - 1
        mViewModel.requestStatistLocalData(healthType, loadedYear, true)
    }

    private fun showEmpty(empty: Boolean) {
        mBinding.noDataLayout.visibility = if (empty) View.VISIBLE else View.GONE
        mBinding.recyclerview.visibility = if (empty) View.GONE else View.VISIBLE
    }

    companion object {
        private const val KEY_TYPE = "type"

        /** After this many empty years in a row the list stops looking further back. */
        private const val MAX_EMPTY_YEARS = 3

        /** A page for [type]: a health type code, or one of its filter codes. */
        fun newInstance(type: Int): HealthTotalFragment {
            val fragment = HealthTotalFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
