/*
 * Shows a grid of selectable items, each with a background image, a check mark and an optional
 * label. Tapping a row makes it the only checked item. Callers read the choice back through
 * getSelect or getSelectPosition.
 */
package com.evrelin.feature.sport.adapter

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.sport.bean.CustomItem
import com.evrelin.feature.sport.databinding.ItemTrailCustomBinding

class CustomAdapter : BaseAdapter<CustomItem, ItemTrailCustomBinding>(ItemTrailCustomBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemTrailCustomBinding>, item: CustomItem) {
        val binding = holder.binding

        // A non-empty URL takes precedence, and the drawable resource id is used only when it is
        // empty.
        if (!TextUtils.isEmpty(item.imgUrl)) {
            Glide.with(context).load(item.imgUrl).into(binding.ivBg)
        } else {
            Glide.with(context).load(item.imgResId).into(binding.ivBg)
        }

        binding.ivCheck.visibility = if (item.isCheck) View.VISIBLE else View.GONE


        // Reset first because rows are recycled; otherwise a label from an earlier item could stay
        // visible.
        binding.tvLabel.visibility = View.GONE
        if (!TextUtils.isEmpty(item.label)) {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvLabel.text = item.label
        }

        binding.root.setOnClickListener { onCheck(item) }
    }

    /**
     * Clearing every flag before setting this one keeps at most one item checked. The full refresh
     * redraws every row's check mark.
     */
    private fun onCheck(item: CustomItem) {
        data.forEach {
            it.isCheck = false
        }
        item.isCheck = true
        notifyDataSetChanged()
    }

    /**
     * Returns the first checked item, or a new CustomItem("") when none is checked.
     */
    fun getSelect(): CustomItem {
        data.forEach {
            if (it.isCheck) {
                return it
            }
        }
        return CustomItem("")
    }

    /**
     * Returns 0 when nothing is checked, the same value as when the first item is selected.
     */
    fun getSelectPosition(): Int {
        data.forEachIndexed { index, customItem ->
            if (customItem.isCheck) {
                return index
            }
        }
        return 0
    }

}
