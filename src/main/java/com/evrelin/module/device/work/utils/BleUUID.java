/*
 * Holds the GATT service and characteristic UUID strings as interface constants, grouped by
 * channel: watch commands, OTA fix, payment code, the Siche channel and file transfer.
 */
package com.evrelin.module.device.work.utils;

public interface BleUUID {
    /**
     * 手表服务
     */
    String WATCH_SERVICE_UUID = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    /**
     * 手表写入
     */
    String WATCH_WRITE_CHARACTERISTIC_UUID = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    /**
     * 手表接收
     */
    String WATCH_NOTIFY_CHARACTERISTIC_UUID = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";

    /**
     * 中科OTA修复 服务
     */
    String ZK_OTA_FIX_SERVICE_UUID = "0000FE59-0000-1000-8000-00805F9B34FB";
    /**
     * 中科OTA修复指令1
     */
    String ZK_OTA_FIX_WRITE_UUID_1 = "8EC90001-F315-4F60-9FB8-838830DAEA50";
    /**
     * 中科OTA修复指令2
     */
    String ZK_OTA_FIX_WRITE_UUID_2 = "8EC90002-F315-4F60-9FB8-838830DAEA50";

    /**
     * 支付码
     */
    String PAY_CODE_SERVICE_UUID = "00003803-0000-1000-8000-00805f9b34fb";
    /**
     * 支付码 下行数据写入特性
     */
    String PAY_CODE_WRITE_UUID = "00004a03-0000-1000-8000-00805f9b34fb";
    /**
     * 支付码 上行数据提醒特性
     */
    String PAY_CODE_NOTIFY_UUID = "00004a03-0000-1000-8000-00805f9b34fb";

    /**
     * Service and characteristic pair used by the Siche channel.
     */
    String SICHE_LOG_SERVICE_UUID = "00000000-0000-0000-6473-5f696c666973";
    String SICHE_CHARACTERISTIC_UUID = "00000000-0000-0200-6473-5f696c666973";

    /**
     * 文件传输 服务
     */
    String FILE_TRANS_SERVICE_UUID = "6e400011-b5a3-f393-e0a9-e50e24dcca9e";
    /**
     * Write characteristic of the file-transfer service; WriteQueue routes the file-transfer
     * orders to it.
     */
    String FILE_TRANS_WRITE_UUID = "6e400012-b5a3-f393-e0a9-e50e24dcca9e";
    /**
     * 文件传输 接收
     */
    String FILE_TRANS_NOTIFY_UUID = "6e400013-b5a3-f393-e0a9-e50e24dcca9e";
}
