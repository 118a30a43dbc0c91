/*
 * Write callback tied to one queued WriteModel. When the write finishes or fails, it sends a
 * TYPE_DEVICE_WRITE event with status 0 or -1 and the model's order, then calls loopExecWrite() on
 * the connection manager to run the next queued write.
 */
package com.evrelin.module.device.work.channel;

import com.evrelin.commponent.module.device.EventType;
import com.evrelin.module.device.lib.callback.BleWriteCallback;
import com.evrelin.module.device.lib.exception.BleException;
import com.evrelin.module.device.work.DeviceConnectMgr;
import com.evrelin.module.device.work.DeviceEventMgr;
import com.evrelin.module.device.work.utils.OrderPrint;
import com.evrelin.module.device.work.utils.WriteQueue;

public class WatchWrite extends BleWriteCallback {

    private final DeviceConnectMgr mConnectHandler;
    private final WriteQueue.WriteModel mWriteModel;

    public WatchWrite(DeviceConnectMgr connectHandler, WriteQueue.WriteModel writeModel) {
        this.mConnectHandler = connectHandler;
        this.mWriteModel = writeModel;
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        OrderPrint.printSendResultSuccess(mWriteModel, current, total);
        // Split writes report each chunk; with current 1 and total 3 it returns here, and only the
        // last chunk (current equal to total) ends the write.
        if (current < total) {
            return;
        }
        DeviceEventMgr.send(EventType.TYPE_DEVICE_WRITE, 0, mWriteModel.order);
        mConnectHandler.loopExecWrite();
    }

    @Override
    public void onWriteFailure(BleException exception) {
        OrderPrint.printSendResultFail(mWriteModel, exception);
        DeviceEventMgr.send(EventType.TYPE_DEVICE_WRITE, -1, mWriteModel.order);
        // A failure still advances the queue, so one failed order does not stall the writes after
        // it.
        mConnectHandler.loopExecWrite();
    }
}
