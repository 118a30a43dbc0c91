/*
 * Sends the removal request with the verification code and the current time in whole seconds as a
 * string (12345 ms gives "12"). On success it posts the server's string to logoutLiveData; on
 * failure it shows the error message in a toast.
 */
package com.evrelin.fit.view.app.setting

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicRequest

class LogoutViewModel : BaseViewModel() {
    val logoutLiveData: MutableLiveData<String> = MutableLiveData()

    fun confirmLogout(code: String) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount.logout(BasicRequest.Logout(code, (System.currentTimeMillis() / 1000).toString())) },
            {
                logoutLiveData.postValue(it)
            }, {
                ToastUtils.showShort(it.errMsg)
            }, isShowDialog = true
        )
    }
}
