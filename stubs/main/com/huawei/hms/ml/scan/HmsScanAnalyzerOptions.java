/*
 * Stand-in for HmsScanAnalyzerOptions of Huawei ScanKit (not served here): which code types to look for and
 * whether the input is a still photo. Written for this app from its call sites.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /** HmsScan type flags; ALL_SCAN_TYPE (0) means any type. */
    public final int mode;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(int mode, boolean photoMode) {
        this.mode = mode;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private int mode = HmsScan.ALL_SCAN_TYPE;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            int m = type;
            for (int t : moreTypes) {
                m |= t;
            }
            mode = m;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode, photoMode);
        }
    }
}
