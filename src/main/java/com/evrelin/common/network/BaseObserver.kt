/*
 * A base RxJava observer that unpacks a BaseResult and routes it to onSuccess or onFail, both of
 * which are no-ops unless overridden.
 */
package com.evrelin.common.network

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T> : Observer<BaseResult<T>> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        // Stream errors reach onFail with code -1, and with an empty message when the Throwable
        // has none.
        onFail(-1, e.message ?: "")
    }

    override fun onComplete() {
    }

    override fun onNext(result: BaseResult<T>) {
        val data = result.data
        // Code 200 with null data still goes to onFail(200, msg).
        if (!result.isSuccess() || data == null) {
            onFail(result.code, result.msg)
        } else {
            onSuccess(data)
        }
    }

    open fun onSuccess(data: T) {}

    open fun onFail(code: Int, msg: String) {}

}
