/*
 * Binds each module's name, icon and selection state into a row, and shows selection only through
 * the row's background colour.
 */
package com.evrelin.feature.device.dial.adpater

import android.graphics.Color
import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.device.dial.DialModule
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.databinding.ItemDialBigModelBinding

class BigModelAdapter :
    BaseAdapter<DialModule, ItemDialBigModelBinding>(ItemDialBigModelBinding::inflate) {

    /**
     * A light grey background marks the selected row.
     */
    private val selectColor = Color.parseColor("#F6F6F6")

    override fun convert(holder: BaseViewHolder<ItemDialBigModelBinding>, item: DialModule) {
        holder.binding.tvModel.text = item.name
        Glide.with(context)
            .load(item.icon)
            .into(holder.binding.ivModel)

        // Both branches set a colour so a recycled row never keeps the previous item's highlight.
        holder.binding.root.setBackgroundColor(
            if (item.isSelect) {
                selectColor
            } else {
                Color.WHITE
            }
        )
    }

}
