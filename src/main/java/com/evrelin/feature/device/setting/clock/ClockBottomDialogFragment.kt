/*
 * Bottom dialog that lists the seven weekday names and lets the user toggle which days are
 * selected, starting from the selection passed in. OK hands the adapter's selection to the dialog
 * listener and closes. Cancel closes without reporting anything.
 */
package com.evrelin.feature.device.setting.clock

import android.os.Bundle
import android.view.View
import com.evrelin.common.base.BaseBottomDialogFragment
import com.evrelin.common.base.NoViewModel
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.feature.device.adapter.ClockBottomAdapter
import com.evrelin.feature.device.databinding.DialogBottomClockBinding

class ClockBottomDialogFragment : BaseBottomDialogFragment<NoViewModel, DialogBottomClockBinding> {
    /**
     * The no-argument constructor is the one the framework uses when it recreates the fragment,
     * and in that case the dialog starts with no days selected.
     */
    constructor() {
        select = ArrayList()
    }

    var select: List<Int?>

    constructor(select: MutableList<Int?>) {
        this.select = select
    }

    private lateinit var mAdapter: ClockBottomAdapter
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val list = ArrayList<String>()
        // Days 1 through 7 each give one label, so the adapter always holds seven rows.
        for (i in 1..7) {
            val weekStr = CommonUtil.getWeekStr(i, context)
            list.add(weekStr)
        }
        mAdapter = ClockBottomAdapter(list)
        mAdapter.setSelect(select as List<Int>)
        mBinding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.clickSelect(position)
        }

        mBinding.btnCancel.setOnClickListener { v: View? -> dismissAllowingStateLoss() }
        mBinding.btnOk.setOnClickListener {
            val result = mAdapter.getSelect()
            mDialogListener?.onConfirmClickListener(result)
            dismissAllowingStateLoss()
        }
    }


}
