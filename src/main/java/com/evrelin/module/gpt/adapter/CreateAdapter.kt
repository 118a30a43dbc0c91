/*
 * Binds creation-type entries to an icon, a title and a description, all read as resource ids from
 * the item.
 */
package com.evrelin.module.gpt.adapter

import androidx.core.content.ContextCompat

import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.module.gpt.databinding.ItemCreateMainBinding
import com.evrelin.module.gpt.entity.CreateTypeEntity

/**
 * 创作
 */
class CreateAdapter : BaseAdapter<CreateTypeEntity,ItemCreateMainBinding>(ItemCreateMainBinding::inflate){
    override fun convert(holder: BaseViewHolder<ItemCreateMainBinding>, item: CreateTypeEntity) {
        // iconUrl is passed to getDrawable, so it must hold a drawable resource id, just as title
        // and desc must be string resource ids.
        holder.binding.ivCreateIcon.setImageDrawable(ContextCompat.getDrawable(context,item.iconUrl))
        holder.binding.tvCreateTitle.text = context.getString(item.title)
        holder.binding.tvCreateDesc.text = context.getString(item.desc)
    }
}
