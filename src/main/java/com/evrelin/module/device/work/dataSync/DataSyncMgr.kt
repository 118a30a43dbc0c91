/*
 * Runs a data sync with the last-connected watch and queues the storage of the records it sends
 * back. startSyncData sends a time-data order starting from the last saved sync time, plus a GPS
 * pull. Write results come back through the listener registered when the object is initialised; a
 * successful time-data write triggers a sleep pull and arms a 3-second timer. Most record saves
 * are submitted to a JobQueue and re-arm that timer, so TYPE_SYNC_OVER fires only after 3 quiet
 * seconds. A sync-over with any code other than -1 stores currSyncTime under the device MAC.
 */
package com.evrelin.module.device.work.dataSync

import android.os.Handler
import android.os.Looper

import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.JobQueue
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.module.device.work.DeviceEventMgr

import kotlin.jvm.JvmStatic

object DataSyncMgr {
    private const val TAG = "DataSyncMgr"

    /**
     * The last device MAC is appended to this prefix, so each device keeps its own last-sync time
     * in CacheManager.
     */
    private const val SYNC_TIME_KEY = "device_last_sync_time_"

    /**
     * Used only for the sync-over timer, so removeCallbacksAndMessages(null) cancels exactly that
     * pending post.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private val queue = JobQueue()

    private val dataProxy = DataSyncProxy()

    private val oldProxy = OldDataSyncProxy()

    /**
     * Taken when the sync starts, not when it ends, and saved as the next starting point once a
     * sync finishes without failure.
     */
    private var currSyncTime: Long = 0

