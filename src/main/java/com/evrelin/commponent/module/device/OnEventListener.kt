/*
 * Single-method callback taking an event type, an integer code and an optional payload.
 */
package com.evrelin.commponent.module.device

/**
 * 事件监听器
 */
fun interface OnEventListener {
    fun onEvent(type: EventType, code: Int, data: Any?)
}
