/*
 * Shows a list of medals: the base adapter inflates ItemUserMedalBinding for each row, and convert
 * loads the medal's colourBigImg into the row's image with Glide.
 */
package com.evrelin.fit.view.user

import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.user.MedalItemModel
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.databinding.ItemUserMedalBinding

class UserMedalAdapter: BaseAdapter<MedalItemModel,ItemUserMedalBinding>(ItemUserMedalBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemUserMedalBinding>, item: MedalItemModel) {
        Glide.with(context).load(item.colourBigImg).into(holder.binding_2.ivMedal)
    }
}
