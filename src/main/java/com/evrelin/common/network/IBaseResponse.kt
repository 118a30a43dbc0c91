/*
 * The contract for response envelopes: a code, a message, possibly absent data and a success
 * check.
 */
package com.evrelin.common.network

interface IBaseResponse<T> {
    fun code(): Int
    fun msg(): String
    fun data(): T?
    fun isSuccess(): Boolean
}
