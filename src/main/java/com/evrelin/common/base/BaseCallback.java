package com.evrelin.common.base;

/**
 * Result callback shared by the device, transfer, TTS and data modules: {@code code} tells what
 * happened (its meaning is set by each caller) and {@code data} carries the payload, which may be
 * null.
 * <p>
 * A Java abstract class, so Kotlin implementations may take the payload as {@code T} or {@code T?}
 * and Java ones may use {@code new BaseCallback<T>() {...}}.
 */
public abstract class BaseCallback<T> {

    public abstract void callback(int code, T data);
}
