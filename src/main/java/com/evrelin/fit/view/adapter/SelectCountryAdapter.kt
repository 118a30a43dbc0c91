package com.evrelin.fit.view.adapter

import android.view.View
import android.widget.ImageView
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ItemSelectcountryBinding

/**
 * Country list of the country/region screen, sorted by letter group: the letter shows on the first
 * row of each group, the selected row carries the check mark. selectedIndex is -1 until a row is
 * chosen.
 */
class SelectCountryAdapter :
    BaseAdapter<BasicRequest.CountryModel, ItemSelectcountryBinding>(ItemSelectcountryBinding::inflate) {

    var selectedIndex = -1
        private set

    fun setSelect(index: Int) {
        selectedIndex = index
        // both the old and the new checked rows change
        notifyDataSetChanged()
    }

    /** Shows the flag of the country with this areaId (drawable ic_flag_<areaId>), or the plain flag. */
    fun getNationalFlag(areaId: Int, imageView: ImageView) {
        val res = context.resources.getIdentifier("ic_flag_$areaId", "drawable", context.packageName)
        ImageUtil.load(imageView, if (res != 0) res else R.drawable.ic_flag_default)
    }

    override fun convert(holder: BaseViewHolder<ItemSelectcountryBinding>, item: BasicRequest.CountryModel) {
        val binding = holder.binding
        val pos = holder.layoutPosition
        val newGroup = pos == 0 || getItem(pos - 1).groupName != item.groupName
        binding.tvTitleName.visibility = if (newGroup) View.VISIBLE else View.GONE
        binding.tvTitleName.text = item.groupName
        binding.tvCountryName.text = item.locale
        getNationalFlag(item.areaId, binding.ivFlag)
        ImageUtil.load(binding.ivSelect, if (pos == selectedIndex) R.drawable.ic_select_show else R.drawable.ic_select_hide)
    }
}
