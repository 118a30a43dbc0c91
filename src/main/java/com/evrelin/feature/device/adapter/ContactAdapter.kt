/*
 * Lists contacts with their name, phone number and SOS icon. DraggableModule lets rows be
 * reordered by dragging, and taps on the delete and SOS icons reach the child-click listener.
 */
package com.evrelin.feature.device.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.evrelin.common.temp.model.ContactModel
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ItemContactBinding

class ContactAdapter : BaseAdapter<ContactModel, ItemContactBinding>(ItemContactBinding::inflate), DraggableModule {


    init {
        addChildClickViewIds(R.id.iv_del)
        addChildClickViewIds(R.id.iv_sos)
    }

    override fun convert(holder: BaseViewHolder<ItemContactBinding>, item: ContactModel) {

        holder.binding.tvName.text = item.name
        var phone = item.phone
        // Only the +86 prefix is removed, so "+86123" displays as "123" while other country codes
        // stay visible.
        if (phone.startsWith("+86")) {
            phone = phone.substring(3)
        }
        holder.binding.tvPhone.text = phone
        holder.binding.ivSos.setImageResource(if (item.sos) R.drawable.ic_sos_show else R.drawable.ic_sos_hide)
    }


}
