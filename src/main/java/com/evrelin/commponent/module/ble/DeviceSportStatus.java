/*
 * Defines the sport-state codes 1 to 5 that describe a device session, with getStatus exposing
 * each code.
 */
package com.evrelin.commponent.module.ble;

/**
 * @Description : 设备状态
 */
public enum DeviceSportStatus {
    /**
     *开始健身
     */
    START_SPORT(1),
    /**
     *结束健身
     */
    STOP_SPORT(2),
    /**
     *暂停健身
     */
    PAUSE_SPORT(3),
    /**
     *继续健身
     */
    CONTINUE_SPORT(4),
    /**
     *设备发送指令给app应答
     */
    APP_ANSWER(5),
    ;

    /**
     * Each code equals ordinal() plus one as declared; for example, PAUSE_SPORT has ordinal 2 and
     * status 3. Inserting a constant would shift the ordinals but leave these codes unchanged.
     */
    private final int status;

    DeviceSportStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