    private val listener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_WRITE) {
                // Code 0 means the write succeeded; data is cast to String, so an event carrying
                // anything else would throw.
                handlerWrite(data as String, code == 0)
            } else if (type == EventType.TYPE_SYNC_OVER) {
                val lastDeviceMac = DeviceDao.getLastDeviceMac()
                // -1 is the failure code sent by handlerWrite; the timer in postOverDelay sends no
                // code, and that case also saves the time.
                if (code != -1) {
                    // The MAC is read again here rather than kept from startSyncData.
                    CacheManager.saveLong(SYNC_TIME_KEY + lastDeviceMac, currSyncTime)
                }
            }
        }
    }

    /**
     * Registration happens on first access to DataSyncMgr, so no write or sync-over events are
     * handled before something touches the object.
     */
    init {
        ServiceManager.getDeviceService().registerListener(listener, EventType.TYPE_DEVICE_WRITE, EventType.TYPE_SYNC_OVER)
    }

    /**
     * 开始同步数据, 先发送同步时间数据命令, 然后再下拉GPS数据
     */
    @JvmStatic
    fun startSyncData() {
        val lastDeviceMac = DeviceDao.getLastDeviceMac()
        var lastTime = CacheManager.getLong(SYNC_TIME_KEY + lastDeviceMac)
        currSyncTime = System.currentTimeMillis()
        // Zero means no time is stored for this device. For example, a first sync at time T
        // requests data from T minus 7 days.
        if (lastTime == 0L) {
            lastTime = DateUtil.addDay(currSyncTime, -7)
        }
        LogUtils.i(TAG, "startSyncData lastTime: $lastTime")
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSyncDataHr(lastTime))
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().syncGpsData(0))
    }

    private fun handlerWrite(order: String, isSuccess: Boolean) {
        // If this order fails, the sync ends at once with -1 and no time is saved. If it succeeds,
        // sleep data for the past day is requested and the quiet timer starts.
        if (order == "下拉同步时间数据2.0") {
            if (!isSuccess) {
                DeviceEventMgr.send(EventType.TYPE_SYNC_OVER, -1)
                return
            }
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().syncSleepData(DateUtil.addDay(System.currentTimeMillis(), -1)))
            postOverDelay()
        } else if (order == "下拉同步睡眠数据") {
            if (!isSuccess) {
                // Cancels any pending timer so a success event cannot follow this failure event.
                mHandler.removeCallbacksAndMessages(null)
                DeviceEventMgr.send(EventType.TYPE_SYNC_OVER, -1)
                return
            }
            postOverDelay()
        }
    }

    /**
     * Synchronized so that cancelling and re-posting happen together when calls come from several
     * threads. Example: saves at 0 s, 2 s and 4 s send TYPE_SYNC_OVER at 7 s.
     */
    @Synchronized
    @JvmStatic
    fun postOverDelay() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            DeviceEventMgr.send(EventType.TYPE_SYNC_OVER)
        }, 3000)
    }

    @JvmStatic
    fun saveSport(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Unlike the other dataProxy saves, a sport record does not re-arm the sync-over timer.
        queue.submit {
            dataProxy.saveSport(mac, bytes, datas)
        }
    }

    @JvmStatic
    fun saveCurrentStep(mac: String, datas: List<Int>) {
        queue.submit {
            dataProxy.saveCurrentStep(mac, datas)
        }
        // The timer is re-armed when the save is queued, not after the queued save has run.
        postOverDelay()
    }

    @JvmStatic
    fun hourlyMeasure1(mac: String, datas: List<Int>) {
        queue.submit {
            dataProxy.hourlyMeasure1(mac, datas)
        }
        postOverDelay()
    }

    @JvmStatic
    fun hourlyMeasure2(mac: String, datas: List<Int>) {
        queue.submit {
            dataProxy.hourlyMeasure2(mac, datas)
        }
        postOverDelay()
    }

    @JvmStatic
    fun saveMeasureHR(mac: String, datas: List<Int>) {
        queue.submit {
            dataProxy.saveMeasureHR(mac, datas)
        }
        postOverDelay()
    }

    @JvmStatic
    fun saveMeasureBO(mac: String, datas: List<Int>) {
        queue.submit {
            dataProxy.saveMeasureBO(mac, datas)
        }
        postOverDelay()
    }

    @JvmStatic
    fun saveMeasureBP(mac: String, datas: List<Int>) {
        queue.submit {
            dataProxy.saveMeasureBP(mac, datas)
        }
        postOverDelay()
    }

    @JvmStatic
    fun saveMeasureTemperature(mac: String, datas: List<Int>) {
        queue.submit {
            dataProxy.saveMeasureTemperature(mac, datas)
        }
        postOverDelay()
    }

    @JvmStatic
    fun saveMeasureIMM(mac: String, datas: List<Int>) {
        queue.submit {
            dataProxy.saveMeasureIMM(mac, datas)
        }
        postOverDelay()
    }

    @JvmStatic
    fun saveSleep(mac: String, bytes: ByteArray, datas: List<Int>) {
        queue.submit {
            dataProxy.saveSleep(mac, bytes, datas)
        }
        postOverDelay()
    }

    @JvmStatic
    fun savePressure(mac: String, datas: List<Int>) {
        queue.submit {
            dataProxy.savePressure(mac, datas)
        }
        postOverDelay()
    }

    @JvmStatic
    fun saveOnceKey(mac: String, datas: List<Int>) {
        // The oldProxy saves never touch the timer, so they neither delay nor end a sync.
        queue.submit {
            oldProxy.saveOnceKey(mac, datas)
        }
    }

    @JvmStatic
    fun saveSingleHR(mac: String, datas: List<Int>) {
        queue.submit {
            oldProxy.saveSingleHR(mac, datas)
        }
    }

    @JvmStatic
    fun saveSingleBO(mac: String, datas: List<Int>) {
        queue.submit {
            oldProxy.saveSingleBO(mac, datas)
        }
    }

    @JvmStatic
    fun saveSingleBP(mac: String, datas: List<Int>) {
        queue.submit {
            oldProxy.saveSingleBP(mac, datas)
        }
    }

    @JvmStatic
    fun saveSingleTemperature(mac: String, datas: List<Int>) {
        queue.submit {
            oldProxy.saveSingleTemperature(mac, datas)
        }
    }

    @JvmStatic
    fun saveSingleIMM(mac: String, datas: List<Int>) {
        queue.submit {
            oldProxy.saveSingleIMM(mac, datas)
        }
    }

    @JvmStatic
    fun saveCurrentHR(mac: String, datas: List<Int>) {
        queue.submit {
            oldProxy.saveCurrentHR(mac, datas)
        }
    }

    @JvmStatic
    fun saveCurrentBO(mac: String, datas: List<Int>) {
        queue.submit {
            oldProxy.saveCurrentBO(mac, datas)
        }
    }

    @JvmStatic
    fun saveCurrentBP(mac: String, datas: List<Int>) {
        queue.submit {
            oldProxy.saveCurrentBP(mac, datas)
        }
    }
}
