package com.evrelin.module.device.lib.exception;

import java.io.Serializable;

/**
 * Base of the BLE errors handed to the callbacks: a numeric code and a readable description.
 * TimeoutException (100) and OtherException (102) are the kinds raised by BleManager.
 */
public abstract class BleException implements Serializable {

    private int code;
    private String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public BleException setCode(int code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public BleException setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
