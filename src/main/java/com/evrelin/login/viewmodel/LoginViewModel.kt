/*
 * Drives the login screen's account flows through the shared LoginRepository: password login, a
 * generated guest account, Google sign-in, and listener registration for WeChat login. Password
 * login runs in one coroutine that logs in, fetches the full profile and then the device list. It
 * posts the profile on loginState only when all three succeed, and null otherwise. The guest and
 * Google paths use launchOnlyResult callbacks and report a Boolean on loginResultLiveData instead.
 * UserDao is the store they share: each step writes the user there, and the guest path later reads
 * the token back from it.
 */
package com.evrelin.login.viewmodel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.UserModel
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.NumberGenerator
import com.evrelin.commonui.utils.HttpErrorCodeUtils
import com.evrelin.commonui.utils.ResponseErrorUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.login.LoginListener
import com.evrelin.login.LoginRepository
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LoginViewModel : BaseViewModel() {

    //liveData
    var loginState = MutableLiveData<UserModel>()
    /**
     * Created on first use from LoginRepository.getInstance(); the add and remove listener methods
     * below delegate to this instance.
     */
    val repository: LoginRepository by lazy { LoginRepository.getInstance() }

    var callBack: WxLoginCallBack? = null

    fun addListener(loginListener: LoginListener) {
        repository.registerLoginListener(loginListener)
    }

    fun removeListener(loginListener: LoginListener) {
        repository.unRegisterLoginListener(loginListener)
    }

    fun login(account: String, psd: String) {
        viewModelScope.launch {
            val data = repository.login(account, psd)
            LogUtils.i(getTAG(), "login result :" + data.code)
            if (data.isSuccess) {
                //成功
                var user = data.data
                // The login response is stored with platform 21 first; the fuller profile fetched
                // next replaces it in UserDao through saveUser.
                user.platform = 21
                UserDao.saveUser(user)
                val allInfo = repository.getUserInfo()
                if (allInfo.isSuccess) {
                    // The profile response's token is overwritten with the one from the login
                    // response before it is saved.
                    allInfo.data.token = data.data.token
                    saveUser(allInfo.data)
                    val result = repository.getDeviceList()
                    if (result.isSuccess) {
                        DeviceDao.addDevice(result.data)
                        // A default device is picked only when the list is non-empty and no last
                        // MAC is stored, so an earlier choice is kept; with devices [A, B] and no
                        // saved MAC, A's mac is stored.
                        if (result.data.isNotEmpty() && TextUtils.isEmpty(DeviceDao.getLastDeviceMac())) {
                            DeviceDao.saveLastDeviceMac(result.data[0].mac)
                        }
                        // Observers get the full profile only after all three requests succeed;
                        // every failing step posts null instead.
                        loginState.postValue(allInfo.data)
                    } else {
                        LogUtils.i(getTAG(), "get user device list fail code: " + result.code + " , msg: " + result.msg)
                        loginState.postValue(null)
                    }

                } else {
                    LogUtils.i(getTAG(), "allInfo failed")
                    loginState.postValue(null)
                }
            } else {
                //失败
                LogUtils.i(getTAG(), "login failed")
                // Only a failed login shows a toast; failures of the later profile and device
                // requests are only logged.
                ToastUtils.showShort(HttpErrorCodeUtils.getErrorMsg(data.code, data.msg))
                loginState.postValue(null)
            }
        }
    }

    //游客登录
    fun touristRegister() {
        // The guest account joins NumberGenerator output with a fixed suffix, and uses a fixed
        // password and verification code.
        val account = NumberGenerator.generateNumber() + "wk@gmail.com"
        val password = "<TOURIST_PASSWORD>"
        val verCode = "<TOURIST_VERIFY_CODE>"

        launchOnlyResult({
            // The request timestamp is in whole seconds, sent as a string.
            val t = (System.currentTimeMillis() / 1000).toString()
            val register2 = BasicRequest.Register2(account, password, verCode, t)
            RetrofitManager.getInstance().apiAccount.register2(register2)
        }, {
            LogUtils.i(getTAG(), "注册成功")
            UserDao.saveUser(it)
            // The registered user is stored before refreshUserData runs, because that step reads
            // its token from UserDao.
            refreshUserData()
        }, {
            LogUtils.i(getTAG(), "注册失败 ${it.code} ${it.errMsg}")
            ToastUtils.showShort(ResponseErrorUtils.getErrorMsg(it.code))
            loginResultLiveData.postValue(false)
        })
    }

    private fun refreshUserData() {
        launchOnlyResult({
            val t = System.currentTimeMillis() / 1000
            RetrofitManager.getInstance().apiAccount.getUserInfo(t.toString())
        }, {

            // Fills the fetched profile with fixed defaults, such as height 170, weight 60f and
            // goalNum 5000, plus the token of the stored user; the !! throws if UserDao holds no
            // user.
            it.apply {
                gender = 1
                birthday = DateUtil.getDayStartTime()
                height = 170
                weight = 60f
                goalNum = 5000
                areaId = 22
                goalExerciseCount = 12
                goalExerciseTime = 30
                token = UserDao.getUser()!!.token
                loginType = 1
            }

            // Type 1 is passed to toChangeString to build the update body.
            userAllInfoUpdate(it, 1)

        }, {
            ToastUtils.showShort(ResponseErrorUtils.getErrorMsg(it.code))
            loginResultLiveData.postValue(false)
        })
    }


    /**
     * Boolean outcome of the guest and Google flows: true after the user is saved, false when a
     * guest step fails.
     */
    val loginResultLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private fun userAllInfoUpdate(userModel: UserModel, type: Int) {

        launchOnlyResult({
            val user = userModel.toChangeString(type)
            val body = user.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            RetrofitManager.getInstance().apiUser.userAllInfoUpdate(body)
        }, {

            // After the server accepts the update, the user is stored with info 3, and its weight
            // is recorded as health data of type 10011 for the current device MAC, stamped in
            // seconds.
            userModel.info = 3
            UserDao.saveUser(userModel)
            HiDataManager.saveData(
                HealthData.create(
                    10011,
                    System.currentTimeMillis() / 1000,
                    ServiceManager.getDeviceService().getCurrentDeviceMac(),
                    userModel.weight
                )
            )
            UserDao.saveUser(userModel)
            LogUtils.i(getTAG(), "开始请求")

            // Posted only after the save and the health record are done.
            loginResultLiveData.postValue(true)
        }, {
            LogUtils.e("info", it.code)
            loginResultLiveData.postValue(false)
        }, enableOnFailToast = true)
    }

    /**
     * Requests an ID token and the email; the sign-in result Intent from this client is what
     * googleLogin expects.
     */
    fun googleClientConfig(context: Context): GoogleSignInClient {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("<GOOGLE_WEB_CLIENT_ID>")
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(context, gso)
    }

    /**
     * google登录成功调用
     */
    fun googleLogin(intent: Intent) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
            // getResult throws ApiException when sign-in failed; the catch below logs it and shows
            // its message.
            val result = task.getResult(ApiException::class.java)
            // Falls back to an empty string when the account has no photo.
            val image = result?.photoUrl?.toString() ?: ""
            launchOnlyResult({
                repository.platformLogin(
                    image,
                    result.displayName!!,
                    result.id!!,
                    5
                )
            }, {
                // Platform 5 matches the value passed to platformLogin; saveUser then sets
                // loginType 0.
                it.platform = 5
                saveUser(it)
                loginResultLiveData.postValue(true)
            })

        } catch (e: Exception) {
            LogUtils.i(getTAG(), "e: ${e.message}")
            ToastUtils.showShort(e.message)
        }
    }

    fun addWxLogin(loginListener: LoginListener) {
        addListener(loginListener)
        // The listener is registered before loginWithWeChat is started.
        repository.loginWithWeChat()
    }

    fun removeWxLogin(loginListener: LoginListener) {
        removeListener(loginListener)
    }

    private fun saveUser(data: UserModel) {
        LogUtils.i(getTAG(), "HomeFragment login")
        // Accounts saved here get loginType 0, while the guest path sets 1.
        data.loginType = 0
        UserDao.saveUser(data)
    }

    interface WxLoginCallBack {
        fun wxLogin(data: UserModel)
    }

    fun setWxLoginListener(callBack: WxLoginCallBack) {
        this.callBack = callBack
    }
}
