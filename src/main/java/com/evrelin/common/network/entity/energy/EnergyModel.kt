package com.evrelin.common.network.entity.energy

/**
 * Whether the user has linked Alipay's Ant Forest energy (state 1) and the energy gathered.
 */
data class EnergyModel(
    var state: Int = 0,
    var energy: Long = 0,
    var zfbUserId: String = ""
)
