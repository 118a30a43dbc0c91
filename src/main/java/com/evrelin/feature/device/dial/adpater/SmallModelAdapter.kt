/*
 * Shows each DialModule as a row with its name and an icon loaded through Glide. The selected
 * module is painted with selectColor and the others white. SelectModelDialog uses this adapter
 * when the first module's type is not 2.
 */
package com.evrelin.feature.device.dial.adpater

import android.graphics.Color
import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.device.dial.DialModule
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.databinding.ItemDialSmallModelBinding

class SmallModelAdapter :
    BaseAdapter<DialModule, ItemDialSmallModelBinding>(ItemDialSmallModelBinding::inflate) {

    /**
     * Parsed once per adapter instead of on each bind.
     */
    private val selectColor = Color.parseColor("#F6F6F6")
    override fun convert(
        holder: BaseViewHolder<ItemDialSmallModelBinding>,
        item: DialModule
    ) {
        holder.binding.tvModel.text = item.name
        Glide.with(context).load(item.icon).into(holder.binding.ivModel)
        holder.binding.root.setBackgroundColor(if (item.isSelect) selectColor else Color.WHITE)
    }
}
