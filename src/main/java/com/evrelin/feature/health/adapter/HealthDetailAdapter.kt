/*
 * Binds one detail row per HealthTotalContentBean: the time text, the value, an optional
 * description and a trailing arrow, with the divider hidden under the last row.
 */
package com.evrelin.feature.health.adapter

import android.text.TextUtils
import android.view.View
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.health.bean.HealthTotalContentBean
import com.evrelin.feature.health.databinding.AdapterHealthDetailItemBinding

class HealthDetailAdapter(private var isShowArrow: Boolean) :
    BaseAdapter<HealthTotalContentBean, AdapterHealthDetailItemBinding>(AdapterHealthDetailItemBinding::inflate) {

    override fun convert(
        holder: BaseViewHolder<AdapterHealthDetailItemBinding>, item: HealthTotalContentBean
    ) {
        holder.binding.content.text = item.timeContent
        holder.binding.title.text = item.value
        // The item's position is compared with the last index, so in a list of 3 only the row at
        // position 2 loses its divider.
        holder.binding.line.visibility =
            if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
        holder.binding.right.visibility = if (isShowArrow) View.VISIBLE else View.GONE
        // A null or empty description collapses the view; otherwise the view is shown with that
        // text.
        if (TextUtils.isEmpty(item.valueDesc)) {
            holder.binding.titleDesc.visibility = View.GONE
        } else {
            holder.binding.titleDesc.visibility = View.VISIBLE
            holder.binding.titleDesc.text = item.valueDesc
        }
    }

}
