/*
 * Binds each category to a titled section that holds its own three-column grid of apps, and passes
 * taps to an optional callback: a tap on the title gives the label id and name, and a tap on an
 * app gives its id.
 */
package com.evrelin.feature.device.appmarket.adpater

import androidx.recyclerview.widget.GridLayoutManager
import com.evrelin.common.network.entity.device.AppMarketCategory
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.databinding.ItemAppMarketAppBinding

class AppMarketAppAdapter :
    BaseAdapter<AppMarketCategory, ItemAppMarketAppBinding>(ItemAppMarketAppBinding::inflate) {

    /**
     * While this is null, taps on titles and apps do nothing.
     */
    var callback: OnClickCallback? = null


    override fun convert(holder: BaseViewHolder<ItemAppMarketAppBinding>, item: AppMarketCategory) {
        holder.binding.tvTitle.text = item.labelName
        // A new layout manager and inner adapter are made on each bind, so a reused holder gets
        // the current category's apps.
        holder.binding.rvApp.layoutManager = GridLayoutManager(context, 3)
        val adapter = AppMarketItemAdapter()
        holder.binding.rvApp.adapter = adapter;

        holder.binding.llTitle.setOnClickListener {
            callback?.onItemMoreClick(item.labelId, item.labelName)
        }
        adapter.setList(item.apps)

        adapter.setOnItemClickListener { _, _, position ->
            callback?.onItemClick(adapter.getItem(position).id)
        }


    }

    interface OnClickCallback {
        fun onItemClick(id: Long)

        fun onItemMoreClick(labelId: Int, labelName: String)

    }
}
