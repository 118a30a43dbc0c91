/*
 * Shows each sport type as a row with its name and an icon loaded through Glide, where the icon
 * depends on both the type number and whether the entry is selected.
 */
package com.evrelin.feature.sport.adapter

import com.bumptech.glide.Glide
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.bean.SportTypeBean
import com.evrelin.feature.sport.databinding.ItemBgSportTypeBinding

class SportTypeAdapter : BaseAdapter<SportTypeBean, ItemBgSportTypeBinding>(ItemBgSportTypeBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemBgSportTypeBinding>, item: SportTypeBean) {
        val binding = holder.binding
        binding.tvTimeType.setText(item.typeString)
        // The drawable resource id from getImg is loaded straight into the image view.
        Glide.with(context).load(getImg(item)).into(binding.imgTimeType)
    }

    /**
     * Types 1 to 12 each map to a selected (s) or normal (n) drawable pair; any other type returns
     * 0, which is then passed to Glide as the resource id.
     */
    private fun getImg(bean: SportTypeBean): Int {
        val select = bean.isSelected
        return when (bean.type) {
            1 -> if (select) R.drawable.ic_bg_sport_type_s_1 else R.drawable.ic_bg_sport_type_n_1
            2 -> if (select) R.drawable.ic_bg_sport_type_s_2 else R.drawable.ic_bg_sport_type_n_2
            3 -> if (select) R.drawable.ic_bg_sport_type_s_3 else R.drawable.ic_bg_sport_type_n_3
            4 -> if (select) R.drawable.ic_bg_sport_type_s_4 else R.drawable.ic_bg_sport_type_n_4
            5 -> if (select) R.drawable.ic_bg_sport_type_s_5 else R.drawable.ic_bg_sport_type_n_5
            6 -> if (select) R.drawable.ic_bg_sport_type_s_6 else R.drawable.ic_bg_sport_type_n_6
            7 -> if (select) R.drawable.ic_bg_sport_type_s_7 else R.drawable.ic_bg_sport_type_n_7
            8 -> if (select) R.drawable.ic_bg_sport_type_s_8 else R.drawable.ic_bg_sport_type_n_8
            9 -> if (select) R.drawable.ic_bg_sport_type_s_9 else R.drawable.ic_bg_sport_type_n_9
            10 -> if (select) R.drawable.ic_bg_sport_type_s_10 else R.drawable.ic_bg_sport_type_n_10
            11 -> if (select) R.drawable.ic_bg_sport_type_s_11 else R.drawable.ic_bg_sport_type_n_11
            12 -> if (select) R.drawable.ic_bg_sport_type_s_12 else R.drawable.ic_bg_sport_type_n_12
            else -> 0
        }
    }
}
