/*
 * Shows dial categories as icon tiles with a label, sized so about four and a half fit across the
 * window. An icon can come from a URL, from a local resource, or from both.
 */
package com.evrelin.feature.device.dial.adpater

import android.text.TextUtils
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.device.dial.DialTypeModel
import com.evrelin.commonui.databinding.ItemCategoryIconBinding
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder

class DialTypeAdapter constructor(var list: List<DialTypeModel>) :
    BaseAdapter<DialTypeModel, ItemCategoryIconBinding>(
        ItemCategoryIconBinding::inflate,
        list
    ) {

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemCategoryIconBinding> {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // The division is done in floating point, then truncated. For example, 1080 / 4.5 gives
        // 240, and 1000 / 4.5 = 222.2 gives 222.
        viewHolder.itemView.layoutParams.width = (UIHelper.getWindowWidth(context) / 4.5f).toInt()
        return viewHolder
    }

    override fun convert(holder: BaseViewHolder<ItemCategoryIconBinding>, item: DialTypeModel) {
        if (!TextUtils.isEmpty(item.icon)) {
            Glide.with(context).load(item.icon).into(holder.binding.ivTypeIcon)
        }
        // Resource id 0 means no local icon. When both are set, this later load replaces the URL
        // request on the same view, so the local icon is the one shown.
        if (item.iconLocal != 0) {
            Glide.with(context).load(item.iconLocal).into(holder.binding.ivTypeIcon)
        }
        if (!TextUtils.isEmpty(item.name)) {
            holder.binding.tvTypeLabel.text = item.name
        }
    }

}
