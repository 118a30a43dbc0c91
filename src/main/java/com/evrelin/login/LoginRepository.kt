/*
 * A single shared instance signs users in by password, by a platform account or through WeChat,
 * and loads the profile and device list from the backend. The WeChat path runs in this order:
 * loginWithWeChat sends an auth request, the receiver of the reply passes the code to
 * getWechatToken, and getWechatToken exchanges it, logs in as platform 3, stores the user and then
 * starts the device sync. Because that path runs in a detached coroutine, its outcome reaches
 * callers only through the registered LoginListeners.
 */
package com.evrelin.login

import android.text.TextUtils
import com.evrelin.common.base.BaseModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.DeviceModel
import com.evrelin.common.storage.model.UserModel
import com.evrelin.common.utils.SystemUtils
import com.evrelin.common.base.BaseApplication
import com.evrelin.commonui.utils.HttpErrorCodeUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginRepository : BaseModel() {
    private val TAG = "LoginRepository"
    companion object {
        const val REQ_CODE_SIGN_LOGIN_GOOGLE =  10003

        /**
         * WeChat's number in platformlogin. The platforms go in the order BindEntity lists them (phone 1, e-mail 2,
         * WeChat 3, QQ 4, Google 5, Facebook 6); Google's 5 is the one the login and account screens use.
         */
        const val PLATFORM_WECHAT = 3
        @Volatile
        private var INSTANCE: LoginRepository? = null

        /**
         * 返回单例实例，如果实例为空，则创建新实例。
         * 使用了synchronized关键字来确保线程安全。
         */
        fun getInstance(): LoginRepository {
            // 尝试获取实例，如果已经存在则返回
            return INSTANCE ?: synchronized(this) {
                // 双重检查锁定，确保只有一个线程能够创建实例
                INSTANCE ?: LoginRepository().also { INSTANCE = it }
            }
        }
    }
    /**
     * 初始化用户信息
     * 该方法会异步启动一个协程来获取用户的设备列表。
     */
    fun initUserInfo(){
        LogUtils.i(TAG,"initUserInfo")
        // The coroutine runs in GlobalScope on the IO dispatcher, so the sync is not tied to any
        // caller's lifecycle, and its failures are only logged.
        GlobalScope.launch(Dispatchers.IO){
            try {
                getUserDeviceList()
            }catch (e:Exception){
                LogUtils.e(TAG,"initUserInfo  getUserDeviceList error:${e.message}")
            }
        }
    }

    /**
     * 获取用户的设备列表
     * 该方法通过网络请求获取设备列表，并将获取到的设备信息保存到本地数据库。
     */
    private suspend fun getUserDeviceList(){
        LogUtils.i(TAG,"getUserDeviceList start")
        var ret=getDeviceList()
        if(ret.isSuccess){
            LogUtils.i(TAG,"getUserDeviceList success")
            DeviceDao.addDevice(ret.data)
            // A MAC is seeded only when the list is non-empty and none is saved, so an earlier
            // choice is kept; for example, devices [A, B] with no saved MAC store A's mac.
            if (ret.data?.isNotEmpty() == true && TextUtils.isEmpty(DeviceDao.getLastDeviceMac())){
                DeviceDao.saveLastDeviceMac(ret.data!![0].mac)
            }
        }else{
            LogUtils.i(TAG,"getUserDeviceList fail code: ${ret.code} , msg: ${ret.msg}")
        }
    }

    /**
     * 异步获取设备列表
     *
     * 此函数使用协程异步获取设备列表的基本结果。它通过Retrofit API调用获取用户设备列表，
     * 并返回封装了结果的`BaseResult`对象。这个函数是异步的，因此它需要被协程调用。
     *
     * @return BaseResult<List<DeviceModel>> 返回一个封装了设备模型列表的`BaseResult`对象。
     */
    suspend fun getDeviceList():BaseResult<List<DeviceModel>>{
        // The only parameter is the system language code.
        return RetrofitManager.getInstance().apiDevice.getUserDeviceList(SystemUtils.getLanguage().language)
    }


    private val loginListeners = mutableListOf<LoginListener>()

    fun registerLoginListener(listener: LoginListener) {
        // The contains check keeps a listener from being added twice and so notified twice;
        // notification follows registration order.
        if (!loginListeners.contains(listener)) loginListeners.add(listener)
    }

    fun unRegisterLoginListener(listener: LoginListener) {
        loginListeners.remove(listener)
    }

    suspend fun login(account: String, password: String): BaseResult<UserModel> {
        // The timestamp is in whole seconds, so 5999 ms is sent as "5".
        val t = (System.currentTimeMillis() / 1000).toString()
        return RetrofitManager.getInstance().apiAccount.login(BasicRequest.Login(account, password, t))
    }

    suspend fun getUserInfo(): BaseResult<UserModel> {
        return RetrofitManager.getInstance().apiAccount.getUserInfo((System.currentTimeMillis() / 1000).toString())
    }

    suspend fun platformLogin(avatar: String, nickname: String, openId: String, platform: Int): BaseResult<UserModel> {
        return RetrofitManager.getInstance().apiAccount.platformlogin(BasicRequest.PlatformLogin(avatar, nickname, openId, platform))
    }

    /**
     * The API is created on first use with the application context, so getWXAPI and
     * loginWithWeChat share one instance.
     */
    private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(BaseApplication.getContext(), "YOUR_WECHAT_APP_ID") }

    fun getWXAPI(): IWXAPI = wxApi

    /**
     * Asks WeChat for an auth code; WXEntryActivity receives the answer.
     */
    fun loginWithWeChat() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        // sendReq's boolean only says whether the request was handed to WeChat, not whether the
        // user agreed.
        LogUtils.i(TAG, "loginWithWeChat sent: ${wxApi.sendReq(req)}")
    }

    /**
     * WeChat answered the login with an auth code (WXEntryActivity, which closes at once, so the answer goes to the
     * LoginListeners). The app's backend trades the code for the WeChat user; the user then logs in as a WeChat
     * platform account, and the profile and devices load as after a password login.
     */
    fun getWechatToken(code: String) {
        // Running on the Main dispatcher means listeners are called on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val token = RetrofitManager.getInstance().apiAccount.getWechatToken(code)
                if (!token.isSuccess) {
                    // Each failing step stops the chain through loginFail, so a call ends in one
                    // outcome for the listeners.
                    loginFail(token.code, token.msg)
                    return@launch
                }
                val wx = token.data
                val login = platformLogin(wx.headimgurl, wx.nickname, wx.openid, PLATFORM_WECHAT)
                if (!login.isSuccess) {
                    loginFail(login.code, login.msg)
                    return@launch
                }
                // The session token must be stored before the profile call, which sends it.
                UserDao.saveUser(login.data)
                val info = getUserInfo()
                if (!info.isSuccess) {
                    loginFail(info.code, info.msg)
                    return@launch
                }
                val user = info.data
                // The profile replaces the login result in storage, so the token from
                // platformLogin is copied onto it to keep the session.
                user.token = login.data.token
                user.platform = PLATFORM_WECHAT
                user.loginType = 0
                UserDao.saveUser(user)
                // Device sync starts only after the full user is saved, and it runs in its own
                // coroutine without delaying the success callback.
                initUserInfo()
                LogUtils.i(TAG, "getWechatToken: logged in")
                // toList() iterates over a copy, so a listener that unregisters itself inside its
                // callback does not disturb the loop.
                loginListeners.toList().forEach { it.onLoginSuccess(user) }
            } catch (e: Exception) {
                LogUtils.e(TAG, "getWechatToken error: ${e.message}")
                // Any exception, such as a network error, is reported as code -1 with its message,
                // or an empty string if it has none.
                loginFail(-1, e.message ?: "")
            }
        }
    }

    private fun loginFail(code: Int, msg: String) {
        LogUtils.i(TAG, "WeChat login failed code: $code , msg: $msg")
        // The code and the server message are turned into the text that listeners receive; the
        // code itself is passed on as a string.
        val message = HttpErrorCodeUtils.getErrorMsg(code, msg)
        loginListeners.toList().forEach { it.onLoginFail(code.toString(), message) }
    }
}
