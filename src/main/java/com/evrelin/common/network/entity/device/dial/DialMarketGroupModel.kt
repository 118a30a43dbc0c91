package com.evrelin.common.network.entity.device.dial

import com.evrelin.common.network.entity.device.DialModel

/**
 * A group of the dial market (DeviceService.getDialMarkerList2) and its dials.
 */
data class DialMarketGroupModel(
    var id: Int = 0,
    var name: String = "",
    var dialList: List<DialModel> = emptyList()
)
