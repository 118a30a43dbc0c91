/*
 * Exception carrying a numeric code and a text, built from an ERROR entry, an explicit code and
 * message, or an IBaseResponse. Each constructor keeps the cause and appends its message, or
 * nothing when it is absent.
 */
package com.evrelin.common.temp

import com.evrelin.common.network.IBaseResponse

open class ResponseThrowable: Exception{
    var code: Int = 0
    var errMsg: String = ""


    constructor(error: ERROR, throwable: Throwable? = null) : super(throwable) {
        this.code = error.key
        this.errMsg = "${error.value}  ${throwable?.message ?: ""}"
    }
    constructor( code: Int, msg: String, throwable: Throwable? = null) : super(throwable) {
        this.code = code
        this.errMsg = "$msg ${throwable?.message ?: ""}"
    }
    constructor( base: IBaseResponse<*>, throwable: Throwable? = null) : super(throwable) {
        this.code = base.code()
        this.errMsg = "${base.msg()}  ${throwable?.message ?: ""}"
    }
}
