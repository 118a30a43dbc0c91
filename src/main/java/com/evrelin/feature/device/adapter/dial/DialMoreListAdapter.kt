/*
 * Turns each DialModel into a list row: convert loads the image into ivImage, shows the name as
 * the title and hands tvTip to showState, which writes either one fixed label or the formatted
 * price.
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

class DialMoreListAdapter : BaseAdapter<DialModel, ItemMarketDialListBinding>(ItemMarketDialListBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemMarketDialListBinding>, item: DialModel) {
        ImageUtil.load(context, item.imgUrl, holder.binding.ivImage)

        holder.binding.tvTitle.text = item.name
        val tvTip = holder.binding.tvTip
        showState(tvTip, item)
    }


    /**
     * Checks run in order and the first match decides: isStep == 1 returns early with tip77, so
     * type, price and VIP state are then ignored.
     */
    private fun showState(tvTip: TextView, model: DialModel) {
        if (model.isStep == 1) {
            tvTip.text = context.getString(R.string.tip77)
            return
        }

        if (model.type != 1) {
            tvTip.text = String.format("\uffe5 %.2f", model.price)
        } else {
            tvTip.text = context.getString(R.string.dial_new_not_install)

            // Non-VIP users keep dial_new_not_install; VIP users get tip_21_0623_03 only when
            // dollar or price is above zero.
            if (UserDao.isVip() && (model.dollar > 0f || model.price > 0f)) {
                tvTip.text = context.getString(R.string.tip_21_0623_03)
            }
        }
    }
}
