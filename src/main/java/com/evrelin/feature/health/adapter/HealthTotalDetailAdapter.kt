/*
 * Binds one row per HealthData sample, choosing the value text and time range by the healthType
 * given at construction. The content line starts as the sample's HH:mm time, and two of the cases
 * replace it with a start-end range. Any other healthType leaves the title unset by this method.
 */
package com.evrelin.feature.health.adapter

import android.view.View
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.AdapterHealthDetailItemBinding

class HealthTotalDetailAdapter(private val healthType: Int) :
    BaseAdapter<HealthData, AdapterHealthDetailItemBinding>(AdapterHealthDetailItemBinding::inflate) {

    override fun convert(
        holder: BaseViewHolder<AdapterHealthDetailItemBinding>, item: HealthData
    ) {
        holder.binding.content.text = DateUtil.toString(item.time * 1000, "HH:mm")
        when (healthType) {
            // steps
            10000 -> {
                holder.binding.title.text = "${item.getValue("value_step_shallow")}${
                    context.getString(
                        R.string.set_bu
                    )
                }"
            }

            // duration in minutes, shown as hours and minutes with the end time
            10005 -> {
                // For whole-number minutes, 135 shows as 2 hours 15 min. The end time is the
                // scaled start plus 135 * 60 * 1000, which is 8 100 000.
                val duration = item.getValue("value_duration")
                holder.binding.title.text =
                    "${duration / 60}${context.getString(R.string.hour)}${duration % 60}${
                        context.getString(
                            R.string.min
                        )
                    }"
                holder.binding.content.text = "${DateUtil.toString(item.time * 1000, "HH:mm")}-${
                    DateUtil.toString(
                        item.time * 1000 + duration * 60 * 1000, "HH:mm"
                    )
                }"

            }

            // count over a one-hour slot
            20013 -> {
                holder.binding.title.text = context.getString(
                    R.string.heart_times, item.getValue("value_is_activity_finish").toString()
                )
                // The end is the start plus 3600, added before scaling by 1000, so a sample at
                // 09:00 reads 09:00-10:00.
                holder.binding.content.text = "${DateUtil.toString(item.time * 1000, "HH:mm")}-${
                    DateUtil.toString(
                        (item.time + 60 * 60) * 1000, "HH:mm"
                    )
                }"
            }
        }
        // As in HealthDetailAdapter, only the last row hides its divider.
        holder.binding.line.visibility =
            if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
    }

}
