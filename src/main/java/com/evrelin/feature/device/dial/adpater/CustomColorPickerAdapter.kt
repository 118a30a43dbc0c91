/*
 * Shows each gallery colour as a filled swatch and draws a selection ring over the chosen one.
 */
package com.evrelin.feature.device.dial.adpater

import android.graphics.Color
import android.view.View
import com.evrelin.common.network.entity.device.dial.GalleryColorBean
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ItemDialColorPickerBinding

class CustomColorPickerAdapter :
    BaseAdapter<GalleryColorBean, ItemDialColorPickerBinding>(ItemDialColorPickerBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemDialColorPickerBinding>, item: GalleryColorBean) {

        // Each component is 0 to 255 and the result is fully opaque, so 255, 0, 0 gives solid red.
        val rgb = Color.rgb(item.rgbR, item.rgbG, item.rgbB)
        holder.binding.imgColor.setBackgroundColor(rgb)


        // Each branch sets visibility so a recycled swatch drops an earlier selection ring.
        if(item.isSelect){
            holder.binding.ivSelect.visibility = View.VISIBLE
            holder.binding.ivSelect.setImageResource(R.drawable.shape_round_transp_line_40)
        }else{
            holder.binding.ivSelect.visibility = View.GONE
        }
    }
}
