/*
 * Shows each step source as an icon and a name.
 */
package com.evrelin.feature.health.adapter

import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.health.R
import com.evrelin.feature.health.bean.StepSourceBean
import com.evrelin.feature.health.databinding.DialogAdapterStepSourceItemBinding

class StepSourceAdapter :
    BaseAdapter<StepSourceBean, DialogAdapterStepSourceItemBinding>(DialogAdapterStepSourceItemBinding::inflate) {

    override fun convert(
        holder: BaseViewHolder<DialogAdapterStepSourceItemBinding>, item: StepSourceBean
    ) {
        // stepType 1 gets the phone icon. Every other value, including 0 or unknown ones, gets the
        // watch icon.
        holder.binding.icon.setImageResource(if (item.stepType == 1) R.drawable.ic_step_source_phone else R.drawable.ic_step_source_watch)
        // Only the exact lowercase "phone" is shown as "Phone"; other names appear unchanged.
        holder.binding.name.text = if (item.stepName == "phone") "Phone" else item.stepName
    }

}
