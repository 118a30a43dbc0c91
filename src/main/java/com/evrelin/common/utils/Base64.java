package com.evrelin.common.utils;

/**
 * Base64 in the shape of java.util.Base64 (getEncoder().encodeToString, getDecoder().decode),
 * which Android only has from API 26; backed by android.util.Base64 in the standard alphabet,
 * with padding and no line breaks.
 */
public final class Base64 {

    private static final Encoder ENCODER = new Encoder();
    private static final Decoder DECODER = new Decoder();

    private Base64() {
    }

    public static Encoder getEncoder() {
        return ENCODER;
    }

    public static Decoder getDecoder() {
        return DECODER;
    }

    public static final class Encoder {
        private Encoder() {
        }

        public byte[] encode(byte[] src) {
            return android.util.Base64.encode(src, android.util.Base64.NO_WRAP);
        }

        public String encodeToString(byte[] src) {
            return android.util.Base64.encodeToString(src, android.util.Base64.NO_WRAP);
        }
    }

    public static final class Decoder {
        private Decoder() {
        }

        /**
         * Throws IllegalArgumentException when the text is not valid Base64.
         */
        public byte[] decode(String src) {
            return android.util.Base64.decode(src, android.util.Base64.NO_WRAP);
        }

        public byte[] decode(byte[] src) {
            return android.util.Base64.decode(src, android.util.Base64.NO_WRAP);
        }
    }
}
