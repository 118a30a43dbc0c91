/*
 * Shows medal groups, each as a title, an arrow and a nested three-column grid of medals. Tapping
 * the arrow flips isExpand on the group model itself and rebinds the row, so the expanded state
 * lives in the data list and survives scrolling. Taps on a nested medal go to the callback given
 * to setItemListener.
 */
package com.evrelin.feature.user.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.evrelin.common.network.entity.user.MedalGroupModel
import com.evrelin.common.network.entity.user.MedalItemModel
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.user.R
import com.evrelin.feature.user.databinding.ItemMedalBinding

class MedalAdapter : BaseAdapter<MedalGroupModel, ItemMedalBinding>(ItemMedalBinding::inflate) {

    /**
     * Stays null until setItemListener is called, so medal taps before then are dropped.
     */
    private var callBack:OnMedalAdapterCallBack? = null

    public fun setItemListener(listener:OnMedalAdapterCallBack){
        this.callBack = listener
    }

    override fun convert(holder: BaseViewHolder<ItemMedalBinding>, item: MedalGroupModel) {
        holder.binding.tvTitle.text = item.typeTitle
        // Collapsed groups only show the first row of three medals
        val adapter = if (item.medalInfoVoList.size > 3 && !item.isExpand) {
            MedalItemAdapter(item.medalInfoVoList.subList(0, 3))
        } else {
            MedalItemAdapter(item.medalInfoVoList)
        }
        // Each bind builds a fresh grid and adapter, so a recycled row never keeps the previous
        // group's medals.
        holder.binding.rvMedal.layoutManager = GridLayoutManager(context, 3)
        holder.binding.rvMedal.adapter = adapter

        holder.binding.ivExpand.setImageResource(if (item.isExpand) R.drawable.ic_arrowgrey_top else R.drawable.ic_arrowgrey_bottom)
        holder.binding.ivExpand.setOnClickListener {
            item.isExpand = !item.isExpand
            // Rebinding runs convert again, which picks the short or full list from the flipped
            // flag.
            notifyItemChanged(holder.adapterPosition)
        }
        // The shown list is always the start of medalInfoVoList, so index i picks the same medal
        // from the full list.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            callBack?.onClickItem(
                item.medalInfoVoList[i],
                i
            )
        }
    }

    interface OnMedalAdapterCallBack{
        fun onClickItem(bean: MedalItemModel, position:Int)
    }


}
