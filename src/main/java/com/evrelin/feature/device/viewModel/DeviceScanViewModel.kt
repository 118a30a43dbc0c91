/*
 * Supplies the Bluetooth device names used while scanning, preferring a cached copy and refreshing
 * that cache from the server. On the IO dispatcher, scanDevice first posts whatever names it
 * already has. It then fetches a fresh list for the device language and stores it for later calls.
 */
package com.evrelin.feature.device.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.utils.IOUtils
import com.evrelin.common.utils.SystemUtils
import com.evrelin.feature.device.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceScanViewModel : BaseViewModel() {

    /**
     * The read and the write in scanDevice share this key, and the stored value is a JSON array of
     * strings.
     */
    private val CACHE_KEY_BLE_NAMES = "cache_key_ble_names"

    val bleNameListData = MutableLiveData<List<String>>()

    fun scanDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            var namesStr = CacheManager.getString(CACHE_KEY_BLE_NAMES)
            // With no cached names, the bundled def_ble_names resource is used instead and is
            // parsed as the same JSON string list.
            if (TextUtils.isEmpty(namesStr)) {
                val inputStream = BaseApplication.getContext().resources.openRawResource(R.raw.def_ble_names)
                namesStr = IOUtils.streamToString(inputStream)
            }
            val bleNames = Gson().fromJson<List<String>>(
                namesStr,
                object : TypeToken<List<String>>() {}.type
            )
            bleNameListData.postValue(bleNames)

            // Names fetched here are cached but not posted, so they reach bleNameListData on the
            // next scanDevice call. A failed or empty response leaves the cache as it was.
            try {
                val result = RetrofitManager.getInstance().apiDevice.getBluetoothNameList(
                    SystemUtils.getLanguage().language
                )
                if (result.isSuccess && CollectionUtils.isNotEmpty(result.data)) {
                    val modelJson = Gson().toJson(result.data)
                    CacheManager.saveString(CACHE_KEY_BLE_NAMES, modelJson)
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, "apiDevice error: " + e.message)
            }
        }
    }
}
