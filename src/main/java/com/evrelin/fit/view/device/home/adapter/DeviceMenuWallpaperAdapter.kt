/*
 * Binds menu wallpaper entities into dial-style rows that show the wallpaper image and name with
 * the label hidden. It reuses ItemDeviceHomeDialBinding, and on each bind the public
 * hasConnectDevice flag dims rows to 0.4 alpha when false.
 */
package com.evrelin.fit.view.device.home.adapter

import android.view.View
import com.evrelin.common.network.entity.menubg.MenuWallpaperEntity
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.databinding.ItemDeviceHomeDialBinding

class DeviceMenuWallpaperAdapter : BaseAdapter<MenuWallpaperEntity, ItemDeviceHomeDialBinding>(
    { layoutInflater, parent, flag ->
        ItemDeviceHomeDialBinding.inflate(
            layoutInflater,
            parent,
            flag
        )
    }) {

    // Defaults to false, so rows bound before the owner sets it appear dimmed.
    var hasConnectDevice: Boolean = false

    override fun convert(
        holder: BaseViewHolder<ItemDeviceHomeDialBinding>,
        item: MenuWallpaperEntity
    ) {
        holder.binding.run {
            root.alpha = if (hasConnectDevice) 1f else 0.4f
            ImageUtil.load(context, item.imgUrl, dialImg)
            dialName.text = item.wallpaperName
            dialLabel.visibility = View.GONE
        }
    }
}
