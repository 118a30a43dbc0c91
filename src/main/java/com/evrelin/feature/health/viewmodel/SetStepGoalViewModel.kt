/*
 * Sends an edited user profile to the server and, once the update succeeds, applies the change
 * locally and on the watch. The type argument picks the optional steps: a weight record for 7, a
 * step-goal sync for 1 and 8, and a ring-goal reset for 8. It is also echoed back with the outcome
 * in userAllInfoUpdateResult, so an observer can tell which edit finished.
 */
package com.evrelin.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.HealthChangeManager
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.storage.RainbowTargetManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.UserModel
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.device.work.GetDeviceDataBiz
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SetStepGoalViewModel : BaseViewModel() {
    val userAllInfoUpdateResult = MutableLiveData<Pair<Boolean, Int>>()

    fun userAllInfoUpdate(userModel: UserModel, type: Int) {
        launchOnlyResult({
            // The body is the JSON produced by toChangeString(type), so only the fields chosen by
            // that type are sent.
            RetrofitManager.getInstance().apiUser.userAllInfoUpdate(
                userModel.toChangeString(type).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            )
        }, {
            // The record's timestamp is in seconds, from currentTimeMillis / 1000, and it is
            // tagged with the currently connected device MAC.
            if (type == 7) {
                //修改体重需要更新数据库
                HiDataManager.saveData(
                    HealthData.create(
                        10011,
                        System.currentTimeMillis() / 1000,
                        ServiceManager.getDeviceService().getCurrentDeviceMac(),
                        userModel.weight
                    )
                )
                GlobalLiveDataManager.getInstance().weightLiveData.postValue(userModel.weight)
            }
            // apply mutates the caller's own userModel, so info is 3 on that object as well as in
            // the stored copy.
            UserDao.editUser(userModel.apply {
                info = 3
            })

            if (type == 1 || type == 8) {
                //修改目标将目标传递到陪伴树中
                RainbowTargetManager.modifyStep(userModel.goalNum)
            }

            if(type == 8){
                //重置圆环目标
                GlobalLiveDataManager.getInstance().goalNumLivedata.postValue(userModel.goalNum)
                HealthChangeManager.getInstance().sendDataChange(30001)
            }



            // Runs for every type, sending the whole profile to the watch. The Long literal in
            // birthday * 1000L makes the product a Long, and the energy unit falls back to 1 when
            // no preference is stored.
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendUserInfo(
                    userModel.unit,
                    userModel.temperatureUnit,
                    userModel.birthday * 1000L,
                    userModel.height,
                    userModel.weight,
                    userModel.goalNum,
                    userModel.gender,
                    SPUtils.getInstance().getInt("select_energy_unit", 1)
                )
            )
            GetDeviceDataBiz.sendTemperatureUnit()
            // Setting value directly, not postValue, requires this callback to run on the main
            // thread.
            userAllInfoUpdateResult.value = Pair(true, type)
        }, {
            userAllInfoUpdateResult.value = Pair(false, type)
        }, isShowDialog = true)
    }
}
