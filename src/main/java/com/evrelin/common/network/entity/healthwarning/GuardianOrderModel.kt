package com.evrelin.common.network.entity.healthwarning

/**
 * An order for a guard package (GuardService.createOrderSync): our order number, the price in
 * yuan and what the payment client needs (payParams).
 */
data class GuardianOrderModel(
    var orderNo: String = "",
    var price: Float = 0f,
    var payParams: String = ""
)
