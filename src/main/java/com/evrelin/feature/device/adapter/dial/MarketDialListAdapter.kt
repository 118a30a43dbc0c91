/*
 * Shows one group's dials as rows with image, name and a state tip, and reports a tapped row's
 * dial id to the optional listener. The caller supplies the list in the constructor, convert binds
 * each row, and showState applies the same ordered checks as DialMoreListAdapter.
 */
package com.evrelin.feature.device.adapter.dial

import android.widget.TextView
import com.evrelin.common.network.entity.device.DialModel
import com.evrelin.common.storage.UserDao
import com.evrelin.commonui.databinding.ItemMarketDialListBinding
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.R

/** 表盘列表适配器 */
class MarketDialListAdapter(list: MutableList<DialModel>) :
    BaseAdapter<DialModel, ItemMarketDialListBinding>(ItemMarketDialListBinding::inflate, list) {

        
    /** 查看详情 */
    var listener: OnDialDetailViewListener? = null

        override fun convert(
            holder: BaseViewHolder<ItemMarketDialListBinding>,
            item: DialModel
        ) {
            ImageUtil.load( context,item.imgUrl, holder.binding.ivImage)

            holder.binding.tvTitle.text = item.name
            val tvTip = holder.binding.tvTip
            showState(tvTip, item)

            // The listener is read when the row is tapped, not when it is bound, so a listener set
            // after binding still gets clicks; with none set, a tap does nothing.
            holder.itemView.setOnClickListener {
                listener?.onDialDetailClick(item.id.toString())
            }
        }


        private fun showState(tvTip: TextView, model: DialModel) {
            if (model.isStep == 1) {
                tvTip.text = context.getString(R.string.tip77)
                return
            }

            if (model.type != 1) {
                // Formats with the default locale to two decimals after a fixed prefix, so a price
                // of 9.5 shows as 9.50 and 3.456 as 3.46.
                tvTip.text = String.format("\uffe5 %.2f", model.price)
            } else {
                tvTip.text = context.getString(R.string.dial_new_not_install)

                if (UserDao.isVip()
                    && (model.dollar > 0f || model.price > 0f)
                ) {
                    tvTip.text = context.getString(R.string.tip_21_0623_03)
                }
            }
        }

    /**
     * 表盘详情
     */
    interface OnDialDetailViewListener {
        /**
         * 查看详情
         * @param dialId 表盘id
         */
        fun onDialDetailClick(dialId: String)
    }
}
