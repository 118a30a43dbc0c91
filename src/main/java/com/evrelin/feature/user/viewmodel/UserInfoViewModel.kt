/*
 * Sends the user's profile and goal edits to the server. Only after the server accepts an edit
 * does it save the user through UserDao, update local targets and health records, and post to the
 * shared GlobalLiveDataManager streams. Each public method starts one request, and its outcome
 * arrives later through the LiveData field declared just above it. Avatar uploads go through a
 * HiDataManager callback instead of launchOnlyResult.
 */
package com.evrelin.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.HealthChangeManager
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.storage.RainbowTargetManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.UserModel
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UserInfoViewModel : BaseViewModel() {

    /**
     * The Int echoes the type argument, so one observer can tell which edit finished; success and
     * error both set it with value, not postValue.
     */
    val userAllInfoUpdateResult = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * The JSON body comes from toChangeString(type), so type picks which profile fields are sent;
     * the same UserModel is then stored locally with info forced to 3.
     */
    fun userAllInfoUpdate(userModel: UserModel, type: Int) {
        launchOnlyResult(block = {
            val body = userModel.toChangeString(type)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            RetrofitManager.getInstance().apiUser.userAllInfoUpdate(body)
        }, success = {
            // 7: the weight was edited, 10011: weight record type
            if (type == 7) {
                // The weight record is stamped in seconds, not milliseconds, and tagged with the
                // device MAC that is current at save time.
                HiDataManager.saveData(
                    HealthData.create(
                        10011, System.currentTimeMillis() / 1000,
                        ServiceManager.getDeviceService().currentDeviceMac, userModel.weight
                    )
                )
                GlobalLiveDataManager.getInstance().weightLiveData.postValue(userModel.weight)
            }
            userModel.info = 3
            UserDao.editUser(userModel)
            if (type == 1) {
                // 1: the first-run profile, whose weight is the user's first weight record
                HiDataManager.saveData(
                    HealthData.create(
                        10011, System.currentTimeMillis() / 1000,
                        ServiceManager.getDeviceService().currentDeviceMac, userModel.weight
                    )
                )
            }
            if (type == 1 || type == 8) {
                // Both the first-run profile (1) and a goal edit (8) push goalNum into the step
                // target.
                RainbowTargetManager.modifyStep(userModel.goalNum)
            }
            if (type == 8) {
                GlobalLiveDataManager.getInstance().goalNumLivedata.postValue(userModel.goalNum)
                // Only a type 8 edit fires this change event and republishes goalNum.
                HealthChangeManager.getInstance()
                    .sendDataChange(30001)
            }
            GlobalLiveDataManager.getInstance().myUserInfoLiveData.postValue(type)
            userAllInfoUpdateResult.value = Pair(true, type)
        }, error = {
            userAllInfoUpdateResult.value = Pair(false, type)
        }, isShowDialog = true)

    }

    /**
     * Holds the success flag, the upload's result string and the local file path that was
     * uploaded, so the observer can tie the result to its file.
     */
    val uploadAvatarResult = MutableLiveData<Triple<Boolean, String, String>>()
    fun uploadAvatar(name: String, absolutePath: String) {
        HiDataManager.uploadAvatar(name, absolutePath, object :
            BaseCallback<Pair<Boolean, String>>() {
            override fun callback(code: Int, t: Pair<Boolean, String>) {
                LogUtils.d(
                    TAG,
                    "uploadAvatar result = ${t.first} ; ${t.second}"
                )
                // postValue is used because the callback thread is not fixed here.
                uploadAvatarResult.postValue(Triple(t.first, t.second, absolutePath))
            }
        })
    }

    /**
     * Posted only with true, and only after a target update succeeds; failures leave it unchanged.
     */
    val modifyResult = MutableLiveData<Boolean>()
    /**
     * Each goal setter loads the stored user, changes one goal field and passes a type code (16,
     * 13 or 17) to modifyTarget.
     */
    fun modifyActive(data: Int) {
        val userModel = UserDao.getUser()
        userModel.goalActiveTime = data
        modifyTarget(userModel, 16)
    }

    fun modifyExerciseDuration(data: Int) {
        val userModel = UserDao.getUser()
        userModel.goalExerciseTime = data
        modifyTarget(userModel, 13)
    }

    fun modifyKcal(data: Int) {
        val userModel = UserDao.getUser()
        userModel.goalActiveKcal = data
        modifyTarget(userModel, 17)
    }

    // type: 13 exercise duration, 16 active time, 17 active kcal
    private fun modifyTarget(userModel: UserModel, type: Int) {
        // The body differs from userAllInfoUpdate's (changeRainbowTargetString), but it goes to
        // the same endpoint; editUser runs only on success, so a failed request does not store the
        // edited goal.
        launchOnlyResult(block = {
            val body = userModel.changeRainbowTargetString(type)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            RetrofitManager.getInstance().apiUser.userAllInfoUpdate(body)
        },success = {
            UserDao.editUser(userModel)
            if (type == 13) {
                RainbowTargetManager.modifyStrength(userModel.goalExerciseTime)
                GlobalLiveDataManager.getInstance().goalExerciseDurationLivedata.postValue(
                    userModel.goalExerciseTime
                )
                // Of the three goals, only the exercise duration is also sent to the watch over
                // BLE.
                ServiceManager.getDeviceService().sendData(
                    BleOrderManager.getWatchService()
                        .exerciseDuration(userModel.goalExerciseTime)
                )
            }
            if (type == 16) {
                RainbowTargetManager.modifyActive(userModel.goalActiveTime)
                GlobalLiveDataManager.getInstance().goalActiveLivedata.postValue(userModel.goalActiveTime)
            }
            if (type == 17) {
                RainbowTargetManager.modifyKcal(userModel.goalActiveKcal)
                GlobalLiveDataManager.getInstance().goalActiveHeatLivedata.postValue(userModel.goalActiveKcal)
            }
            modifyResult.postValue(true)
        })
    }
}
