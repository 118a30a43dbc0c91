/*
 * Fills one cell of the medal grid that MedalAdapter builds for each group, with the medal's name
 * and image. The list passed in becomes the adapter's data.
 */
package com.evrelin.feature.user.adapter

import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.user.MedalItemModel
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.user.databinding.ItemMedalitemBinding

class MedalItemAdapter(list: MutableList<MedalItemModel>): BaseAdapter<MedalItemModel,ItemMedalitemBinding>(ItemMedalitemBinding::inflate,list) {
    override fun convert(holder: BaseViewHolder<ItemMedalitemBinding>, item: MedalItemModel) {
        holder.binding.tvName.text = item.medalName
        // Only isObtain == 1 loads the coloured image. Any other value, such as 0, loads the
        // colourless one.
        if(item.isObtain == 1){
            Glide.with(context).load(item.colourBigImg).into(holder.binding.ivImage)
        }else{
            Glide.with(context).load(item.colourlessBigImg).into(holder.binding.ivImage)
        }
    }
}
