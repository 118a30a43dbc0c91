/*
 * Binds advertisement list items of three layout types. The `init` block maps each
 * `AdMultiItemEntity` layout constant to the matching binding inflater. `convert` then dispatches
 * on the holder's binding class. The list-row layout loads the image and title and hides its
 * divider on the last row. The vertical and horizontal layouts only load the image with corner
 * radius 12.
 */
package com.evrelin.commonui.ad

import android.view.View

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.other.AdMultiItemEntity
import com.evrelin.commonui.databinding.AdapterHorizontalNormalAdItemBinding
import com.evrelin.commonui.databinding.AdapterVerticalNormalAdItemBinding
import com.evrelin.commonui.databinding.ItemListAdBinding
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseMultiAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder

class ListAdAdapter : BaseMultiAdapter<AdMultiItemEntity>() {
    init {
        addViewBinding(AdMultiItemEntity.HEALTH_NORMAL_LAYOUT, ItemListAdBinding::inflate)
        addViewBinding(AdMultiItemEntity.VERTICAL_NORMAL_LAYOUT, AdapterVerticalNormalAdItemBinding::inflate)
        addViewBinding(AdMultiItemEntity.HORIZONTAL_NORMAL_LAYOUT, AdapterHorizontalNormalAdItemBinding::inflate)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: AdMultiItemEntity) {
        when(holder.binding){
            is ItemListAdBinding->{
                holder.binding.apply {
                    Glide.with(context).load(item.data.img).into(imageView)
                    tvContent.setText(item.data.title)
                    // With 5 items, the item at position 4 equals `itemCount-1` and loses its
                    // divider line, while positions 0 to 3 keep it.
                    line.visibility = if(getItemPosition(item) == itemCount-1) View.GONE else View.VISIBLE
                }
            }
            is AdapterVerticalNormalAdItemBinding->{
                // Shows only the image, with no title, and uses the same rounded-corner call as
                // the horizontal layout.
                ImageUtil.loadImageWithRoundedCorners(holder.binding.bgIv,item.data.img,12)
            }
            is AdapterHorizontalNormalAdItemBinding->{
                ImageUtil.loadImageWithRoundedCorners(holder.binding.bgIv,item.data.img,12)
            }
        }
    }


}
