/*
 * Shows one image per DialStyleModel as a pickable dial style and marks the selected one. Tiles
 * are sized to a 96dp square when the resolution's two values are equal. When shapeType is 0, the
 * card also gets a 96dp corner radius.
 */
package com.evrelin.feature.device.dial.adpater

import android.view.View
import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.device.DialStyleModel
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.databinding.ItemDialStylePickerBinding

class CustomStylePickerAdapter constructor(
    private val resolution: IntArray,
    private val shapeType: Int
) : BaseAdapter<DialStyleModel, ItemDialStylePickerBinding>(
    ItemDialStylePickerBinding::inflate
) {

    private val dp96 = UIHelper.dp2px(96f)

    override fun convert(
        holder: BaseViewHolder<ItemDialStylePickerBinding>,
        item: DialStyleModel
    ) {
        val isScreen = shapeType == 0
        // Needs at least two resolution values; non-square resolutions keep the inflated container
        // size.
        if (resolution[0] == resolution[1]) {
            UIHelper.setViewSize(holder.binding.clContainer, dp96, dp96)
        }
        if (isScreen) {
            holder.binding.cardView.radius = dp96.toFloat()
        }

        // Both branches are set so a recycled row never keeps a stale selection mark.
        holder.binding.ivSelected.visibility = if (!item.isSelect) {
            View.GONE
        } else {
            View.VISIBLE
        }

        Glide.with(context).load(item.imgUrl).into(holder.binding.ivContent)
    }
}
