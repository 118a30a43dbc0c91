/*
 * Supplies an RxJava transformer that subscribes upstream on the io scheduler and delivers items
 * on the Android main thread; apply it with observable.compose(NetworkScheduler.compose()).
 */
package com.evrelin.common.network

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object NetworkScheduler {

    fun <T> compose(): ObservableTransformer<T, T> {
        return (ObservableTransformer { observable ->
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        })
    }
}
