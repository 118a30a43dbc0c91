/*
 * Backs a forgot-password screen: it sends a verification code to an account, resets the password
 * with account, new password and code, and checks password format locally. Results reach observers
 * through two LiveData fields.
 */
package com.evrelin.login.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.api.AccountService
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.temp.ResponseThrowable
import com.evrelin.commonui.utils.HttpErrorCodeUtils

import java.util.regex.Pattern

class ForgetPsdViewModel : BaseViewModel() {
    val mAccountApi: AccountService by lazy { RetrofitManager.instance.apiAccount }
    /**
     * Receives the sendcode result on success and the error message on failure, so observers get a
     * value either way.
     */
    val code = MutableLiveData<String>()

    fun sendCode(account: String) {
        launchOnlyResult({ mAccountApi.sendcode(account) }, {
            code.postValue(it)
        }, { it: ResponseThrowable ->
            ToastUtils.showShort(
                HttpErrorCodeUtils.getErrorMsg(it.code, it.errMsg)
            )
            code.postValue(it.errMsg)
        })
    }

    /**
     * Posted only on success; a failed reset only shows a toast.
     */
    val updatePsdLiveData = MutableLiveData<String>()
    fun updatePsd(account: String, code: String, psd: String) {
        launchOnlyResult({
            mAccountApi.rePassword(
                BasicRequest.Repassword(
                    account, psd, code
                )
            )
        }, {
            updatePsdLiveData.postValue(it)
        }, {
            ToastUtils.showShort(
                HttpErrorCodeUtils.getErrorMsg(it.code, it.errMsg)
            )
        })
    }

    /**
     * 密码是否匹配
     * 密码应由数字和字母组成8-16
     */
    fun checkPsdFormat(password: String): Boolean {
        if (TextUtils.isEmpty(password)) {
            return false
        }
        // Allows letters and digits only, length 8 to 16, and rejects all digits or all letters:
        // abc12345 matches, while 12345678 and abcdefgh do not.
        val pattern = Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,16}\$")
        val matcher = pattern.matcher(password)
        val matcherResult = matcher.matches()
        LogUtils.i(TAG, "是否密码正则匹配$matcherResult")
        return matcherResult
    }
}
