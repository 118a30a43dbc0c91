/*
 * A bottom sheet that lists high or low heart-rate options so the user can pick one threshold. It
 * is built with from (0 for high, anything else for low) and the currently stored value. initViews
 * turns that value into a list index, the adapter tracks the selection, and OK passes the selected
 * index to mDialogListener before closing.
 */
package com.evrelin.feature.health.heart

import android.os.Bundle
import com.evrelin.common.base.BaseBottomDialogFragment
import com.evrelin.common.base.NoViewModel
import com.evrelin.commonui.databinding.DialogHeartRemindSetBinding
import com.evrelin.feature.health.R
import com.evrelin.feature.health.adapter.HeartRemindSetAdapter

class HeartRemindSetDialogFragment(
    val from: Int,
    var select: Int = 0
) : BaseBottomDialogFragment<NoViewModel, DialogHeartRemindSetBinding>() {
    private lateinit var arr: Array<String>

    lateinit var mAdapter: HeartRemindSetAdapter

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        mBinding.tvHrWarRemind.setText(if (from == 0) { R.string.device_tip_06 } else { R.string.device_tip_08 })
        arr = if (from == 0) resources.getStringArray(R.array.heart_remind_high) else resources.getStringArray(R.array.heart_remind_low)
        mAdapter = HeartRemindSetAdapter(arr.toMutableList())

        // select comes in as a stored value, not an index. Values of 0 or below skip the lookup
        // and go to setSelect unchanged.
        if (select > 0) {
            select = getSelectIndex(select, arr)
        }
        mAdapter.setSelect(select)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> mAdapter.setSelect(position) }
        mBinding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.btnOk.setOnClickListener {
            val select = mAdapter.getSelect()
            // Passes the position, not the value; the caller turns it into a value through its own
            // value array.
            mDialogListener?.onConfirmClickListener(select)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns the index of the first label whose text contains the value's digits; for example,
     * 100 matches the first string containing "100". If nothing matches, it returns 0.
     */
    private fun getSelectIndex(value: Int, arr: Array<String>) : Int {
        var index = 0
        for (s in arr) {
            if (s.contains(value.toString())) {
                return index
            } else {
                index += 1
            }
        }
        return 0
    }
}
