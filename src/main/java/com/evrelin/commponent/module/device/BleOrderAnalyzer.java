/*
 * Callback that parses raw BLE response bytes for a device mac.
 */
package com.evrelin.commponent.module.device;

import java.util.List;

/**
 * 解析器接口
 */
public interface BleOrderAnalyzer {
    void analyzeOrder(String mac,byte[] responses,List<Integer> types);
}
