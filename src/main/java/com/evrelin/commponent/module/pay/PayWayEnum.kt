package com.evrelin.commponent.module.pay

/**
 * 支付方式
 * payType 1：微信
 *         2：阿里
 *         3：PayPal
 *         4：Stripe
 */
enum class PayWayEnum(var payType: Int) {

    /**
     * payType is a var shared by every user of the constant.
     */
    WECAHT(1),
    ALI(2),
    PAYPAL(3),
    STRIPE(4)
}
