/*
 * Fills each membership-interest row with a logo loaded through ImageUtil, a name and a headline.
 * The list is optional, defaults to null and is passed straight to BaseAdapter, so rows can be
 * supplied after construction.
 */
package com.evrelin.feature.user.adapter

import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.user.databinding.ItemMembershipInterestsListBinding

class MembershipInterestsAdapter(mList: MutableList<BasicResponse.MemberInterest>? = null):BaseAdapter<BasicResponse.MemberInterest,ItemMembershipInterestsListBinding>(ItemMembershipInterestsListBinding::inflate,mList) {
    override fun convert(
        holder: BaseViewHolder<ItemMembershipInterestsListBinding>,
        item: BasicResponse.MemberInterest
    ) {
        ImageUtil.load(holder.binding.ivLogo,item.img)
        holder.binding.tvTitle.text = item.name
        holder.binding.tvTitleLine.text = item.headline
    }


}
