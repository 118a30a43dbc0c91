/*
 * Asks the server whether the currently connected device has a firmware update and publishes the
 * answer through updateLiveData. checkUpdate loads the stored device info by the current MAC, then
 * picks one of two request paths based on a device capability check. Both paths post the server
 * model on success and null on final failure. The early returns for missing device info, or for an
 * install already in progress, post nothing, so observers see no change in those cases.
 */
package com.evrelin.feature.device.update

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.network.entity.other.DeviceUpdataModel
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.utils.SystemUtils
import com.evrelin.commponent.ServiceManager

class DeviceUpdateViewModel : BaseViewModel() {

    /**
     * Holds the latest result, where null means the check failed. Values are set with postValue,
     * so the callbacks may run on any thread.
     */
    val updateLiveData = MutableLiveData<DeviceUpdataModel?>()

    fun checkUpdate() {
        LogUtils.i(TAG, "checkUpBleDevice start")
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(ServiceManager.getDeviceService().getCurrentDeviceMac())
        if (null == deviceInfoModel) {
            LogUtils.w(TAG, "checkUpBleDevice deviceInfoModel is null")
            return
        }
        // 123: feature flag for next-generation device OTA support
        if (DeviceDao.isSupport(123)) {
            //检查升级下一代设备
            if(ServiceManager.getOtaService().isInstalling()){
                // Skips the check while an OTA install is running, and nothing is posted.
                return
            }
            val isOta = deviceInfoModel.analyzeByte11().isOta
            sicheUpdate(deviceInfoModel.bandVersionCode,deviceInfoModel.otaVersionCode,deviceInfoModel.bleName,isOta,0)
        } else {
            normalUpdate(deviceInfoModel.equipmentCode,deviceInfoModel.bandVersionCode,deviceInfoModel.otaVersionCode)
        }
    }

    /**
     * 下一代接口升级检查
     */
    private fun sicheUpdate(code: Int,version:String,bluthName:String,isOta:Boolean,otaFlag:Int){
        val bean = BasicRequest.UpdateSiche(code.toString(),version,bluthName)
        val language = SystemUtils.getLanguage().language
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.sicheDeviceUpdate(bean, language,otaFlag)
        }, success = {
            updateLiveData.postValue(it)
        }, error = {
            LogUtils.w(TAG, "sicheUpdate fail code: ${it.code} ,msg: ${it.errMsg}")
            if(isOta){
                // Retries once, sending otaFlag 1 instead of 0. Because the retry passes isOta
                // false, a second failure posts null instead of recursing again.
                sicheUpdate(code,version,bluthName,false,1)
            }else{
                updateLiveData.postValue(null)
            }
        })
    }

    /**
     * 非下一代升级
     */
    private fun normalUpdate(equipmentCode: String?, code: Int, version:String){
        val bean = BasicRequest.NewUpdateFirmware()
        bean.equipmentCode = equipmentCode
        // projectType and code both carry the numeric bandVersionCode passed in from checkUpdate.
        bean.projectType = code.toString()
        bean.code = code.toString()
        bean.equipmentVersion = version
        val language = SystemUtils.getLanguage().language
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.normalDeviceUpdate(bean, language)
        }, success = {
            updateLiveData.postValue(it)
        }, error = {
            LogUtils.w(TAG, "normalUpdate fail code: ${it.code} ,msg: ${it.errMsg}")
            updateLiveData.postValue(null)
        })
    }
}
