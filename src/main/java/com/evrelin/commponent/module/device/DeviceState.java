/*
 * Integer connection-state codes; -1 marks failure, and 0 through 3 step toward connected.
 */
package com.evrelin.commponent.module.device;

/**
 * 设备连接状态
 */
public class DeviceState {

    public static int STATE_CONNECT_FAIL = -1;
    public static int STATE_NO_CONNECTION = 0;
    public static int STATE_SEARCHING = 1;
    public static int STATE_CONNECTING = 2;
    public static int STATE_CONNECTED = 3;

}
