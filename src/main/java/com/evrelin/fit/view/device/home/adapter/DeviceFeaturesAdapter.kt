/*
 * Maps device feature models to rows, picking an icon drawable and a localized name from the
 * model's numeric type. The owner reports connection state through setHashConnectDevice, and each
 * bind reads that flag to set the row's opacity. A state change therefore shows only on rows bound
 * after it. Types 83 and 11 share one branch and look identical.
 */
package com.evrelin.fit.view.device.home.adapter

import android.text.TextUtils
import com.evrelin.common.storage.DeviceDao
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ItemDeviceFeaturesBinding
import com.evrelin.fit.view.device.home.DeviceFeatureModel

class DeviceFeaturesAdapter : BaseAdapter<DeviceFeatureModel, ItemDeviceFeaturesBinding>({ layoutInflater, parent, flag ->
    ItemDeviceFeaturesBinding.inflate(layoutInflater, parent, flag)
}) {
    // Connection state read on every bind. It is false until setHashConnectDevice is called, so
    // rows start dimmed.
    private var hashConnectDevice: Boolean = false

    // Sets opacity first, then chooses the icon and name by model.type. Example: when
    // disconnected, type 14 gets alpha 0.4 with icon_find_device, while type 134 gets alpha 1.
    // When connected, every type gets alpha 1.
    override fun convert(holder: BaseViewHolder<ItemDeviceFeaturesBinding>, model: DeviceFeatureModel) {
        val binding = holder.binding

        // type 134 stays fully visible even without a connected device
        binding.root.alpha = if (hashConnectDevice || model.type == 134) 1f else 0.4f

        // Each listed type sets exactly one drawable and one string resource. A type that appears
        // in no branch sets neither the icon nor the name here.
        when (model.type) {
            14 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_find_device)
                binding.tvFeatureName.text = context.getString(R.string.tip93)
            }
            6 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_weather)
                binding.tvFeatureName.text = context.getString(R.string.device_tianqituisong)
            }
            17 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_camera)
                binding.tvFeatureName.text = context.getString(R.string.device_yaoyaopaizhao)
            }
            83, 11 -> {
                binding.tvFeatureName.text = context.getString(R.string.device_xiaoxitongzhi)
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_notification)
                TextUtils.isEmpty(DeviceDao.getLastDeviceMac())
            }
            13 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_alarm)
                binding.tvFeatureName.text = context.getString(R.string.clock_naozhong)
            }
            10 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_contact)
                binding.tvFeatureName.text = context.getString(R.string.device_changyonglianxiren)
            }
            133 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_gpt)
                binding.tvFeatureName.text = context.getString(R.string.device_chart_gpt)
            }
            62 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_wallet)
                binding.tvFeatureName.text = context.getString(R.string.tip_21_0414_01)
            }
            63 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_business_card)
                binding.tvFeatureName.text = context.getString(R.string.tip_21_0414_02)
            }

            152 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_map)
                binding.tvFeatureName.text = context.getString(R.string.device_baidu_navigation)
            }

            168 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_translate)
                binding.tvFeatureName.text = context.getString(R.string.device_transtion)
            }
            10001 -> {
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_device_remind)
                binding.tvFeatureName.text = context.getString(R.string.tip_21_0125_01)
            }
            10002 ->{
                binding.ivFeatureIcon.setImageResource(R.drawable.icon_other)
                binding.tvFeatureName.text = context.getString(R.string.tip_21_0125_02)
            }
        }
    }

    /**
     * 设置设备连接状态
     */
    fun setHashConnectDevice(isConnectDevice: Boolean) {
        // Only stores the flag. It does not rebind anything, so rows already on screen keep their
        // opacity until the adapter binds them again.
        this.hashConnectDevice = isConnectDevice
    }
}
