/*
 * Lists membership privileges from pairs, where the first value goes to ImageUtil.load for the
 * logo image and the second is shown as the title text.
 */
package com.evrelin.feature.health.adapter

import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.health.databinding.ItemVipPrivilegeBinding

class VipPrivilegeAdapter(mList: List<Pair<Int, String>>? = null)
    : BaseAdapter<Pair<Int, String>, ItemVipPrivilegeBinding>(ItemVipPrivilegeBinding::inflate,mList) {

    override fun convert(
        holder: BaseViewHolder<ItemVipPrivilegeBinding>,
        item: Pair<Int, String>
    ) {
        ImageUtil.load(holder.binding.ivLogo,item.first)
        holder.binding.tvTitle.text = item.second
    }
}
