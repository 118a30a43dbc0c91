/*
 * Fills each grade row from one GradeModel.ListBean, through the BaseAdapter base that inflates an
 * ItemGradeBinding per row.
 */
package com.evrelin.feature.user.adapter

import com.evrelin.common.network.entity.user.GradeModel
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.user.GradeImgUtils
import com.evrelin.feature.user.R
import com.evrelin.feature.user.databinding.ItemGradeBinding

/**
 * The user levels: icon, name, the experience each needs and its rights.
 */
class GradeAdapter(list: List<GradeModel.ListBean>?) :
    BaseAdapter<GradeModel.ListBean, ItemGradeBinding>(ItemGradeBinding::inflate, list?.toMutableList()) {

    override fun convert(holder: BaseViewHolder<ItemGradeBinding>, item: GradeModel.ListBean) {
        // A null or non-numeric levelNum falls back to 0 for the icon. The label below still shows
        // the raw text, or an empty string when it is null.
        val level = item.levelNum?.toIntOrNull() ?: 0
        holder.binding.ivGrade.setImageResource(GradeImgUtils.getUserGradImg(level))
        holder.binding.tvLevel.text = context.getString(R.string.grade_level, item.levelNum ?: "")
        holder.binding.tvExperience.text = context.getString(R.string.grade_experience, item.experienceNum.toInt())
        holder.binding.tvRights.text = item.rights ?: ""
    }
}
