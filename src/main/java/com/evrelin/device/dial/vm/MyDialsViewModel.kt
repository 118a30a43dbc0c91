/*
 * Fetches the dial download list for the current device and publishes it through downloadData.
 * getDownloadList reads the device's code, mac and Bluetooth name, and reads a cached major
 * version. It then runs the request through launchOnlyResult. A successful result is posted to the
 * LiveData, and a failure is only logged.
 */
package com.evrelin.device.dial.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.device.DialModel
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceDao

class MyDialsViewModel : BaseViewModel() {
    val downloadData = MutableLiveData<List<DialModel>>()

    fun getDownloadList() {
        // With no current device, no request is made and downloadData is not touched.
        val curDev = DeviceDao.getCurrentDevice() ?: return
        val code = curDev.code
        val mac = curDev.mac
        var bleName = curDev.bluetoothName
        // A non-empty motherBluetoothName takes the place of the device's own bluetoothName.
        if (!TextUtils.isEmpty(curDev.motherBluetoothName)) {
            bleName = curDev.motherBluetoothName
        }
        LogUtils.i(TAG, "getDownloadDial: bluetoothName = $bleName")
        // Read under the key mac plus "_majorVersion" with a default of 6; a stored 0 or -1 is
        // sent as "6", and 3 is sent as "3".
        val majorVersion = CacheManager.getInt(mac + "_majorVersion", 6)
        launchOnlyResult({
            // code and bleName are asserted non-null, so a null value throws inside this request
            // block.
            RetrofitManager.instance.apiDevice.getDownloadDialList(
                code!!,
                LanguageUtils.getSystemLanguage().language,
                bleName!!,
                mac,
                "1",
                if (majorVersion <= 0) "6" else majorVersion.toString()
            )
        }, {
            LogUtils.i(TAG, "--->>>$it")
            // postValue lets this block deliver the list even when it runs off the main thread.
            downloadData.postValue(it)
        }, {
            // On failure observers keep whatever list they last received.
            LogUtils.e(TAG, "getDownloadList error")
        })
    }
}
