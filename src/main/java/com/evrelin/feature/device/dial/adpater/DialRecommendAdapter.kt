/*
 * Shows recommended dials as fixed-width tiles with an image and a name. The list passed in is
 * also handed to the base adapter as its data.
 */
package com.evrelin.feature.device.dial.adpater

import android.text.TextUtils
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.device.dial.DialRecommendedModel
import com.evrelin.commonui.databinding.ItemMarketDialListBinding
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder

class DialRecommendAdapter constructor(var list: List<DialRecommendedModel>) :
    BaseAdapter<DialRecommendedModel, ItemMarketDialListBinding>(
        ItemMarketDialListBinding::inflate,
        list
    ) {

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemMarketDialListBinding> {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // The width is fixed when the holder is created, so three tiles fill the window; a 1080px
        // window gives 360px tiles.
        viewHolder.itemView.layoutParams.width = UIHelper.getWindowWidth(context) / 3
        return viewHolder
    }

    override fun convert(
        holder: BaseViewHolder<ItemMarketDialListBinding>,
        item: DialRecommendedModel
    ) {
        // Empty values skip the update, leaving the view with whatever it currently shows.
        if (!TextUtils.isEmpty(item.imgUrl)) {
            Glide.with(context).load(item.imgUrl).into(holder.binding.ivImage)
        }
        if (!TextUtils.isEmpty(item.name)) {
            holder.binding.tvTitle.text = item.name
        }
    }

}
