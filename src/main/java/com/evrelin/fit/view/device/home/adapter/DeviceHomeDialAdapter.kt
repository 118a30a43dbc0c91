/*
 * Binds watch-face dial models into rows that show the dial image and, when it is non-empty, the
 * dial's name. A dial with an image URL is loaded through Glide and follows the connection
 * dimming. A dial without a URL shows a bundled default face chosen by its list position and is
 * always fully opaque.
 */
package com.evrelin.fit.view.device.home.adapter

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.device.DialModel
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ItemDeviceHomeDialBinding

class DeviceHomeDialAdapter : BaseAdapter<DialModel, ItemDeviceHomeDialBinding>({ layoutInflater, parent, flag ->
    ItemDeviceHomeDialBinding.inflate(layoutInflater, parent, flag)
}) {

    private var hasConnectDevice: Boolean = false

    override fun convert(holder: BaseViewHolder<ItemDeviceHomeDialBinding>, item: DialModel) {
        val binding = holder.binding
        binding.root.alpha = if (hasConnectDevice) 1f else 0.4f
        // The name view is collapsed for an empty or null name, so the row shows only the image.
        if (!TextUtils.isEmpty(item.name)) {
            binding.dialName.text = item.name
            binding.dialName.visibility = View.VISIBLE
        } else {
            binding.dialName.visibility = View.GONE
        }

        // This overrides the alpha set above, so default faces are never dimmed. Example:
        // disconnected, empty imgUrl and position 1 give alpha 1 with ic_default_watchface_2.
        if (TextUtils.isEmpty(item.imgUrl)) {

            binding.root.alpha = 1f

            when (getItemPosition(item)) {
                0 -> ImageUtil.load(context, R.drawable.ic_default_watchface_1, binding.dialImg)
                1 -> ImageUtil.load(context, R.drawable.ic_default_watchface_2, binding.dialImg)
                2 -> ImageUtil.load(context, R.drawable.ic_default_watchface_3, binding.dialImg)
            }
        } else {
            Glide.with(context).load(item.imgUrl).into(binding.dialImg)
        }
    }

    // Stores the flag for later binds only; rows already shown are not refreshed by this call.
    fun setHasConnectDevice(hasConnectDevice: Boolean) {
        this.hasConnectDevice = hasConnectDevice
    }
}
