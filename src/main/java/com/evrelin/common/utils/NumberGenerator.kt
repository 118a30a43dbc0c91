package com.evrelin.common.utils

import kotlin.random.Random

/**
 * Number strings for generated names, such as the account of a tourist login.
 */
object NumberGenerator {

    /**
     * The current time in milliseconds followed by four random digits, so two calls in the same
     * millisecond still differ in all likelihood. For example "17160000000000427".
     */
    @JvmStatic
    fun generateNumber(): String {
        return System.currentTimeMillis().toString() + String.format("%04d", Random.nextInt(10000))
    }
}
