package com.evrelin.common

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot events: each value set is handed to a lifecycle observer once, and is
 * not replayed when the observer comes back (e.g. after a rotation). Meant for a single observer;
 * with several, only the first to run receives the event. [call] sends an event with no payload.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t ->
            // Cleared atomically, so one setValue reaches the observer at most once.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Sends an event without data: observers receive null.
     */
    @MainThread
    fun call() {
        value = null
    }
}
