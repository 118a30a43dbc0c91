/*
 * Loads two kinds of dial data for a device identified by its MAC and publishes each through its
 * own LiveData. Each fetch method looks up the stored device and its device info, picks a
 * Bluetooth name, and hands a request, a success block and an error block to launchOnlyResult. A
 * success posts the result to the LiveData; a failure is only logged.
 */
package com.evrelin.feature.device.dial

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.device.DialStyleModel
import com.evrelin.common.network.entity.device.dial.DialGalleryModule
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.storage.model.DeviceInfoModel
import com.evrelin.common.utils.SystemUtils

class CustomizeDialViewModel : BaseViewModel() {
    /**
     * Get custom dial data
     */
    val customizeList = MutableLiveData<List<DialStyleModel>>()

    /**
     * Returns without posting or logging if either the device or its device info is missing for
     * this MAC, so observers of customizeList see no update.
     */
    fun getCustomizeDialList(mac: String) {
        val deviceModel = DeviceDao.getDevice(mac) ?: return
        var bluetoothName: String = deviceModel.bluetoothName
        // A non-empty motherBluetoothName wins over bluetoothName; for example, names "A" and "B"
        // send "B", while "A" and "" send "A".
        if (!TextUtils.isEmpty(deviceModel.motherBluetoothName)) {
            bluetoothName = deviceModel.motherBluetoothName
        }
        LogUtils.i(getTAG(), "getDownloadDial: bluetoothName = $bluetoothName")
        val infoModel: DeviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac) ?: return
        // The request sends the band version code as a string, the system language, a fixed "1",
        // the chosen name and the MAC.
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.getCustomizeDialListSync(
                infoModel.bandVersionCode.toString() + "",
                SystemUtils.getLanguage().language,
                "1",
                bluetoothName,
                mac
            )
        }, { dialStyles ->
            customizeList.postValue(dialStyles)
        }, {
            LogUtils.e(getTAG(), "getCustomizeDialList error")
        })
    }

    /**
     * Set only by getCustomModule.
     */
    val newCustomizeModule = MutableLiveData<DialGalleryModule>()

    /**
     * Get the new dial platform data
     */
    fun getCustomModule(mac: String) {
        val deviceModel = DeviceDao.getDevice(mac) ?: return
        var bluetoothName: String = deviceModel.bluetoothName
        if (!TextUtils.isEmpty(deviceModel.motherBluetoothName)) {
            bluetoothName = deviceModel.motherBluetoothName
        }
        // Follows the same early-return rules as getCustomizeDialList, but sends otaVersionCode
        // instead of the language and MAC.
        val infoModel: DeviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac) ?: return
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.getDialStyleNew(
                infoModel.bandVersionCode.toString() + "",
                bluetoothName, infoModel.otaVersionCode
            )
        }, { module: DialGalleryModule ->
            newCustomizeModule.postValue(module)
        }, {
            // On failure newCustomizeModule keeps its previous value.
            LogUtils.e(getTAG(), "getCustomModule error")
        })
    }
}
