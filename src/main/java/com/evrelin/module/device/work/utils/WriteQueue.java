/*
 * A FIFO buffer of outgoing BLE writes. add wraps the payload in a WriteModel labelled with its
 * order name and, for the file-transfer orders and the two OTA fix orders, stamps a custom service
 * and write-characteristic UUID. get peeks at the head without removing it, and next drops the
 * head and returns the new one, so an entry stays at the head until next is called.
 */
package com.evrelin.module.device.work.utils;

import com.blankj.utilcode.util.ArrayUtils;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

/**
 * 发送数据缓存
 */
public class WriteQueue {
    private final Queue<WriteModel> queue;
    /**
     * Order labels whose writes are routed to the file-transfer service instead of the default
     * one.
     */
    private static final String[] TRANS_FILE_ORDER_LIST = {
            "文件传输文件头","文件传输文件头响应","文件传输文件数据","文件传输文件数据响应"
    };

    public WriteQueue(){
        queue = new ArrayDeque<>();
    }

    public void add(String order,byte[] data,boolean isSplit){
        add(order, data, isSplit,0);
    }

    /**
     * For example, add("x", data, true, 4) sets splitNum to 4, while n of 0 or less leaves it at
     * 0.
     */
    public void add(String order,byte[] data,boolean isSplit, int n){
        WriteModel model = new WriteModel(order,data,isSplit);
        if(n > 0){
            model.setSplitNum(n);
        }
        // The file-transfer and OTA labels do not overlap, so at most one routing block applies to
        // any order.
        if(ArrayUtils.contains(TRANS_FILE_ORDER_LIST,order)){
            model.customServiceUUId = BleUUID.FILE_TRANS_SERVICE_UUID;
            model.customWireUUId = BleUUID.FILE_TRANS_WRITE_UUID;
        }
        if("中科OTA修复指令1".equals(order)){
            model.customServiceUUId = BleUUID.ZK_OTA_FIX_SERVICE_UUID;
            model.customWireUUId = BleUUID.ZK_OTA_FIX_WRITE_UUID_1;
        }
        if("中科OTA修复指令2".equals(order)){
            model.customServiceUUId = BleUUID.ZK_OTA_FIX_SERVICE_UUID;
            model.customWireUUId = BleUUID.ZK_OTA_FIX_WRITE_UUID_2;
        }
        // Other orders keep empty UUID strings.
        queue.add(model);
    }

    public WriteModel get(){
        return queue.peek();
    }

    /**
     * Removing the head and reading the new head happen together under this object's lock.
     */
    public synchronized WriteModel next(){
        if(!queue.isEmpty()){
            try {
                queue.remove();
            }catch (Exception ignore){}
        }
        // Returns null when the queue is empty after the removal.
        return get();
    }

    public int size(){
        return queue.size();
    }


    public static class WriteModel{
        public final byte[] datas;
        public final String order;
        public final boolean isSplit;
        private int splitNum = 0;
        /**
         * An empty string means the order has no custom service and write-characteristic UUIDs.
         */
        public String customServiceUUId = "";
        public String customWireUUId = "";

        WriteModel(String order,byte[] datas,boolean isSplit){
            this.order = order;
            this.datas = datas;
            this.isSplit = isSplit;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WriteModel that = (WriteModel) o;
            // Equality and the hash depend only on the payload bytes, so two models with different
            // orders but identical data are equal.
            return Arrays.equals(datas, that.datas);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(datas);
        }

        public void setSplitNum(int n) {
            splitNum = n;
        }

        public int getSplitNum(){
            return splitNum;
        }
    }
}
