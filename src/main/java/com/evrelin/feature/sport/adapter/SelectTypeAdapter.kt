/*
 * Binds sport type rows, turning each category id into a name and an icon through SportTypeHelp
 * and drawing a divider under every row except the last.
 */
package com.evrelin.feature.sport.adapter

import android.view.View
import com.evrelin.common.network.entity.sport.SportTypeModel
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.databinding.AdapterSelectTypeItemBinding

/**
 * @Package com.evrelin.feature.sport.adapter
 */
class SelectTypeAdapter : BaseAdapter<SportTypeModel, AdapterSelectTypeItemBinding>(AdapterSelectTypeItemBinding::inflate) {


    override fun convert(holder: BaseViewHolder<AdapterSelectTypeItemBinding>, item: SportTypeModel) {
        // The position comes from the item's index in data, so the last-row test below follows the
        // list contents.
        val itemPosition = getItemPosition(item)
        // Hides the divider only on the final row.
        holder.binding.line.visibility = if (itemPosition == data.size - 1) View.GONE else View.VISIBLE
        holder.binding.typeTv.text = context.getString(SportTypeHelp.getCategoryIDName(item.categoryId))
        holder.binding.typeIv.setImageResource(SportTypeHelp.getSportCategoryIdIcon(item.categoryId))
    }

}
