/*
 * Extends MutableLiveData so each value reaches each observer at most once, and only observers
 * registered before the value was set get it. Each observer gets a flag in mPendingMap. setValue
 * raises every flag, and the wrapper given to the base class delivers only if it can clear its own
 * flag.
 */
package com.evrelin.common

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each new value at most once to every registered observer.
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    private val mPendingMap: HashMap<Observer<in T>, AtomicBoolean> = hashMapOf()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val lifecycle = owner.lifecycle
        // A destroyed lifecycle sends no ON_DESTROY, so an entry added here would never be
        // removed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // The flag starts false so the wrapper skips the current value that the base class hands a
        // new observer. After setValue(5) and then observe, 5 is dropped, and a later setValue(6)
        // is delivered once.
        mPendingMap.put(observer, AtomicBoolean(false))
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                mPendingMap.remove(observer)
            }
        })
        super.observe(owner, {
            val pending: AtomicBoolean = mPendingMap[observer] ?: return@observe
            // Clearing the flag stops a repeat dispatch, such as when the owner becomes active
            // again, from delivering the same value twice.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        mPendingMap.put(observer, AtomicBoolean(false))
        // Wrapped like observe, so a value already held is not handed on at once.
        super.observeForever {
            val pending: AtomicBoolean = mPendingMap[observer] ?: return@observeForever
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        mPendingMap.remove(observer)
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // Other owners' observers keep their flags; this owner's entries go at its ON_DESTROY.
        super.removeObservers(owner)
    }

    @MainThread
    override fun setValue(value: T) {
        mPendingMap.values.forEach {
            it.set(true)
        }
        super.setValue(value)
    }
}
