/*
 * Renders each MyThemeTypeBean as a text label showing its name. The label's selected state and
 * text colour follow the bean's isSelect flag. This adapter only reads the flag, so the code
 * holding the list must change isSelect and rebind for the highlight to move.
 */
package com.evrelin.feature.device.dial.adpater

import androidx.core.content.ContextCompat
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.AdapterMyThemeTypeItemBinding
import com.evrelin.feature.device.dial.bean.MyThemeTypeBean

class MyThemeTypeAdapter :
    BaseAdapter<MyThemeTypeBean, AdapterMyThemeTypeItemBinding>(AdapterMyThemeTypeItemBinding::inflate) {
    override fun convert(
        holder: BaseViewHolder<AdapterMyThemeTypeItemBinding>,
        item: MyThemeTypeBean
    ) {
        holder.binding.title.text = item.name
        // Both the selected state and the colour are set in each branch, so a reused row never
        // keeps the previous item's highlight.
        holder.binding.title.isSelected = item.isSelect
        holder.binding.title.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.isSelect) R.color.white else R.color.color_999999
            )
        )
    }
}
