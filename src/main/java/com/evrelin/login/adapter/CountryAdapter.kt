/*
 * Binds country rows into a list grouped by groupName, showing a group title only on the first row
 * of each group and checking the one selected row. Selection lives in a single index; setSelect
 * replaces it and rebinds every row.
 */
package com.evrelin.login.adapter

import android.view.View
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.login.databinding.ItemCountryBinding

class CountryAdapter :
    BaseAdapter<BasicRequest.CountryModel, ItemCountryBinding>(ItemCountryBinding::inflate) {
    /**
     * Position of the checked row; -1 matches no position, so nothing is checked until setSelect
     * runs.
     */
    private var index = -1

    fun setSelect(index: Int) {
        this.index = index
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseViewHolder<ItemCountryBinding>,
        item: BasicRequest.CountryModel
    ) {
        val binding = holder.binding
        val pos = holder.layoutPosition
        // The title shows when pos is 0 or groupName differs from the row above: for groups A, A,
        // B the titles appear at rows 0 and 2.
        if (pos >= 1) {
            val preData = getItem(pos - 1)

            if(preData.groupName.equals(item.groupName)){
               //同分组
                binding.tvTitleName.visibility = View.GONE
            }else{
                //不同的一组
                binding.tvTitleName.visibility = View.VISIBLE
            }
        } else {
            binding.tvTitleName.visibility = View.VISIBLE
        }

        binding.cbCountry.isChecked = index == holder.layoutPosition
        binding.tvTitleName.text = item.groupName
        binding.tvCountryName.text = item.locale
    }
}
