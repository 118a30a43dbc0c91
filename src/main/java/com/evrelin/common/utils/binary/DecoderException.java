package com.evrelin.common.utils.binary;

/**
 * Thrown when a {@link Decoder} meets input it cannot decode (bad characters, wrong length, a
 * parameter of the wrong type).
 */
public class DecoderException extends Exception {

    public DecoderException() {
        super();
    }

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecoderException(Throwable cause) {
        super(cause);
    }
}
