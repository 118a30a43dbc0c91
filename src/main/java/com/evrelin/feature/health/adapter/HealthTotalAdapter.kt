/*
 * Shows one expandable row per month heading. When a heading is expanded, a nested list is filled
 * with its detail entries through HealthDetailAdapter. A tap on a nested row is passed up as the
 * tapped HealthTotalContentBean to the listener set through setOnItemChildClickListener.
 */
package com.evrelin.feature.health.adapter

import android.view.View
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.health.R
import com.evrelin.feature.health.bean.HealthTotalContentBean
import com.evrelin.feature.health.bean.HealthTotalTitleBean
import com.evrelin.feature.health.databinding.AdapterHealthTotalItemBinding

class HealthTotalAdapter(var isShowArrow: Boolean = true) :
    BaseAdapter<HealthTotalTitleBean, AdapterHealthTotalItemBinding>(AdapterHealthTotalItemBinding::inflate) {

    private var mListener: OnItemChildClickListener? = null

    override fun convert(
        holder: BaseViewHolder<AdapterHealthTotalItemBinding>, item: HealthTotalTitleBean
    ) {
        // timeStamp is scaled by 1000 before formatting, and only the year and month are shown.
        holder.binding.title.text = DateUtil.toString(item.timeStamp * 1000, "yyyy-MM")
        holder.binding.right.setImageResource(if (item.isExpanded) R.drawable.ic_arrowgrey_top else R.drawable.ic_arrowgrey_bottom)
        holder.binding.recyclerview.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        if (item.isExpanded) {
            // The nested adapter is reused if the inner list already has one. isShowArrow is read
            // only when a new adapter is built, so a reused adapter keeps the setting it was built
            // with.
            val adapter = holder.binding.recyclerview.adapter as HealthDetailAdapter? ?: HealthDetailAdapter(
                isShowArrow
            )
            holder.binding.recyclerview.adapter = adapter
            // The click handler is set again on every bind. If no listener has been registered,
            // the tap does nothing.
            adapter.setOnItemClickListener { _, _, position ->
                mListener?.onItemClick(adapter.data[position] as HealthTotalContentBean)
            }
            adapter.setList(item.detailList)
        }
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        this.mListener = listener
    }

    interface OnItemChildClickListener {
        fun onItemClick(bean: HealthTotalContentBean)
    }
}
