/*
 * Groups string constants that name the product kinds for the payment interface, reached through
 * the companion object.
 */
package com.evrelin.commponent.module.pay

/**
 * @Description 支付接口商品类型
 **/
class ProductType {
    companion object {
        const val WALLPAPER = "product_type_wallpaper"
        const val DIAL = "product_type_dial"
        const val GUARD = "product_type_guard"
        const val VIP = "product_type_vip"
        const val RING = "product_type_ring"
    }
}
