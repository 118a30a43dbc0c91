/*
 * Shows banner ad images in a list, each loaded by Glide with rounded corners into the row's image
 * view.
 */
package com.evrelin.fit.view.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evrelin.common.network.entity.opts.BannerAdModel
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.databinding.ItemWondelfulBinding

/**
 * No initial list is passed, so the base adapter starts with its default data.
 */
class WonderFulAdapter() : BaseAdapter<BannerAdModel, ItemWondelfulBinding>(ItemWondelfulBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemWondelfulBinding>, item: BannerAdModel) {
        // The 12 dp radius is converted to pixels first; at a density of 3 that is 36 px.
        Glide.with(context).load(item.img)
            .apply(RequestOptions().transform(RoundedCorners(UIHelper.dp2px(12f))))
            .into(holder.binding.ivWonderful)
    }
}
