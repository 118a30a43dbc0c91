package com.evrelin.module.record;

/**
 * Recording callbacks. Start and complete take no arguments, and errors carry a code and a
 * message.
 */
public interface HBRecorderListener {

    /**
     * Called when recording starts
     */
    void HBRecorderOnStart();

    /**
     * Called when recording completes
     */
    void HBRecorderOnComplete();

    /**
     * Called when recording error occurs
     *
     * @param errorCode    int value
     * @param errorMessage error message string
     */
    void HBRecorderOnError(int errorCode, String errorMessage);

}
