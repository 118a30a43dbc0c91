/*
 * Unpairs a device's Bluetooth links and asks a server whether new firmware is available. unbindBt
 * tries up to three addresses: the given MAC, a second address computed from it when the device
 * supports double, and the stored audio MAC. For each one it refreshes and removes the bond, and a
 * caught failure is logged without stopping the next attempt. checkUpdate reads the stored info
 * for the current device and picks one of two request paths. Both paths post the server result, or
 * null on failure, to updateLiveData.
 */
package com.evrelin.fit.view.device.home

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.network.entity.other.DeviceUpdataModel
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.storage.DeviceLocalSupports
import com.evrelin.common.temp.BleUtil
import com.evrelin.common.utils.BleUtils
import com.evrelin.common.utils.ClsUtils
import com.evrelin.common.utils.SystemUtils
import com.evrelin.commponent.ServiceManager

class DeviceHomeViewModel : BaseViewModel() {

    fun unbindBt(mac: String?) {
        try {
            val bluetoothDevice = BleUtils.getBluetoothDevice(mac)
            ServiceManager.getDeviceService().refreshBle(bluetoothDevice)
            //removeBond
            ClsUtils.removeBond(bluetoothDevice::class.java, bluetoothDevice)
        } catch (e: Exception) {
            LogUtils.e(TAG, "clearBle error")
        }
        // mac!! throws when mac is null, so neither the double nor the audio-MAC step is reached
        // in that case.
        if (DeviceLocalSupports.isSupportDouble(mac!!)) {
            try {
                val bluetoothDevice = BleUtils.getBluetoothDevice(BleUtil.computeBtMac(mac))
                ServiceManager.getDeviceService().refreshBle(bluetoothDevice)
                //removeBond
                ClsUtils.removeBond(bluetoothDevice::class.java, bluetoothDevice)
            } catch (e: Exception) {
                LogUtils.e(TAG, "clear double Bt error")
            }
        }

        // The audio MAC is skipped when no stored record exists or its audioMac is empty.
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac)
        if (deviceInfoModel != null && !TextUtils.isEmpty(deviceInfoModel.audioMac)) {
            try {
                val bluetoothDevice =
                    BleUtils.getBluetoothDevice(deviceInfoModel.audioMac)
                ServiceManager.getDeviceService().refreshBle(bluetoothDevice)
                //removeBond
                ClsUtils.removeBond(bluetoothDevice::class.java, bluetoothDevice)
            } catch (e: Exception) {
                LogUtils.e(TAG, "clear audioMac Bt error")
            }
        }
    }


    /**
     * Observers must accept null, which both request paths post when the call fails.
     */
    val updateLiveData = MutableLiveData<DeviceUpdataModel>()
    fun checkUpdate() {
        LogUtils.i(TAG, "checkUpBleDevice start")
        val deviceInfoModel =
            DeviceInfoDao.getDeviceInfoModel(ServiceManager.getDeviceService().getCurrentDeviceMac())
        if (deviceInfoModel == null) {
            LogUtils.w(TAG, "checkUpBleDevice deviceInfoModel is null")
            return
        }
        // The feature check decides which endpoint and request shape are used.
        if (DeviceDao.isSupport(123)) {
            // While an OTA install is running, nothing is requested or posted.
            if (ServiceManager.getOtaService().isInstalling){
                return
            }

            val isOta = deviceInfoModel.analyzeByte11().isOta
            val versionCode = deviceInfoModel.bandVersionCode
            val versionName = deviceInfoModel.otaVersionCode
            val ble = deviceInfoModel.bleName
            // The first attempt always passes otaFlag 0; versionName here holds the stored
            // otaVersionCode.
            sicheUpdate(versionCode, versionName,ble, isOta,0)
        } else {
            val equipmentCode = deviceInfoModel.getEquipmentCode()
            val bandVersionCode = deviceInfoModel.bandVersionCode
            val otaVersionCode = deviceInfoModel.otaVersionCode
            normalUpdate(equipmentCode, bandVersionCode, otaVersionCode)
        }
    }


    /**
     * code is sent as a string alongside version and ble, with the device language and otaFlag as
     * extra call arguments.
     */
    private fun sicheUpdate(code: Int, version: String,ble:String, isOta: Boolean, otaFlag: Int) {

        val updateSiche = BasicRequest.UpdateSiche(
            code.toString(),
            version,
            ble
        )
        val language = SystemUtils.getLanguage().language
        launchOnlyResult(
            { RetrofitManager.instance.apiDevice.sicheDeviceUpdate(updateSiche, language,otaFlag) },
            {
                updateLiveData.postValue(it)
            }, {
                LogUtils.w(TAG, "sicheUpdate fail code: ${it.code} ,msg: ${it.errMsg}")
                // Only an isOta call retries, and the retry uses isOta false and flag 1, so there
                // is at most one retry. For example, a failure with (true, 0) triggers (false, 1),
                // and if that also fails, null is posted.
                if (isOta) {
                    // Retry once without the OTA flag before giving up
                    sicheUpdate(code, version,ble, false,1)
                    return@launchOnlyResult
                }
                updateLiveData.postValue(null)
            }
        )
    }


    private fun normalUpdate(
        equipmentCode: String?,
        code: Int,
        version: String
    ) {
        val updateFirmware = BasicRequest.NewUpdateFirmware()
        updateFirmware.equipmentCode = equipmentCode
        // The same code value fills both projectType and code.
        updateFirmware.projectType = code.toString()
        updateFirmware.code = code.toString()
        updateFirmware.equipmentVersion = version
        // The language comes from the system locale at call time.
        val language = SystemUtils.getLanguage().language
        launchOnlyResult(
            { RetrofitManager.instance.apiDevice.normalDeviceUpdate(updateFirmware, language) }, {
                updateLiveData.postValue(it)
            }, {
                LogUtils.w(TAG, "normalUpdate fail code: ${it.code} ,msg: ${it.errMsg}")
                updateLiveData.postValue(null)
            }
        )
    }
}
