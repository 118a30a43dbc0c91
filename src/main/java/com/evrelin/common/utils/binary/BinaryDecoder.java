package com.evrelin.common.utils.binary;

/**
 * Defines common decoding methods for byte array decoders.
 *
 */
public interface BinaryDecoder extends Decoder {

    /**
     * Decodes a byte array and returns the results as a byte array.
     *
     * @param pArray A byte array which has been encoded with the appropriate encoder
     * @return a byte array that contains decoded content
     * @throws DecoderException A decoder exception can be thrown for any number of reasons. Some good candidates are that the parameter passed to this method is null, a character
     * buffer is passed to a binary decoder, or the byte array was not properly encoded with the appropriate encoder.
     */
    byte[] decode(byte[] pArray) throws DecoderException;

}
