package com.evrelin.common.network.entity.ring

/**
 * The order made to buy a ringtone (PersonalRingService.synPurchaseRing): our order id and number,
 * the price in yuan and what the payment client needs (payParams).
 */
data class RingOrder(
    var orderId: Long = 0,
    var orderNo: String = "",
    var price: Float = 0f,
    var payParams: String = ""
)
