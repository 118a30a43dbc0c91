/*
 * Binds one ranking entry per row: rank number, round avatar, member badge, name, step count, like
 * count and like icon, plus an area image when one is given. The like area is registered for child
 * clicks, so the host handles like taps through BaseAdapter's child-click listener.
 */
package com.evrelin.feature.user.ranking

import android.text.TextUtils
import android.view.View
import com.evrelin.common.network.entity.RankingModel
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.user.R
import com.evrelin.feature.user.databinding.ItemRankBinding

class RankAdapter : BaseAdapter<RankingModel.ListBean, ItemRankBinding>(ItemRankBinding::inflate) {

    init {
        // Registered once at construction, so every row's ll_like reports taps to the child-click
        // listener.
        addChildClickViewIds(R.id.ll_like)
    }

    override fun convert(
        holder: BaseViewHolder<ItemRankBinding>, rankingModel: RankingModel.ListBean) {
        holder.binding.tvRank.text= rankingModel.rankingNumber.toString()
        ImageUtil.loadImageWithCircleCrop(holder.binding.ivAvatar,rankingModel.avatar)
        // Only isMember == 1 shows the badge. INVISIBLE keeps the badge's space when it is hidden.
        holder.binding.ivVip.visibility=if(rankingModel.isMember==1) View.VISIBLE else View.INVISIBLE
        holder.binding.tvName.text=rankingModel.nickName
        holder.binding.tvStepCount.text=rankingModel.stepCount.toString()
        holder.binding.tvLike.text=rankingModel.praiseCount.toString()
        // isPraise == 1 shows the liked icon. Any other value shows the unliked one.
        holder.binding.ivLike.setImageResource(if(rankingModel.isPraise==1) R.drawable.like else R.drawable.like_not)
        // Empty or null area hides the image with GONE. VISIBLE is set again each bind because a
        // recycled row may have been hidden.
        if(!TextUtils.isEmpty(rankingModel.area)) {
            holder.binding.ivCountry.visibility=View.VISIBLE
            ImageUtil.load(holder.binding.ivCountry,rankingModel.area)
        }else{
            holder.binding.ivCountry.visibility=View.GONE

        }
    }
}
