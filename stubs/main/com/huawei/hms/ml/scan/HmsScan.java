/*
 * Stand-in for HmsScan of Huawei ScanKit (com.huawei.hms:scan, not served here): one decoded code, its
 * format and its text. Written for this app from its call sites.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    /** Scan-type flags, combined with | in HmsScanAnalyzerOptions. */
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 4;

    /** The code's text as decoded. */
    public String originalValue;
    public int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
