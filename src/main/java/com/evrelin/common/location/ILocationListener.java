/*
 * Callback for location updates: only onLocationChanged must be implemented, and the last-known
 * and error callbacks default to doing nothing.
 */
package com.evrelin.common.location;

public interface ILocationListener {

    default void onLastKnownLocation(LocationBean last) { }

    /**
     * 位置变更
     */
    void onLocationChanged(LocationBean loc);

    /**
     * 位置错误
     */
    default void onLocationError(Integer errCode, String errInfo) { }
}
