package com.evrelin.module.device.lib.callback;

import com.evrelin.module.device.lib.exception.BleException;

/**
 * Result of one write. A split write reports each packet: current runs from 1 to total.
 */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
