/*
 * Renders alarm entries as rows with a zero-padded time, the tip followed by a repeat summary, and
 * an on/off switch. Row taps and switch changes go to the one callback set through setCallBack,
 * and both are ignored while none is set.
 */
package com.evrelin.feature.device.adapter

import com.evrelin.common.temp.model.ClockModel
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ItemClockBinding

class ClockAdapter : BaseAdapter<ClockModel, ItemClockBinding>(ItemClockBinding::inflate) {


    private var callBack: OnClockAdapterCallBack? = null

    fun setCallBack(listener: OnClockAdapterCallBack) {
        callBack = listener
    }

    override fun convert(viewHolder: BaseViewHolder<ItemClockBinding>, clockModel: ClockModel) {
        val tvTime = viewHolder.binding.tvTime
        // %02d pads hours and minutes to two digits, so 7 and 5 display as 07:05.
        tvTime.text =
            String.format("%02d:%02d", clockModel.hour, clockModel.min) //是小时是一位数时就没有前导零了，需要强制显示

        val builder = StringBuilder()
        builder.append(clockModel.tip)
        builder.append(" ")

        val repeat = clockModel.repeat
        // The repeat string must hold at least one character, because cs[0] is read before
        // anything else.
        val cs = repeat.toCharArray()
        //若重复位首位是1，说明是仅此一次
        if (cs[0] == '1') {
            builder.append(context.getString(R.string.device_tip_1049))
        } else {
            // Flags are read from the last character backwards, so for repeat "0000011" the last
            // two characters give day numbers 1 and 2 to getWeekStr.
            for ((index, c) in cs.reversed().withIndex()) {
                val i = index + 1
                if (c == '1' && index <= 7) {
                    builder.append(CommonUtil.getWeekStr(i, context!!))
                }
            }
        }
        viewHolder.binding.tvTip.text = builder.toString()
        // Clearing the listener first stops setting isChecked from firing the listener left by the
        // item this recycled row showed before.
        viewHolder.binding.mSwitch.setOnCheckedChangeListener(null)
        viewHolder.binding.mSwitch.isChecked = clockModel.isOpen
        viewHolder.binding.root.setOnClickListener {
            if (callBack != null) {
                // The position is looked up when the click happens, so it stays correct after
                // items are inserted or removed.
                callBack!!.onClickItem(getItemPosition(clockModel), clockModel)
            }
        }
        viewHolder.binding.mSwitch.setOnCheckedChangeListener { buttonView, isChecked ->

            if (callBack != null) {
                callBack!!.onChangeSwitch(clockModel)
            }
        }
    }

    interface OnClockAdapterCallBack {
        fun onClickItem(position: Int, clockModel: ClockModel?)
        fun onChangeSwitch(clockModel: ClockModel?)
    }
}
