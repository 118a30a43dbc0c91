/*
 * Sends a JSON string built by the caller as the body of the user-info update, with a loading
 * dialog shown meanwhile. It reports true on success or false on failure through
 * userAllInfoUpdateResult.
 */
package com.evrelin.fit.view.app.setting

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UnitViewModel : BaseViewModel() {
    val userAllInfoUpdateResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun userAllInfoUpdate(param: String) {
        launchOnlyResult(
            {

                val requestBody = param.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                RetrofitManager.getInstance().apiUser.userAllInfoUpdate(requestBody)

            }, {
                // These callbacks use value rather than postValue, so they must run on the main
                // thread.
                userAllInfoUpdateResult.value = true

            }, {
                userAllInfoUpdateResult.value = false
            }, isShowDialog = true
        )
    }
}
