package com.evrelin.common.utils.binary;

/**
 * Thrown when an {@link Encoder} meets input it cannot encode (a parameter of the wrong type).
 */
public class EncoderException extends Exception {

    public EncoderException() {
        super();
    }

    public EncoderException(String message) {
        super(message);
    }

    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncoderException(Throwable cause) {
        super(cause);
    }
}
