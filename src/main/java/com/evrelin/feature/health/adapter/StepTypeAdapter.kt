/*
 * Binds one list row per group of HealthData records, showing the device name from the first
 * record, the total step count for the group and a fixed watch icon. The list must not be empty,
 * because the first record supplies the name.
 */
package com.evrelin.feature.health.adapter

import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.AdapterStepFromItemBinding

class StepTypeAdapter :
    BaseAdapter<List<HealthData>, AdapterStepFromItemBinding>(AdapterStepFromItemBinding::inflate) {

    override fun convert(holder: BaseViewHolder<AdapterStepFromItemBinding>, item: List<HealthData>) {
        var mac = item[0].mac
        var steps = 0
        var stepFrom = ""
        stepFrom = item[0].getOtherValueString("device_name")
        // Adds the step value of every record in the group, so records of 1200 and 800 give 2000,
        // which is then shown followed by the step-unit string.
        for (step in item) {
            steps += step.getValue("value_step_shallow")
        }

        holder.binding.stepFromType.text = stepFrom
        holder.binding.stepTv.text = "${steps.toString()}${context.getString(R.string.qinyou_bu)}"
        holder.binding.stepIv.setImageResource(R.mipmap.ic_watch_icon)
    }

}
