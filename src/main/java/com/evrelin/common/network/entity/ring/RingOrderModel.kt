package com.evrelin.common.network.entity.ring

/**
 * The detail of one ringtone order; price in yuan, times epoch seconds.
 */
data class RingOrderModel(
    var orderNo: String = "",
    var musicName: String = "",
    var price: Float = 0f,
    var payType: Int = 0,
    var payStatus: Int = 0,
    var createTime: Long = 0,
    var payTime: Long = 0
)
