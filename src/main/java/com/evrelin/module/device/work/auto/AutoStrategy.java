/*
 * Backoff gate for auto-connect attempts. When off, every attempt is allowed; when on, an attempt
 * is allowed only once intervalTime has passed since the last allowed one. Each allowed attempt
 * adds 10 s to the wait, capped at 60 s: 10 s, then 20, 30, 40, 50, 60, 60. No code here lowers
 * the wait again.
 */
package com.evrelin.module.device.work.auto;

/**
 * 自动连接 策略
 */
public class AutoStrategy {

    private static final long MAX_INTERVAL_TIME = 60 * 1000;

    private long lastTryTime = 0;              // 上次尝试连接的时间
    private long intervalTime = 10 * 1000;    // 等待时间
    private boolean isOpenStrategy = false;


    private void setLastTryTime(long lastTryTime) {
        this.lastTryTime = lastTryTime;
        intervalTime += 10 * 1000;
        if (intervalTime >= MAX_INTERVAL_TIME) {
            intervalTime = MAX_INTERVAL_TIME;
        }
    }

    public boolean canStartConnect() {
        if (!isOpenStrategy) {
            return true;
        }
        long now = System.currentTimeMillis();
        // lastTryTime starts at 0, so the first check with the gate on passes at once.
        if ((now - lastTryTime) >= intervalTime) {
            setLastTryTime(now);
            return true;
        } else {
            return false;
        }
    }

    public void setOpenStrategy(boolean isOpenStrategy) {
        this.isOpenStrategy = isOpenStrategy;
    }
}
