/*
 * Holds one int constant, DATA_WRITE_SINGLE, with the value 1.
 */
package com.evrelin.module.device.lib.data;

public class BleWriteState {
    public static final int DATA_WRITE_SINGLE = 1;
}
