/*
 * Reports an MTU request's outcome: onMtuChanged with the size granted, or onSetMTUFailure with
 * the error.
 */
package com.evrelin.module.device.lib.callback;

import com.evrelin.module.device.lib.exception.BleException;

/**
 * Result of an MTU request.
 */
public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
