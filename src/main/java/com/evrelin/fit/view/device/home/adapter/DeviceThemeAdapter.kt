/*
 * Binds theme market entries into store-card rows the same way DeviceAppAdapter binds app entries.
 * Each row gets an icon, a name, a hidden label and the fixed width passed to the constructor, and
 * is shown at 0.4 alpha unless hasConnectDevice is true.
 */
package com.evrelin.fit.view.device.home.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrelin.common.network.entity.device.ThemeMarketEntity
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.databinding.ItemDeviceHomeStoreBinding

class DeviceThemeAdapter(private val width: Int) :
    BaseAdapter<ThemeMarketEntity, ItemDeviceHomeStoreBinding>(
        { layoutInflater, parent, flag ->
            ItemDeviceHomeStoreBinding.inflate(
                layoutInflater,
                parent,
                flag
            )
        }) {

    var hasConnectDevice: Boolean = false

    override fun convert(
        holder: BaseViewHolder<ItemDeviceHomeStoreBinding>,
        item: ThemeMarketEntity
    ) {
        holder.binding.run {
            root.alpha = if (hasConnectDevice) 1f else 0.4f
            context.let {
                ImageUtil.load(it, item.icon, dialImg)
            }
            dialName.text = item.name
            // Requires dialName's direct parent to be a ConstraintLayout, otherwise this cast
            // throws ClassCastException. The width is rewritten on every bind, so recycled cards
            // keep the constructor size.
            val container = dialName.parent as ConstraintLayout
            container.layoutParams.width = width
            dialLabel.visibility = View.GONE
        }
    }
}
