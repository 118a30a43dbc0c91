package com.evrelin.common.utils.binary;

/**
 * A string encoding policy to be used by codecs
 *
 */
public enum CodecPolicy {

    /**
     * Strict encoding
     */
    STRICT,

    /**
     * Lenient encoding
     */
    LENIENT
}
