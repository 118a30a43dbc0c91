/*
 * Backs the health screens with goal edits and health data queries, and hands results to observers
 * through LiveData. Each goal edit reads the stored user, changes one goal field and passes it to
 * modifyTarget with a type code. modifyTarget uploads the user info, then in its second block
 * saves the user, updates the target manager and global LiveData, and posts modifyResult. The
 * queries run in launchIO, build a HealthConfig, read through HiDataManager, and post to
 * healthLiveData or the inherited dayListData.
 */
package com.evrelin.feature.health.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.storage.RainbowTargetManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.UserModel
import com.evrelin.common.utils.DateUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HealthDataViewModel : HealthBaseViewModel() {
    /**
     * Only ever posted true in this class.
     */
    val modifyResult = MutableLiveData<Boolean>()
    val healthLiveData = MutableLiveData<Triple<Int, List<HealthData>, Long>>()

    fun modifyExerciseDuration(data: Int){
        val userModel = UserDao.getUser()
        userModel.goalExerciseTime = data
        // The code 13 must match a branch in modifyTarget; a code with no branch still uploads and
        // saves the user, but updates no goal target or LiveData.
        modifyTarget(userModel, 13)
    }

    fun modifyActive(data: Int){
        val userModel = UserDao.getUser()
        userModel.goalActiveTime = data
        modifyTarget(userModel, 16)
    }

    fun modifyKcal(data: Int){
        val userModel = UserDao.getUser()
        userModel.goalActiveKcal = data
        modifyTarget(userModel, 17)
    }

    /**
     * The type code goes both to changeRainbowTargetString for the upload and to the branches
     * below. UserDao.editUser is only called in the second block, after the request.
     */
    private fun modifyTarget(userModel: UserModel, type:Int) {
        launchOnlyResult({
            val content = userModel.changeRainbowTargetString(type)
            val requestBody: RequestBody = content.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            RetrofitManager.getInstance().apiUser.userAllInfoUpdate(requestBody)
        }, {
            UserDao.editUser(userModel)
            if (type == 13){
                // 运动时长
                RainbowTargetManager.modifyStrength(userModel.goalExerciseTime)
                // Only the exercise duration goal is also sent to the device; codes 16 and 17
                // update the target manager and LiveData only.
                GlobalLiveDataManager.getInstance().goalExerciseDurationLivedata.postValue(userModel.goalExerciseTime)
                // 同步目标到设备
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().exerciseDuration(userModel.goalExerciseTime))
            }
            if (type == 16){
                // 活动时长
                RainbowTargetManager.modifyActive(userModel.goalActiveTime)
                GlobalLiveDataManager.getInstance().goalActiveLivedata.postValue(userModel.goalActiveTime)
            }
            if (type == 17){
                // 活动热量
                RainbowTargetManager.modifyKcal(userModel.goalActiveKcal)
                GlobalLiveDataManager.getInstance().goalActiveHeatLivedata.postValue(userModel.goalActiveKcal)
            }
            modifyResult.postValue(true)
        })
    }

    fun requestHealthData(healthType: Int, startTime: Long, endTime: Long, mac:String, limitDay: Int, isDesc: Boolean, isStatistics: Boolean) {
        launchIO {
            val healthConfigBuidler = HealthConfig.Builder(healthType)
            // With an empty mac, setMac is never called on the builder.
            if (!TextUtils.isEmpty(mac)) {
                healthConfigBuidler.setMac(mac)
            }
            val healthConfig = healthConfigBuidler
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setLimitDay(limitDay)
                .setStatistics(isStatistics)
                .setIsDesc(isDesc)
                .build()
            // Copied into an ArrayList so it can be cleared and refilled below.
            val resultList = ArrayList<HealthData>(HiDataManager.queryData(healthConfig))
            // 睡眠明细只保留当前设备的数据
            if (!isStatistics && healthType == 10005 && !TextUtils.isEmpty(mac)) {
                // Grouping by mac and then keeping only the group equal to mac keeps those records
                // in their query order. For example, records from devices A, B, A with mac A leave
                // the two A records.
                val dataMap = HashMap<String, ArrayList<HealthData>>()
                resultList.forEach { healthData->
                    val list = dataMap.getOrPut(healthData.mac) { ArrayList() }
                    list.add(healthData)
                }
                resultList.clear()
                dataMap.forEach { (t, u) ->
                    if (mac == t){
                        resultList.addAll(u)
                    }
                }
            }
            // The type and the start time go with the list so one observer can tell which query the
            // result belongs to.
            healthLiveData.postValue(Triple(healthType, resultList, startTime))
        }
    }

    fun querySleepDay(currentTime: Long, mac:String) {
        launchIO {
            // The query spans the whole month that contains currentTime.
            val startTime = DateUtil.getFirstDayOfMonth(currentTime)
            val endTime = DateUtil.getEndDayOfMonth(currentTime)
            val healthConfig = HealthConfig.Builder(10005)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setQueryOss(false)
                .setMac(mac)
                .build()
            val dailylist = HiDataManager.queryData(healthConfig)

            val dailyIdList = ArrayList<Long>()
            // LinkedHashMap keeps days in the order they are first met in the query result, and
            // each day appears once.
            val dailyListMap = LinkedHashMap<Long, ArrayList<HealthData>>()
            dailylist.forEach {
                // Time is in seconds, since addDay below takes milliseconds. A record at 08:00 on
                // the 10th has hour 8, so it shifts to the 9th; one at 22:00 on the 10th stays on
                // the 10th. Hour 12 is included in the shift.
                var key = it.time
                var hour = DateUtil.getHour(key)
                // 中午之前的睡眠记录归到前一天
                if (hour in 0..12) {
                    key = DateUtil.addDay(key * 1000, -1) / 1000
                }
                dailyListMap.getOrPut(DateUtil.getDayStartTime(key))  { ArrayList() }.add(it)
            }

            dailyListMap.forEach {
                dailyIdList.add(it.key)
            }
            // Only the day start keys are posted; the grouped records are dropped.
            dayListData.postValue(dailyIdList)
        }
    }

}
