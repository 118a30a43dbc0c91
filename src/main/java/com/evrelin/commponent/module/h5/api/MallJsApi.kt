/*
 * JavaScript bridge named live for a mall page: two calls only log, one launches a WeChat mini
 * program through CommonUtils, and pubrep returns user and cached location data as a JSON string.
 */
package com.evrelin.commponent.module.h5.api

import android.app.Activity
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.GsonUtils
import com.evrelin.common.location.LocationManager
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.UserDao
import com.evrelin.commponent.module.h5.CommonUtils
import com.evrelin.commponent.module.h5.JsApi
import org.json.JSONObject

class MallJsApi : JsApi() {

    val TAG = "MallJsApi"

    /**
     * 商城 isClose 接口
     */
    @JavascriptInterface
    fun isClose() {
        LogUtils.d(TAG, "商城 isClose接口")
    }

    /**
     * 商城 isBack 接口
     */
    @JavascriptInterface
    fun isBack() {
        LogUtils.d(TAG, "商城 isBack接口")
    }

    /**
     * 微信小程序唤醒
     */
    @JavascriptInterface
    fun wakeUpWechatMiniProgram(path: String, appId: String) {
        LogUtils.d(TAG, "商城 wakeUpWechatMiniProgram接口 ${path} ${appId}")
        // The page passes path before appId, while launchLittleApp takes appId first, so the
        // arguments are swapped here.
        CommonUtils().launchLittleApp(mContext as Activity, appId, path)
    }

    /**
     * 返回用户与定位信息
     */
    @JavascriptInterface
    fun pubrep(): String {
        val userId = UserDao.getUser().userIdEncrypt
        val phone = UserDao.getUser().phone
        // Each field reads the cached location, so city, lat and lon are all null when nothing is
        // cached.
        val city = LocationManager.Builder().build().lastLocationByCache?.city
        val lat = LocationManager.Builder().build().lastLocationByCache?.lat
        val lon = LocationManager.Builder().build().lastLocationByCache?.lon
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("mobile", phone)
            jsonObject.put("appversion", "4.0.0")
            jsonObject.put("appname", "Wearfit Pro")
            // org.json removes a key that is put with null, so missing location or user fields are
            // simply absent from the result.
            jsonObject.put("longitude", lon)
            jsonObject.put("latitude", lat)
            jsonObject.put("locality", city)
            LogUtils.d(TAG, "商城 pubrep接口 ${GsonUtils.toJson(jsonObject)}")
        } catch (e: Exception) {
            // On failure, the fields put so far are still returned.
            LogUtils.e(TAG, "报错啦 - $e")
        }
        return jsonObject.toString()
    }

    override fun getName(): String {
        return "live"
    }
}
