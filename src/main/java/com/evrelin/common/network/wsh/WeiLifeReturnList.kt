package com.evrelin.common.network.wsh

/**
 * The cash-back products: price and cash back in yuan, and the shop page.
 */
data class WeiLifeReturnList(
    var list: List<Product> = emptyList()
) {
    data class Product(
        var id: Int = 0,
        var name: String = "",
        var img: String = "",
        var price: Float = 0f,
        var cashback: Float = 0f,
        var jumpUrl: String = ""
    )
}
