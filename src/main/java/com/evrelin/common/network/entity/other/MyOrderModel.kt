package com.evrelin.common.network.entity.other

/**
 * The detail of one order of the user (UserService.getOrderDetailsList); price in yuan, times
 * epoch seconds.
 */
data class MyOrderModel(
    var orderNo: String = "",
    var goodsName: String = "",
    var price: Float = 0f,
    var payType: Int = 0,
    var payStatus: Int = 0,
    var createTime: Long = 0,
    var payTime: Long = 0
)
