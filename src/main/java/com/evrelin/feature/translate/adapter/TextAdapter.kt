/*
 * Binds each text translation record to a row showing its source string and its translated string,
 * with no other state or click handling.
 */
package com.evrelin.feature.translate.adapter

import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.module.translate.TextEntity
import com.evrelin.feature.translate.databinding.ItemTextRecordBinding

class TextAdapter : BaseAdapter<TextEntity, ItemTextRecordBinding>(
    ItemTextRecordBinding::inflate
) {

    override fun convert(holder: BaseViewHolder<ItemTextRecordBinding>, item: TextEntity) {
        holder.binding.tvBefore.text = item.beforeStr
        holder.binding.tvAfter.text = item.afterStr
    }
}
