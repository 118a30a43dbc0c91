package com.evrelin.common.network.wsh

/**
 * The products that can be had for points: the points each costs and how many are left.
 */
data class WeiLifeExchangeList(
    var list: List<Product> = emptyList()
) {
    data class Product(
        var id: Int = 0,
        var name: String = "",
        var img: String = "",
        var integral: Int = 0,
        var stock: Int = 0
    )
}
