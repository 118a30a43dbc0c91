/*
 * Fetches watch-face ("dial") market data for the current device from a remote API and publishes
 * each result through a LiveData field that the UI observes. Four of the seven fetchers read the
 * current device from DeviceDao. They send motherBluetoothName in place of bluetoothName when it
 * is non-empty. Every request carries a Unix timestamp in seconds and runs through
 * launchOnlyResult with success and error callbacks. The paged lists typeData and freeList either
 * replace or append to their current value depending on isRefresh, so page one should be loaded
 * with isRefresh true before later pages are appended.
 */
package com.evrelin.feature.device.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.PreferencesUtils
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.device.DialModel
import com.evrelin.common.network.entity.device.dial.DialMarketGroupModel
import com.evrelin.common.network.entity.device.dial.DialRecommendedModel
import com.evrelin.common.network.entity.device.dial.DialTypeModel
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.utils.SystemUtils

class DialMarketViewModel : BaseViewModel() {

    /**
     * Only posted on success; on error nothing is posted, so observers get no callback for a
     * failed request.
     */
    val dialRecommendLiveData: MutableLiveData<List<DialRecommendedModel>> = MutableLiveData()
    val dialDescData: MutableLiveData<DialModel> = MutableLiveData()
    /**
     * On failure an empty string is posted, so observers must treat "" as a failure rather than a
     * URL.
     */
    val dialUrlData: MutableLiveData<String> = MutableLiveData()

    /**
     * 获取推荐表盘列表
     */
    fun getRecommendList() {
        // With no current device the method returns without posting anything, so observers are not
        // notified.
        val currentDevice = DeviceDao.getCurrentDevice() ?: return
        val code = currentDevice.code
        var bluetoothName = currentDevice.bluetoothName

        // The mother name wins when non-empty, e.g. bluetoothName "A" and motherBluetoothName "B"
        // send "B".
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            bluetoothName = currentDevice.motherBluetoothName
        }
        LogUtils.i(TAG, "getDialMarketList: bluetoothName = $bluetoothName")

