/*
 * Builds the list of notification sources shown for the current device and turns single sources on
 * or off on the device. loadAppList runs on the IO dispatcher. It keeps installed apps whose
 * package names appear in the device's app-notice map, adds fixed entries, reapplies switch states
 * saved as JSON in the device setting, and posts the result to msgModelList. saveSetting writes
 * such a list back as that JSON, and sendOrder sends one entry's switch state to the device over
 * BLE.
 */
package com.evrelin.feature.device.viewModel

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.common.storage.model.AppMessageModel
import com.evrelin.common.storage.model.DeviceSettingModel
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.feature.device.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceNotifyViewModel : BaseViewModel() {

    /**
     * The list is posted from a background coroutine, so observers get it some time after
     * loadAppList is called.
     */
    val msgModelList = MutableLiveData<List<AppMessageModel>>()

    fun loadAppList(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val mac = ServiceManager.getDeviceService().currentDeviceMac
            val packageManager = context.packageManager
            val localList = getLocalAppList(packageManager)
            val appNoticeMap = DeviceDao.getAppNoticeMap(mac)
            val appMessageModelList = localList
                .filter {
                    // The filter also copies the device's message id onto each kept app, which
                    // gives sendOrder an id later; apps missing from the map are dropped.
                    val isInList = appNoticeMap.containsKey(it.packageName)
                    if (isInList) {
                        it.messageId = appNoticeMap[it.packageName]!!
                    }
                    return@filter isInList
                }.toMutableList()
            // Icons are loaded only for the apps kept by the filter, not for every installed
            // package.
            appMessageModelList.forEach { it.apply { loadIcon(packageManager) } }
            // Each fixed entry goes in at index 0, so the one inserted later ends up first. The
            // final order is ChatGpt (when enabled), Call, Messages, then the matched apps, with
            // Other appended last.
            appMessageModelList.add(
                0, AppMessageModel(
                    context.getString(R.string.tip_0927_2),
                    "Messages",
                    3
                )
            )
            appMessageModelList.add(
                0, AppMessageModel(
                    context.getString(R.string.devicemsg_dianhua),
                    "Call",
                    1
                )
            )
            // The ChatGpt entry needs both the cached switch and a true result from
            // isSupport(133).
            if (CacheManager.getBoolean("chat_gpt_switch") &&
                DeviceDao.isSupport(133)
            ) {
                appMessageModelList.add(
                    0, AppMessageModel(
                        context.getString(R.string.chat_gpt_title),
                        "ChatGpt",
                        1
                    )
                )
            }

            // 恢复已保存的开关状态
            val deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(mac)
            // The saved entries are parsed objects, separate from the entries built above, so only
            // their packageName and isOpen are used.
            val settingModelList: List<AppMessageModel> = Gson().fromJson<List<AppMessageModel>>(
                deviceSettingModel.noticeJson,
                object : TypeToken<ArrayList<AppMessageModel>>() {}.type
            )
            val other = AppMessageModel(
                context.getString(R.string.other),
                "Other",
                33
            )
            // Whether Other is added depends on how AppMessageModel equality compares it with the
            // saved entries.
            if (!settingModelList.contains(other)) {
                appMessageModelList.add(other)
            }

            // Each saved entry sets isOpen on the first built entry with the same package name.
            // Saved entries with no match are ignored. Built entries with no saved match keep
            // their defaults, which is true for installed apps.
            for (item in settingModelList) {
                for (settingModel in appMessageModelList) {
                    if (settingModel.packageName == item.packageName) {
                        settingModel.isOpen = item.isOpen
                        break
                    }
                }
            }
            msgModelList.postValue(appMessageModelList)
        }
    }

    /**
     * Turns every installed package into a model holding its label, version and ApplicationInfo,
     * switched on by default.
     */
    private fun getLocalAppList(packageManager: PackageManager): List<AppMessageModel> {
        val appMessageModelList: MutableList<AppMessageModel> = ArrayList()
        val packageInfoList = packageManager.getInstalledPackages(0)
        for (packageInfo in packageInfoList) {
            val tmpInfo = AppMessageModel()
            tmpInfo.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString()
            tmpInfo.packageName = packageInfo.packageName
            tmpInfo.versionName = packageInfo.versionName
            tmpInfo.versionCode = packageInfo.versionCode
            tmpInfo.applicationInfo = packageInfo.applicationInfo
            tmpInfo.isOpen = true
            appMessageModelList.add(tmpInfo)
        }
        return appMessageModelList
    }

    /**
     * An icon failure is logged and leaves appIcon unset, so one bad package does not stop the
     * list from loading.
     */
    private fun AppMessageModel.loadIcon(packageManager: PackageManager) {
        try {
            if (this.applicationInfo != null) {
                this.appIcon = this.applicationInfo.loadIcon(packageManager)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "loadIcon error")
        }
    }

    fun saveSetting(
        model: DeviceSettingModel,
        list: List<AppMessageModel>
    ) {
        // An empty list returns early and leaves the previously saved JSON as it was.
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        // The whole list is stored as JSON in noticeJson, which loadAppList reads back to restore
        // switch states.
        model.noticeJson = Gson().toJson(list)
        DeviceSettingDao.save(model)
    }

    fun sendOrder(model: AppMessageModel, isChecked: Boolean) {
        val messageId = model.messageId
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.getWatchService().smartWarnNoContent(
                when (messageId) {
                    25 -> 26
                    29 -> 30
                    30 -> 29
                    else -> model.messageId
                }, if (isChecked) 1 else 0
            )
        )
    }
}
