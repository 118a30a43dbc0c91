/*
 * Binds each points-record entry into its row, showing the task name, a formatted timestamp and a
 * signed score. Each row's binding is inflated through ItemIntegrationrecordBinding::inflate,
 * which is handed to BaseAdapter.
 */
package com.evrelin.fit.view.adapter

import com.blankj.utilcode.util.TimeUtils
import com.evrelin.common.network.entity.user.UserIntegralRecordModel
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.databinding.ItemIntegrationrecordBinding

class IntegrationRecordAdapter(
    mList: MutableList<UserIntegralRecordModel>? = null
) : BaseAdapter<UserIntegralRecordModel, ItemIntegrationrecordBinding>
    (ItemIntegrationrecordBinding::inflate, mList) {
    override fun convert(
        holder: BaseViewHolder<ItemIntegrationrecordBinding>,
        item: UserIntegralRecordModel
    ) {
        holder.binding.tvTask.text = item.taskName
        // appTime holds seconds, so it is multiplied by 1000 to get the milliseconds TimeUtils
        // expects.
        holder.binding.tvDate.text =
            TimeUtils.millis2String(item.appTime * 1000, "yyyy-MM-dd HH:mm:ss")
        // Only non-negative scores get an explicit "+", since negative numbers already print their
        // "-": 5 becomes "+5", 0 becomes "+0", -3 stays "-3".
        val sign = if (item.taskScore >= 0) "+" else ""
        holder.binding.tvNum.text = "$sign${item.taskScore}"
    }
}
