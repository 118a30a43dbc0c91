/*
 * Loads each string item with Glide into the row's image view, so the string must be a model Glide
 * can load, such as an image URL.
 */
package com.evrelin.feature.device.appmarket.adpater

import com.bumptech.glide.Glide
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.databinding.ItemAppMarketImageBinding

class AppMarketImgAdapter :
    BaseAdapter<String, ItemAppMarketImageBinding>(ItemAppMarketImageBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemAppMarketImageBinding>, item: String) {
        Glide.with(context).load(item).into(holder.binding.ivImg)

    }
}
