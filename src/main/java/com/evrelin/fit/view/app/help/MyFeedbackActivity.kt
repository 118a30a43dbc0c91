package com.evrelin.fit.view.app.help

import android.view.View
import com.evrelin.common.base.BaseActivity
import com.evrelin.fit.databinding.ActivityMyFeedbackBinding

/**
 * The feedback the user has sent and the replies, 10 a page: the first page loads on opening; the
 * "more" row shows while the last page came full and loads the next one.
 */
class MyFeedbackActivity : BaseActivity<MyFeedbackViewModel, ActivityMyFeedbackBinding>() {

    private val adapter = MyFeedbackAdapter()
    private var page = 1

    override fun initViews() {
        mBinding.recyclerView.adapter = adapter
        mBinding.mTopBar.setCallBack { finish() }
        mBinding.tvMore.setOnClickListener {
            page++
            mViewModel.getHistoryFeedback(page)
        }
    }

    override fun addObserve() {
        mViewModel.feedBackListData.observe(this) {
            if (page == 1) adapter.setList(it) else adapter.addData(it)
            mBinding.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            mBinding.tvMore.visibility = if (it.size >= PAGE_SIZE) View.VISIBLE else View.GONE
        }
    }

    override fun loadData() {
        mViewModel.getHistoryFeedback(page)
    }

    companion object {
        /** The page size MyFeedbackViewModel asks for. */
        private const val PAGE_SIZE = 10
    }
}
