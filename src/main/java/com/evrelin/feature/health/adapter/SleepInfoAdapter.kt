/*
 * Renders sleep info entries in two layouts, a title row and a content row, and both are filled
 * from the item's content text.
 */
package com.evrelin.feature.health.adapter

import androidx.viewbinding.ViewBinding
import com.evrelin.common.storage.model.SleepInfoModel
import com.evrelin.commonui.viewHolder.BaseMultiAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.health.databinding.AdapterSleepInfoContentItemBinding
import com.evrelin.feature.health.databinding.AdapterSleepInfoTitleItemBinding

class SleepInfoAdapter : BaseMultiAdapter<SleepInfoModel>() {

    init {
        // Keys 0 and 1 register the title and content bindings. Which key an item gets is not set
        // here.
        addViewBinding(0, AdapterSleepInfoTitleItemBinding::inflate)
        addViewBinding(1, AdapterSleepInfoContentItemBinding::inflate)
    }


    override fun convert(holder: BaseViewHolder<ViewBinding>, item: SleepInfoModel) {
        // The branch is picked by the binding's runtime type, so a holder with neither binding is
        // left unchanged.
        when (val binding = holder.binding) {
            is AdapterSleepInfoTitleItemBinding -> {
                binding.title.text = item.content
            }

            is AdapterSleepInfoContentItemBinding -> {
                binding.content.text = item.content
            }
        }

    }

}
