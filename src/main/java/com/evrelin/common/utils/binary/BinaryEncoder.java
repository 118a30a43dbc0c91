package com.evrelin.common.utils.binary;

/**
 * Defines common encoding methods for byte array encoders.
 *
 */
public interface BinaryEncoder extends Encoder {

    /**
     * Encodes a byte array and return the encoded data as a byte array.
     *
     * @param pArray Data for the encoder to operate on. This method will always return a new byte array and will never transform values in place.
     * @return A newly allocated byte array containing the result of encoding the input byte array
     * @throws EncoderException will be thrown for a wide variety of potential issues
     */
    byte[] encode(byte[] pArray) throws EncoderException;

}
