/*
 * A BleException that always carries code 102 plus a caller-supplied description.
 */
package com.evrelin.module.device.lib.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(102, description);
    }
}
