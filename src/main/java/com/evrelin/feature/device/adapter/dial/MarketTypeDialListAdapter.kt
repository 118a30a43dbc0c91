/*
 * Builds a list of dial groups, each row showing the group name above its own three-column grid
 * served by a nested MarketDialListAdapter. One MyClickListener gets both kinds of tap:
 * onClickItem receives a dial's id, and onClickMore receives the group's name and id.
 */
package com.evrelin.feature.device.adapter.dial

import com.evrelin.common.network.entity.device.dial.DialMarketGroupModel
import com.evrelin.commonui.databinding.ItemDialListLayoutBinding
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import androidx.recyclerview.widget.GridLayoutManager

/** 表盘列表二级适配器 */
class MarketTypeDialListAdapter(list: MutableList<DialMarketGroupModel>) :
    BaseAdapter<DialMarketGroupModel, ItemDialListLayoutBinding>(
        ItemDialListLayoutBinding::inflate,
        list
    ) {

    /** 监听 */
    var listener: MyClickListener? = null

    /**
     * 表盘点击事件，单个点击，更多点击
     */
    interface MyClickListener {
        /**
         * 单个点击事件
         */
        fun onClickItem(dialId: String)

        /**
         * 更多点击事件
         */
        fun onClickMore(title: String, type: String)

    }

    protected override fun convert(
        holder: BaseViewHolder<ItemDialListLayoutBinding>,
        item: DialMarketGroupModel
    ) {

        holder.binding.tvDialTypeName.text = item.name

        //初始化布局适配器
        val marketDialListAdapter =
            MarketDialListAdapter(item.dialList.toMutableList())
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        holder.binding.rvDial.layoutManager = gridLayoutManager
        // A new inner adapter over a fresh copy of dialList is made on every bind, so a recycled
        // row never keeps the previous group's dials.
        holder.binding.rvDial.adapter = marketDialListAdapter


        //更多点击
        holder.binding.clMore.setOnClickListener {
            // The group id is passed as the type argument, as a string.
            listener?.onClickMore(item.name, item.id.toString())
        }

        //单个Item点击事件
        marketDialListAdapter.listener =
            object : MarketDialListAdapter.OnDialDetailViewListener {
                override fun onDialDetailClick(dialId: String) {
                    // Reads the outer listener at tap time, so it may be set after rows are bound.
                    listener?.onClickItem(dialId)
                }
            }
    }
}
