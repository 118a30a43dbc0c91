/*
 * Drives registration: it loads a country list, requests a verification code, submits a
 * registration and checks password format. Each network call goes through launchOnlyResult with a
 * request lambda, a success handler and, for sendCode and register, an error handler. Results
 * reach observers only through postValue on the LiveData fields.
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
import com.evrelin.common.storage.model.UserModel
import com.evrelin.common.temp.ResponseThrowable
import com.evrelin.commonui.utils.HttpErrorCodeUtils
import java.util.regex.Pattern

class RegisterViewModel : BaseViewModel() {

    private val accountApi: AccountService by lazy { RetrofitManager.instance.apiAccount }

    val countryLiveData = MutableLiveData<List<BasicRequest.CountryModel>>()

    var registerLiveData = MutableLiveData<UserModel>()

    val code = MutableLiveData<String>()

    fun loadCountryData() {
        launchOnlyResult(
            { accountApi.getCountry() },
            {
                it.apply {
                    // The list is cast to MutableList and sorted in place by groupName. Empty and
                    // single-item lists skip the sort.
                    if(size>1){
                        (this as MutableList<BasicRequest.CountryModel>).sortBy {
                            it.groupName
                        }
                    }
                }
                countryLiveData.postValue(it)
            })
    }


    fun sendCode(account: String) {
        launchOnlyResult(
            { accountApi.sendcode(account) },
            { code.postValue(it) },
            { it: ResponseThrowable ->
                ToastUtils.showShort(HttpErrorCodeUtils.getErrorMsg(it.code, it.errMsg))
                // The error message goes into the same LiveData as a successful code, so observers
                // get a value on failure too.
                code.postValue(it.errMsg)
            })
    }

    fun register(register: BasicRequest.Register) {
        launchOnlyResult(
            { accountApi.register(register) },
            { registerLiveData.postValue(it) },
            { it: ResponseThrowable ->
                ToastUtils.showShort(HttpErrorCodeUtils.getErrorMsg(it.code, it.errMsg))
                // Null tells registerLiveData observers that registration failed, after the toast
                // has shown the mapped error.
                registerLiveData.postValue(null)
            })
    }


    fun checkPsdFormat(password: String): Boolean {
        if (TextUtils.isEmpty(password)) {
            return false
        }
        // 8 to 16 letters and digits, neither only digits nor only letters
        val regex: String = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,16}$"
        val p = Pattern.compile(regex)
        val m = p.matcher(password)
        val matches = m.matches()
        LogUtils.i(TAG, "是否密码正则匹配$matches")
        return matches
    }

}
