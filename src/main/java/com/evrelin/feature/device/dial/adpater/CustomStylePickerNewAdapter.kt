/*
 * Binds each GalleryStyleBean as a pickable style preview built from its top, middle and bottom
 * images, with a selection mark. The tile's shape is set from the resolution and shapeType given
 * at construction, using the same rules as the location picker. Unlike that picker, each row loads
 * the images of its own item rather than one shared style.
 */
package com.evrelin.feature.device.dial.adpater

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.device.dial.GalleryStyleBean
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.databinding.ItemDialStylePickerNewBinding

class CustomStylePickerNewAdapter constructor(
    private val resolution: IntArray,
    private val shapeType: Int
) : BaseAdapter<GalleryStyleBean, ItemDialStylePickerNewBinding>(
    ItemDialStylePickerNewBinding::inflate
) {

    private val dp96 = UIHelper.dp2px(96f)

    override fun convert(
        holder: BaseViewHolder<ItemDialStylePickerNewBinding>,
        item: GalleryStyleBean
    ) {
        val isScreen = shapeType == 0
        if (resolution[0] == resolution[1]) {
            UIHelper.setViewSize(holder.binding.clContainer, dp96, dp96)
        }
        // shapeType 0 gives a 96dp card radius and 18dp margins around the image column. Any other
        // value keeps the radius and uses 8dp margins.
        val margin = if (isScreen) {
            holder.binding.cardView.radius = dp96.toFloat()
            Pair(UIHelper.dp2px(18f), UIHelper.dp2px(18f))
        } else {
            Pair(UIHelper.dp2px(8f), UIHelper.dp2px(8f))
        }

        holder.binding.llStyle.layoutParams = (holder.binding.llStyle.layoutParams
                as ConstraintLayout.LayoutParams).apply {
            setMargins(margin.first, margin.second, margin.first, margin.second)
        }

        // Each layer is loaded into its own image view. A null or invalid URL is handled by
        // Glide's own error behaviour.
        Glide.with(context).load(item.topImage).into(holder.binding.ivStyleTop)
        Glide.with(context).load(item.middleImage).into(holder.binding.ivStyleCenter)
        Glide.with(context).load(item.bottomImage).into(holder.binding.ivStyleBottom)

        holder.binding.ivSelected.visibility = if (!item.isSelect) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
