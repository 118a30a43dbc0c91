/*
 * Static logging helpers for the BLE write queue. Each write and its result is logged under one
 * tag, keyed by the order label, with the payload in hex. Orders whose labels are on the filter
 * list are skipped for send and success logs, while failures and received data are logged without
 * filtering.
 */
package com.evrelin.module.device.work.utils;

import com.evrelin.common.log.LogUtils;
import com.evrelin.common.temp.BleUtil;
import com.evrelin.module.device.lib.exception.BleException;

import java.util.ArrayList;
import java.util.List;

public class OrderPrint {
    private static final String TAG = "Ble_Order";
    private OrderPrint(){}
    /**
     * Labels are matched exactly against WriteModel.order.
     */
    private static final List<String> FILTER_LIST = new ArrayList<>();
    static {
        FILTER_LIST.add("发送表盘序号");
        FILTER_LIST.add("发送表盘市场序号");
        FILTER_LIST.add("核酸码包");
    }

    public static void printSendOrder(WriteQueue.WriteModel writeModel) {
        if(FILTER_LIST.contains(writeModel.order)){
            return;
        }
        LogUtils.i(TAG,"write "+ writeModel.order +" >>>>>> "+BleUtil.bytesToHexStr(writeModel.datas));
    }

    public static void printSendResultSuccess(WriteQueue.WriteModel sendDataModel, int current, int total) {
        if(FILTER_LIST.contains(sendDataModel.order)){
            return;
        }
        // A split write with more than one packet logs its progress, for example "current = 2
        // total = 3"; an unsplit or single-packet write logs plain success.
        if(sendDataModel.isSplit && total > 1){
            LogUtils.i(TAG,"write "+ sendDataModel.order + " success "
                    + " current = " + current + "    total = " + total);
        }else{
            LogUtils.i(TAG,"write "+ sendDataModel.order + " success");
        }
    }

    public static void printSendResultFail(WriteQueue.WriteModel writeModel,BleException exception) {
        LogUtils.i(TAG,"write "+ writeModel.order + " fail = " + exception.getCode() + "   exception = " + exception.getDescription());
    }

    public static void printReceive(byte[] bytes) {
        LogUtils.i(TAG,"receive <<<<<< "+BleUtil.bytesToHexStr(bytes));
    }
}
