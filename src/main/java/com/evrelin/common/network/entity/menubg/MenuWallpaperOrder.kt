package com.evrelin.common.network.entity.menubg

/**
 * The order made to buy a wallpaper (MenuWallpaperService.createOrder): our order id and number,
 * the price in yuan and what the payment client needs (payParams).
 */
data class MenuWallpaperOrder(
    var orderId: Long = 0,
    var orderNo: String = "",
    var price: Float = 0f,
    var payParams: String = ""
)
