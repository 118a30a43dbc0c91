/*
 * Binds each DialModel into a market dial list row. The row's main container gets the
 * constructor's width and the parent's full height, the image loads from the model's URL, and the
 * title shows the model's name.
 */
package com.evrelin.feature.device.dial.adpater

import android.view.ViewGroup
import com.evrelin.common.network.entity.device.DialModel
import com.evrelin.commonui.databinding.ItemMarketDialListBinding
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder

class MyDialListAdapter(val width: Int) :
    BaseAdapter<DialModel, ItemMarketDialListBinding>(ItemMarketDialListBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemMarketDialListBinding>, item: DialModel) {
        // The size is reapplied on every bind, so every row gets the same width, including rows
        // whose holders are reused.
        UIHelper.setViewSize(holder.binding.llMain, width, ViewGroup.LayoutParams.MATCH_PARENT)
        ImageUtil.load(context, item.imgUrl, holder.binding.ivImage)
        holder.binding.tvTitle.text = item.name
    }

}
