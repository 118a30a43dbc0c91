/*
 * Lists scanned devices by name and MAC address, with the connect button registered so its taps
 * reach the child-click listener.
 */
package com.evrelin.feature.device.adapter

import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.module.device.ScanDevice
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ItemScanDeviceBinding

import java.util.Locale

class DeviceScanAdapter : BaseAdapter<ScanDevice, ItemScanDeviceBinding>(ItemScanDeviceBinding::inflate) {

    init {
        addChildClickViewIds(R.id.device_scan_connect)
    }

    override fun convert(holder: BaseViewHolder<ItemScanDeviceBinding>, item: ScanDevice) {
        holder.binding.let {
            it.deviceScanName.text = item.bleName
            // The MAC is shown in lowercase using the default locale, so AA:BB displays as aa:bb.
            it.deviceScanMac.text = item.mac.lowercase(Locale.getDefault())
        }
    }
}
