/*
 * Shows option strings with a selection mark, reading each row's state from a parallel list of 0/1
 * flags that setSelect supplies and clickSelect flips.
 */
package com.evrelin.feature.device.adapter

import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.databinding.ItemDialogHeartRemindSetBinding

import java.util.ArrayList

class ClockBottomAdapter(data: List<String>) : BaseAdapter<String, ItemDialogHeartRemindSetBinding>(
    ItemDialogHeartRemindSetBinding::inflate, data){

    private var selectIndexs: List<Int> = ArrayList()

    override fun convert(holder: BaseViewHolder<ItemDialogHeartRemindSetBinding>, item: String) {
        holder.binding.tvTextView.text = item
        // The flag list must be at least as long as the data, since it is indexed by the row's
        // layout position.
        holder.binding.ivSelect.isSelected = selectIndexs[holder.layoutPosition] == 1
    }

    fun setSelect(list: List<Int>) {
        selectIndexs = list
    }

    fun clickSelect(index: Int) {
        val intValue = selectIndexs[index]
        (selectIndexs as MutableList<Int>)[index] = if(intValue == 1) 0 else 1
        notifyDataSetChanged()
    }

    fun getSelect(): List<Int?> {
        return selectIndexs
    }

}
