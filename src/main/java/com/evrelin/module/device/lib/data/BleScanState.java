/*
 * Two scan states, each carrying an integer code: -1 when idle, 1 when scanning.
 */
package com.evrelin.module.device.lib.data;

public enum BleScanState {
    STATE_IDLE(-1),
    STATE_SCANNING(1);

    private int code;

    BleScanState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
