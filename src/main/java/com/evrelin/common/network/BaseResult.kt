/*
 * A generic server response envelope parsed by Gson, exposing code, message and payload through
 * IBaseResponse.
 */
package com.evrelin.common.network

import com.google.gson.annotations.SerializedName

/**
 * The message is read from either a "msg" or a "message" JSON key, and success means the code is
 * exactly 200.
 */
data class BaseResult<T>(
    @SerializedName(value = "msg", alternate = ["message"])
    val msg: String,
    val code: Int,
    val data: T
) : IBaseResponse<T> {
    override fun code(): Int {
        return code
    }

    override fun msg(): String {
        return msg
    }

    override fun data(): T? {
        return data
    }

    override fun isSuccess(): Boolean {
        return code == 200
    }

    /** Property form of isSuccess(), as most Kotlin callers read it. */
    val isSuccess: Boolean
        /**
         * The JvmName stops this getter from clashing with isSuccess() on the JVM.
         */
        @JvmName("isSuccessProperty") get() = isSuccess()
}
