package com.evrelin.common.network.entity.healthwarning

/**
 * A guard package on sale: how many warnings over how many days, for what price (yuan).
 */
data class GuardianPackagePriceModel(
    var id: Int = 0,
    var name: String = "",
    var times: Int = 0,
    var days: Int = 0,
    var price: Float = 0f,
    var originalPrice: Float = 0f
)
