/*
 * Builds app market and banner ad requests from the current device's stored identity and firmware
 * info, and sends them through RetrofitManager's API services using launchOnlyResult. Results are
 * published to LiveData fields that screens observe. Each request uses the device's Bluetooth name
 * and a framework version cached per MAC under js_framework_version_ followed by the MAC. Failures
 * are only logged and nothing is posted, so observers keep their last value.
 */
package com.evrelin.feature.device.appmarket

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.device.AppMarketCategory
import com.evrelin.common.network.entity.device.AppMarketEntity
import com.evrelin.common.network.entity.opts.BannerAdModel
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceInfoDao

class AppMarketViewModel : BaseViewModel() {

    /**
     * Holds the full category list for one type, as loaded by getAppList.
     */
    val appListData = MutableLiveData<List<AppMarketCategory>>()

    /**
     * getAppListLabelMore fills this field rather than appListData, so loading more for one label
     * does not replace the full category list.
     */
    val appListLabelData = MutableLiveData<List<AppMarketCategory>>()

    val appInfoData = MutableLiveData<AppMarketEntity>()

    var adLiveData: MutableLiveData<List<BannerAdModel>> = MutableLiveData()

    fun getAppList(typeId: Int) {
        // If there is no current device, or no stored info for it, the call returns quietly and no
        // LiveData changes.
        val device = DeviceDao.getCurrentDevice() ?: return

        var bluetoothName = device.bluetoothName
        // A non-empty mother Bluetooth name overrides the device's own name. For example, mother
        // "X" and own "Y" sends "X", while a null or "" mother name keeps "Y".
        if (!TextUtils.isEmpty(device.motherBluetoothName)) {
            bluetoothName = device.motherBluetoothName
        }

        val deviceModel = DeviceInfoDao.getDeviceInfoModel(device.mac) ?: return

        launchOnlyResult(
                {
                    // bandVersionCode is sent as a string, while otaVersionCode is passed
                    // unchanged.
                    RetrofitManager.getInstance().apiDevice.getAppMarketList(
                            bluetoothName,
                            deviceModel.bandVersionCode.toString(),
                            deviceModel.otaVersionCode,
                            frameworkVersion = CacheManager.getInt("js_framework_version_${device.mac}"),
                            typeId = typeId
                    )
                },
                {
                    // postValue lets the result arrive from a background thread. If several posts
                    // come quickly, observers may see only the latest.
                    appListData.postValue(it)
                }, {
            LogUtils.e(TAG, "getAppList error")
        })
    }

    /*
    * 按分类和标签加载更多应用*/
    fun getAppListLabelMore(typeId: Int, labelId: Int) {
        val device = DeviceDao.getCurrentDevice() ?: return

        var bluetoothName = device.bluetoothName
        if (!TextUtils.isEmpty(device.motherBluetoothName)) {
            bluetoothName = device.motherBluetoothName
        }

        val deviceModel = DeviceInfoDao.getDeviceInfoModel(device.mac) ?: return

        launchOnlyResult(
                {
                    RetrofitManager.getInstance().apiDevice.getAppMarketLabelMore(
                            bluetoothName,
                            deviceModel.bandVersionCode.toString(),
                            deviceModel.otaVersionCode,
                            frameworkVersion = CacheManager.getInt("js_framework_version_${device.mac}"),
                            typeId = typeId,
                            labelId = labelId
                    )
                },
                {
                    appListLabelData.postValue(it)
                }, {
            LogUtils.e(TAG, "getAppList error")
        })
    }

    /**
     * Works without a current device and takes the framework version from the last device MAC.
     */
    fun getAppInfo(appId: Long) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.getAppMarketDetail(
                    appId,
                    CacheManager.getInt("js_framework_version_${DeviceDao.getLastDeviceMac()}")
            )
        }, {
            appInfoData.postValue(it)
        }, {
            LogUtils.e(TAG, "getAppInfo error")
        })
    }


    fun getBannerAd(posId: Int) {

        var bluetoothName: String? = null

        var jsVersion: Int? = null

        var bandVersion: Int? = null

        val device = DeviceDao.getCurrentDevice()

        // With no current device, all three filters stay null and the ad request is still sent.
        if (device != null) {
            bluetoothName = device.bluetoothName
            if (!TextUtils.isEmpty(device.motherBluetoothName)) {
                bluetoothName = device.motherBluetoothName
            }

            jsVersion = CacheManager.getInt("js_framework_version_${DeviceDao.getLastDeviceMac()}")


            val deviceModel = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getLastDeviceMac())

            // If device info is missing, bandVersion stays null while the Bluetooth name and
            // jsVersion are still sent.
            bandVersion = deviceModel?.bandVersionCode
        }



        launchOnlyResult({
            RetrofitManager.getInstance().apiOperate.getBannerAdList(posId, bluetoothName, bandVersion, jsVersion)
        }, {
            LogUtils.i(TAG, "getBannerAd result: $it")
            adLiveData.postValue(it)
        }, {
            LogUtils.i(TAG, "getBannerAd fail")
        })
    }

}
