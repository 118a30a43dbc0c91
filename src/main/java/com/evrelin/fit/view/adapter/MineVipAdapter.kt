/*
 * Shows member-benefit tiles, each with an icon loaded through ImageUtil, a title and a "new"
 * marker driven by isNew.
 */
package com.evrelin.fit.view.adapter

import android.view.View
import com.evrelin.common.network.entity.user.MineMemberEntity
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.databinding.ItemMineVipBinding

class MineVipAdapter(
    mList: MutableList<MineMemberEntity>? = null
) : BaseAdapter<MineMemberEntity, ItemMineVipBinding>
    (ItemMineVipBinding::inflate, mList) {
    override fun convert(holder: BaseViewHolder<ItemMineVipBinding>, item: MineMemberEntity) {
        // INVISIBLE rather than GONE keeps the marker's space, so tiles with and without it stay
        // the same size.
        holder.binding.llRedNew.visibility = if (item.isNew) View.VISIBLE else View.INVISIBLE
        ImageUtil.load(holder.binding.ivLogo, item.icon)
        holder.binding.tvTitle.text = item.title
    }
}
