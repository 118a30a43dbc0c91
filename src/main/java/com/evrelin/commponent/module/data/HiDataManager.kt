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

/**
 * 数据层入口：健康数据、用户数据经 ARouter 交给 module.data 的服务（constant/ServicePath 中 /data/ 下的路径）。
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
        scope.launch { callback.callback(0, queryData(config)) }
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

    /** Uploads one session; without a sport data service nothing is sent (logged). */
    fun uploadSportData(data: SportData, callback: BaseCallback<SportUploadRecordResponse>? = null) {
        val service = sportService
        if (service == null) {
            LogUtils.w(TAG, "uploadSportData: no sport data service")
            return
        }
        service.uploadSportData(data, callback)
    }
}
