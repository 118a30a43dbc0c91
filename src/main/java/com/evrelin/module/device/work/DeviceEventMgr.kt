/*
 * Acts as a process-wide event bus: listeners register per EventType, and send passes the type,
 * code and optional data to each listener of that type on the main thread. Events for a type that
 * has no listeners are dropped, not kept for listeners that register later.
 */
package com.evrelin.module.device.work

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic

object DeviceEventMgr {
    private val listenerMap =
        HashMap<EventType, CopyOnWriteArrayList<OnEventListener>>()
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun register(type: EventType, listener: OnEventListener) {
        if (!listenerMap.containsKey(type)) {
            listenerMap[type] = CopyOnWriteArrayList()
        }
        val list = listenerMap[type]!!
        // The same listener is added at most once per type, but it may be registered under several
        // types.
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    @JvmStatic
    fun unregister(callback: OnEventListener) {
        // Removes the listener from every type it was registered under.
        for (entry in listenerMap.entries) {
            entry.value.remove(callback)
        }
    }

    @JvmStatic
    fun send(type: EventType) {
        send(type, 0, null)
    }

    @JvmStatic
    fun sendState(code: Int) {
        send(EventType.TYPE_DEVICE_STATE, code)
    }

    @JvmStatic
    fun send(type: EventType, code: Int) {
        send(type, code, null)
    }

    @JvmStatic
    fun send(type: EventType, code: Int, data: Any?) {
        if (!listenerMap.containsKey(type)) {
            return
        }
        val list = listenerMap[type]
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        // Delivery is always posted, even from the main thread, so listeners run after send
        // returns. The list is read when the post runs, so listeners added before then also get
        // the event.
        handler.post {
            for (listener in list!!) {
                listener.onEvent(type, code, data)
            }
        }
    }
}
