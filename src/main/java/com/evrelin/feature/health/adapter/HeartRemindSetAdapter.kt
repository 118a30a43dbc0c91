/*
 * Lists strings with a single selected row, tracked by index and starting at the first row.
 */
package com.evrelin.feature.health.adapter

import com.evrelin.commonui.databinding.ItemDialogHeartRemindSetBinding
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder

class HeartRemindSetAdapter(data: List<String>) : BaseAdapter<String, ItemDialogHeartRemindSetBinding>(ItemDialogHeartRemindSetBinding::inflate, data) {

    private var selectIndex = 0

    override fun convert(
        holder: BaseViewHolder<ItemDialogHeartRemindSetBinding>,
        item: String
    ) {
        holder.binding.tvTextView.text = item
        // Because the index is matched against layoutPosition, an index outside the list marks no
        // row.
        holder.binding.ivSelect.isSelected = selectIndex == holder.layoutPosition
    }

    fun setSelect(index: Int) {
        this.selectIndex = index
        // Every row is rebound, so the old selection clears and the new one shows.
        notifyDataSetChanged()
    }

    fun getSelect(): Int {
        return selectIndex
    }

}
