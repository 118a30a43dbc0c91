/*
 * Binds each item of a time-type list to a grid cell. The label comes from the item's typeString.
 * The icon comes from getImg, which picks a drawable from the item's type and its isSelected flag.
 * This adapter never changes selection; it only redraws whatever the bean currently holds, so
 * callers must update the beans and then rebind.
 */
package com.evrelin.feature.health.bloodGlucose

import com.bumptech.glide.Glide
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.health.R
import com.evrelin.feature.health.bean.BSTimeTypeBean
import com.evrelin.feature.health.databinding.ItemBgTimeTypeBinding

class BSTimeTypeAdapter :
    BaseAdapter<BSTimeTypeBean, ItemBgTimeTypeBinding>(ItemBgTimeTypeBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemBgTimeTypeBinding>, item: BSTimeTypeBean) {
        val binding = holder.binding
        binding.tvTimeType.text = item.typeString
        // Glide loads a drawable resource id. The icon swaps between its selected and unselected
        // variant each time the item is rebound after isSelected changes.
        Glide.with(context).load(getImg(item)).into(binding.imgTimeType)
    }

    private fun getImg(bean: BSTimeTypeBean): Int {
        val selected = bean.isSelected
        // Types 1 through 8 each map to a pair of drawables, and isSelected chooses one of the
        // pair; for example, type 3 with isSelected true gives icon_bg_time_type_s_3. Any other
        // type yields 0.
        return when (bean.type) {
            1 -> {
                if (selected) R.drawable.icon_bg_time_type_s_1 else R.drawable.icon_bg_time_type_n_1
            }

            2 -> {
                if (selected) R.drawable.icon_bg_time_type_s_2 else R.drawable.icon_bg_time_type_n_2
            }

            3 -> {
                if (selected) R.drawable.icon_bg_time_type_s_3 else R.drawable.icon_bg_time_type_n_3
            }

            4 -> {
                if (selected) R.drawable.icon_bg_time_type_s_4 else R.drawable.icon_bg_time_type_n_4
            }

            5 -> {
                if (selected) R.drawable.icon_bg_time_type_s_5 else R.drawable.icon_bg_time_type_n_5
            }

            6 -> {
                if (selected) R.drawable.icon_bg_time_type_s_6 else R.drawable.icon_bg_time_type_n_6
            }

            7 -> {
                if (selected) R.drawable.icon_bg_time_type_s_7 else R.drawable.icon_bg_time_type_n_7
            }

            8 -> {
                if (selected) R.drawable.icon_bg_time_type_s_8 else R.drawable.icon_bg_time_type_n_8

            }

            else -> 0
        }
    }
}
