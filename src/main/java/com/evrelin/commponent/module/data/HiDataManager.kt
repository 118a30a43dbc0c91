package com.evrelin.commponent.module.data

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse
import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.constant.HEALTH_DATA_SERVICE
import com.evrelin.commponent.constant.SPORT_DATA_SERVICE
import com.evrelin.commponent.constant.USER_DATA_SERVICE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 数据层入口：健康数据、运动数据、用户数据经 ARouter 交给 module.data 的服务（constant/ServicePath 中 /data/ 下的路径）。
 * Work that callers don't wait for (uploads, callback queries) runs on an IO scope of its own.
 * Without a data module in the app nothing is stored and queries find nothing (logged).
 */
object HiDataManager {

    private const val TAG = "HiDataManager"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val healthService: HealthDataService?
        get() = service(HEALTH_DATA_SERVICE) as HealthDataService?

    private val userService: UserDataService?
        get() = service(USER_DATA_SERVICE) as UserDataService?

    private val sportService: SportDataService?
        get() = service(SPORT_DATA_SERVICE) as SportDataService?

    private fun service(path: String): Any? {
        val service = ServiceManager.getService(path)
        if (service == null) LogUtils.w(TAG, "no service at $path")
        return service
    }

    fun saveData(data: HealthData) {
        saveData(listOf(data))
    }

    fun saveData(data: Array<out HealthData?>) {
        saveData(data.filterNotNull())
    }

    fun saveData(list: List<HealthData>) {
        if (list.isEmpty()) return
        healthService?.saveData(list)
    }

    fun replaceData(oldData: HealthData, newData: HealthData) {
        healthService?.replaceData(oldData, newData)
    }

    suspend fun queryData(config: HealthConfig): List<HealthData> =
        healthService?.queryData(config) ?: emptyList()

    /** For callers outside coroutines: the result comes to the callback on an IO thread, code 0. */
    fun queryData(config: HealthConfig, callback: BaseCallback<List<HealthData>>) {
        scope.launch {
            val list = try {
                queryData(config)
            } catch (e: Exception) {
                LogUtils.e(TAG, "queryData failed: ${e.message}")
                emptyList()
            }
            callback.callback(0, list)
        }
    }

    suspend fun queryDataDay(type: Int, time: Long, mac: String): List<Long> =
        healthService?.queryDataDay(type, time, mac) ?: emptyList()

    suspend fun queryDataMonth(type: Int, time: Long, mac: String): List<Long> =
        healthService?.queryDataMonth(type, time, mac) ?: emptyList()

    /** Starts uploading the records of the given types (all types when none are given). */
    fun startUpload(mac: String?, vararg types: Int) {
        val service = healthService ?: return
        scope.launch {
            try {
                service.startUpload(mac, types)
            } catch (e: Exception) {
                LogUtils.e(TAG, "startUpload failed: ${e.message}")
            }
        }
    }

    suspend fun downloadOssData(startTime: Long, endTime: Long, type: Int) {
        healthService?.downloadOssData(startTime, endTime, type)
    }

    fun setUid(uid: String?) {
        userService?.setUid(uid)
    }

    fun uploadAvatar(name: String, path: String, callback: BaseCallback<Pair<Boolean, String>>) {
        val service = userService
        if (service == null) {
            callback.callback(-1, Pair(false, "no user data service"))
            return
        }
        service.uploadAvatar(name, path, callback)
    }

    fun saveSportData(data: SportData) {
        sportService?.saveSportData(data)
    }

    fun replaceSportData(data: SportData) {
        sportService?.replaceSportData(data)
    }

    fun deleteSportData(list: List<SportData>) {
        if (list.isEmpty()) return
        sportService?.deleteSportData(list)
    }

    suspend fun querySportData(config: SportConfig): List<SportData> =
        sportService?.querySportData(config) ?: emptyList()

    /** For callers outside coroutines: the sessions come to the callback on the main thread, code 0. */
    fun querySportData(config: SportConfig, callback: BaseCallback<List<SportData>>) {
        scope.launch {
            val list = try {
                querySportData(config)
            } catch (e: Exception) {
                LogUtils.e(TAG, "querySportData failed: ${e.message}")
                emptyList()
            }
            withContext(Dispatchers.Main) { callback.callback(0, list) }
        }
    }

    /** Seconds of finished sport in the config's range (0 without a sport data service). */
    suspend fun queryAllSportCount(config: SportConfig): Long =
        sportService?.queryAllSportCount(config) ?: 0L

    /**
     * Phone sessions started and not finished, newest first: to the callback on the main thread,
     * code 0 (an empty list when there are none).
     */
    fun requestUncompletedData(callback: BaseCallback<List<SportData>>) {
        scope.launch {
            val list = try {
                sportService?.requestUncompletedData() ?: emptyList()
            } catch (e: Exception) {
                LogUtils.e(TAG, "requestUncompletedData failed: ${e.message}")
                emptyList()
            }
            withContext(Dispatchers.Main) { callback.callback(0, list) }
        }
    }

    /** Uploads one session; the server's answer, or null when it was not accepted (or no service). */
    suspend fun uploadSportData(data: SportData): SportUploadRecordResponse? {
        val service = sportService
        if (service == null) {
            LogUtils.w(TAG, "uploadSportData: no sport data service")
            return null
        }
        return service.uploadSportData(data)
    }

    /**
     * Uploads one session in the background; the server's answer comes to the callback (on an IO
     * thread, code 0) when it accepted the record, and nothing comes otherwise (logged).
     */
    fun uploadSportData(data: SportData, callback: BaseCallback<SportUploadRecordResponse>) {
        scope.launch {
            try {
                val response = uploadSportData(data)
                if (response != null) callback.callback(0, response) else LogUtils.w(TAG, "uploadSportData: not accepted")
            } catch (e: Exception) {
                LogUtils.e(TAG, "uploadSportData failed: ${e.message}")
            }
        }
    }

    /** Starts uploading every stored session not yet uploaded (watch sessions synced, phone ones left over). */
    fun execUploadDeviceSportData() {
        val service = sportService ?: return
        scope.launch {
            try {
                service.execUploadDeviceSportData()
            } catch (e: Exception) {
                LogUtils.e(TAG, "execUploadDeviceSportData failed: ${e.message}")
            }
        }
    }
}
