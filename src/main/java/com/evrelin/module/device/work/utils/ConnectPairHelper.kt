/*
 * Reports a device's Bluetooth bond state to the watch, starts bonding with it, and polls its bond
 * state to retry bonding. Each method looks up the device afresh from the given address through
 * the default adapter, so the class keeps no state between calls; btTimer checks the bond while
 * its timer runs and calls tryPairBt again at one tick.
 */
package com.evrelin.module.device.work.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.ClsUtils
import com.evrelin.common.utils.RxTimerUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager

class ConnectPairHelper {

    private val TAG = "ConnectAnalyzer"

    fun sendBtState(mac: String) {
        LogUtils.i(TAG, "一键双联bt配对 mac: $mac")
        // Defaults to 0, so a failed lookup (for example a malformed address, which
        // getRemoteDevice rejects with an exception) is still reported to the watch as unpaired.
        var isPair = 0 //是否配对 0:未配对 1:配对
        try {
            val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            remoteDevice?.let {
                val state = remoteDevice.bondState
                // Bonding in progress is reported as 1, the same as a finished bond.
                isPair = if (state == BluetoothDevice.BOND_BONDED || state == BluetoothDevice.BOND_BONDING) {
                    1
                } else {
                    0
                }
            }
        }catch (e: Exception) {
            LogUtils.e(TAG, "一键双联bt配对 获取配对状态error")
        }
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendBtStatus(isPair))
    }

    fun tryPairBt(mac: String) {
        try {
            val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            // The result is only logged; a failure does not reach the caller.
            val isSuccess = ClsUtils.createBond(remoteDevice.javaClass, remoteDevice)
            LogUtils.i(TAG, "pair isSuccess: $isSuccess")
        }catch (e: Exception) {
            LogUtils.e(TAG, "pair error")
        }
    }

    fun btTimer(mac: String) {
        try {
            val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            val rxTimer = RxTimerUtil()
            val count = 12
            rxTimer.intervalRange(12000, 1000,
                {
                    try {
                        if (remoteDevice.bondState == BluetoothDevice.BOND_BONDED) {
                            LogUtils.i(TAG, "一键双联bt 配对成功 倒计时取消")
                            rxTimer.cancel()
                        } else {
                            // Retries bonding only when the tick value equals count - 1, that is
                            // 11; earlier unbonded ticks just wait.
                            if (it == (count - 1).toLong()) {
                                LogUtils.i(TAG, "一键双联bt 再次尝试连接")
                                tryPairBt(mac)
                            }
                        }
                    }catch (e: Exception) {
                        LogUtils.e(TAG, "一键双联bt倒计时 error")
                        // Cancels on any error so the polling does not keep failing on every tick.
                        rxTimer.cancel()
                    }
                }
            )
        }catch (e: Exception) {
            LogUtils.e(TAG, "一键双联bt倒计时 getRemoteDevice error")
        }

    }
}
