package com.evrelin.module.device.lib.scan;

import android.text.TextUtils;

/**
 * What a scan looks for and for how long. With a device mac only that device matches (and a
 * scan-and-connect stops as soon as it is seen); without one every device matches.
 */
public class BleScanRuleConfig {

    public static final long DEFAULT_SCAN_TIME = 10000;

    private String mDeviceMac = null;
    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    /**
     * True when the rule accepts this mac (case-insensitive).
     */
    public boolean matches(String mac) {
        return TextUtils.isEmpty(mDeviceMac) || mDeviceMac.equalsIgnoreCase(mac);
    }

    public static class Builder {

        private String mDeviceMac = null;
        private long mTimeOut = DEFAULT_SCAN_TIME;

        public Builder setDeviceMac(String mac) {
            this.mDeviceMac = mac;
            return this;
        }

        /**
         * A value of 0 or less means the default, 10 s.
         */
        public Builder setScanTimeOut(long timeOut) {
            this.mTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mDeviceMac = mDeviceMac;
            config.mScanTimeOut = mTimeOut > 0 ? mTimeOut : DEFAULT_SCAN_TIME;
            return config;
        }
    }
}