        launchOnlyResult({
            // The timestamp is in whole seconds, e.g. 12345678 ms / 1000 gives "12345".
            RetrofitManager.instance.apiDevice.getRecommendList(
                code, bluetoothName, (System.currentTimeMillis() / 1000).toString()
            )
        }, success = {
            dialRecommendLiveData.postValue(it)
        }, error = {
            LogUtils.e(TAG, "getDialMarketList error")
        })
    }

    /**
     * 获取表盘详情
     */
    fun getDialDescById(dialId: String?, mac: String?) {
        // mac and dialId are force-unwrapped inside the request block, and no error callback is
        // given, so any failure gets only launchOnlyResult's default handling.
        launchOnlyResult({
            RetrofitManager.instance.apiDevice.getDialDescById(
                mac!!,
                dialId!!,
                "1",
                SystemUtils.getLanguage().language,
                (System.currentTimeMillis() / 1000).toString()
            )
        }, success = {
            dialDescData.value = it
        })
    }

    /**
     * Same request arguments as getDialDescById, but the result is a URL string with an
     * empty-string fallback on error.
     */
    fun getDialUrl(dialId: String?, mac: String?) {
        launchOnlyResult({
            RetrofitManager.instance.apiDevice.getDialUrl(
                mac!!,
                dialId!!,
                "1",
                SystemUtils.getLanguage().language,
                (System.currentTimeMillis() / 1000).toString()
            )
        }, success = {
            dialUrlData.postValue(it)
        }, error = {
            LogUtils.e(TAG, "getDialUrl error")
            dialUrlData.postValue("")
        })
    }


    /**
     * 市场数据
     */
    val dialMarketLiveData: MutableLiveData<List<DialMarketGroupModel>> = MutableLiveData()
    fun getDialMarketList() {
        val currentDevice = DeviceDao.getCurrentDevice() ?: return
        val code = currentDevice.code
        val mac = currentDevice.mac
        var bluetoothName = currentDevice.bluetoothName
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            bluetoothName = currentDevice.motherBluetoothName
        }
        LogUtils.i(TAG, "getDialMarketList: bluetoothName = $bluetoothName")

        // The major version is stored per device under the key "<mac>_majorVersion", defaulting to
        // 6 when absent; below, a stored value of 0 or less is sent as "6", e.g. stored 0 gives
        // "6" and stored 7 gives "7".
        val majorVersion = PreferencesUtils.getInt(
            BaseApplication.getContext(),
            mac + "_majorVersion",
            6
        )
        launchOnlyResult({
            RetrofitManager.instance.apiDevice.getDialMarkerList2(
                code,
                SystemUtils.getLanguage().language,
                bluetoothName,
                mac,
                "1",
                (System.currentTimeMillis() / 1000).toString(),
                if (majorVersion <= 0) "6" else "$majorVersion"
            )
        }, success = {
            dialMarketLiveData.postValue(it)
        }, error = {
            LogUtils.e(TAG, "getDialMarketList error")
        })
    }


    /**
     * 表盘类别
     */
    val dialTypeLiveData = MutableLiveData<List<DialTypeModel>>()
    /**
     * Needs no current device; the category list is not tied to device code or MAC.
     */
    fun getAllTypeList() {
        launchOnlyResult({
            RetrofitManager.instance.apiDevice.getAllTypeList()
        }, success = {
            dialTypeLiveData.postValue(it.toMutableList())
            LogUtils.i(TAG, "getAllTypeList result: $it")
        }, error = {
            dialTypeLiveData.postValue(mutableListOf())
            LogUtils.i(TAG, "getAllTypeList fial")
        })
    }


    /**
     * 市场详情所属类别
     */
    val typeData = MutableLiveData<List<DialModel>>(listOf())
    /**
     * Requests one page of 24 dials of category dailType; isRefresh chooses between replacing and
     * appending the list.
     */
    fun getTypeList(isRefresh: Boolean, dailType: String, pageNum: Int) {
        val currentDevice = DeviceDao.getCurrentDevice() ?: return
        val code = currentDevice.code
        val mac = currentDevice.mac
        var bluetoothName = currentDevice.bluetoothName
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            bluetoothName = currentDevice.motherBluetoothName
        }
        LogUtils.i(TAG, "getTypeList: bluetoothName = $bluetoothName")

        val majorVersion = PreferencesUtils.getInt(
            BaseApplication.getContext(),
            mac + "_majorVersion",
            6
        )
        launchOnlyResult({
            RetrofitManager.instance.apiDevice.getDialList(
                code.toString(),
                SystemUtils.getLanguage().language,
                bluetoothName,
                mac,
                pageNum.toString(),
                "24", "1", dailType,
                if (majorVersion <= 0) "6" else "$majorVersion",
                (System.currentTimeMillis() / 1000).toString()
            )
        }, success = {
            if (isRefresh) {
                // A refresh replaces the whole list, discarding pages loaded earlier.
                typeData.postValue(it)
            } else {
                // Appends to the last applied value, e.g. 24 items held plus 24 fetched gives 48;
                // a postValue still pending is not yet visible through value, so overlapping loads
                // can lose a page.
                val data = typeData.value!!.toMutableList()
                data.addAll(it)
                typeData.postValue(data)
            }
        }, error = {
            LogUtils.e(TAG, "getTypeList error")
            if (!isRefresh && !CollectionUtils.isEmpty(typeData.value)) {
                val data = typeData.value!!.toMutableList()
                typeData.postValue(data)
            } else {
                typeData.postValue(listOf())
            }
        })
    }

    /**
     * 免费表盘
     */
    val freeList = MutableLiveData<List<DialModel>>(listOf())
    /**
     * Same paging scheme as getTypeList, but against the free-dial endpoint, without language or
     * timestamp, with a fixed page size of 24.
     */
    fun getFreeList(isRefresh: Boolean, pageNum: Int) {
        val currentDevice = DeviceDao.getCurrentDevice() ?: return
        val code = currentDevice.code
        val mac = currentDevice.mac
        var bluetoothName = currentDevice.bluetoothName
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            bluetoothName = currentDevice.motherBluetoothName
        }

        val majorVersion = PreferencesUtils.getInt(
            BaseApplication.getContext(),
            mac + "_majorVersion",
            6
        )
        LogUtils.i(TAG, "getFreeList: bluetoothName = $bluetoothName")
        launchOnlyResult({
            RetrofitManager.instance.apiDevice.getFreeTypeDialList(
                code.toString(), bluetoothName, mac, pageNum.toString(), "24",
                "1", if (majorVersion <= 0) "6" else "$majorVersion"
            )
        }, success = {
            if (isRefresh) {
                freeList.postValue(it)
            } else {
                // Keeps the earlier pages and adds the new page at the end, e.g. page 2 of 24
                // items after 24 held gives 48.
                val data = freeList.value!!.toMutableList()
                data.addAll(it)
                freeList.postValue(data)
            }
        }, error = {
            LogUtils.e(TAG, "getFreeList error")
            if (!isRefresh && !CollectionUtils.isEmpty(freeList.value)) {
                val data = freeList.value!!.toMutableList()
                freeList.postValue(data)
            } else {
                freeList.postValue(listOf())
            }
        })
    }

}
