/*
 * Binds app entries to list rows with icon, name, type and summary, plus a divider line and a
 * state badge chosen from isInstall. A value of 0 hides the badge. The values -1, 1 and 2 match
 * the states refreshState in AppMoreActivity sets for not installed, installed, and newer market
 * version, and each gets its own background, text colour and string.
 */
package com.evrelin.feature.device.appmarket.adpater

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.device.AppMarketEntity
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ItemAppMarketGameBinding

class AppMarketGameAdapter :
    BaseAdapter<AppMarketEntity, ItemAppMarketGameBinding>(ItemAppMarketGameBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemAppMarketGameBinding>, item: AppMarketEntity) {
        Glide.with(context).load(item.icon).into(holder.binding.ivIcon)
        holder.binding.tvName.text = item.name
        holder.binding.tvType.text = item.type
        holder.binding.tvSummary.text = item.summary

        // The divider is hidden only on the last row: with 4 items, positions 0 to 2 show it and
        // position 3 hides it.
        holder.binding.line.visibility =
            if (getItemPosition(item) != itemCount - 1) View.VISIBLE else View.GONE

        // With 0 the whole badge is hidden and nothing more is bound.
        if (item.isInstall == 0) {
            holder.binding.llState.visibility = View.GONE
            return
        } else {
            // Visibility is reset here because holders are reused; the update icon starts hidden
            // and only case 2 shows it again.
            holder.binding.llState.visibility = View.VISIBLE
            holder.binding.tvState.visibility = View.VISIBLE
            holder.binding.ivUpdate.visibility = View.GONE
        }

        // -1 and 2 use the orange text on a light orange shape, and 1 uses grey text on a grey
        // shape.
        when (item.isInstall) {
            -1 -> {
                holder.binding.llState.background =
                    context.getDrawable(R.drawable.shape_fff1e6_r999)
                holder.binding.tvState.setTextColor(Color.parseColor("#FF7300"))
                holder.binding.tvState.text = context.getString(R.string.tip56)
            }

            1 -> {
                holder.binding.llState.background =
                    context.getDrawable(R.drawable.shape_f6f6f6_r999)
                holder.binding.tvState.setTextColor(Color.parseColor("#999999"))
                holder.binding.tvState.text = context.getString(R.string.tip77)
            }

            2 -> {
                holder.binding.llState.background =
                    context.getDrawable(R.drawable.shape_fff1e6_r999)
                holder.binding.tvState.setTextColor(Color.parseColor("#FF7300"))
                holder.binding.tvState.text = context.getString(R.string.tip52)
                // The update icon appears only for entries whose market version is newer than the
                // installed one.
                holder.binding.ivUpdate.visibility = View.VISIBLE
            }

        }

    }
}
