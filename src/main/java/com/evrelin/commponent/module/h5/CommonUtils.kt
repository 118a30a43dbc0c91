/*
 * Launches the release build of a WeChat mini program through the WeChat OpenSDK, showing a toast
 * and returning early when WeChat is not installed.
 */
package com.evrelin.commponent.module.h5

import android.app.Activity
import com.evrelin.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class CommonUtils {

    fun launchLittleApp(context: Activity, microAppId:String, path: String) {
        try {
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            if (!api.isWXAppInstalled) {
                ToastUtils.showToast("请安装微信")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = microAppId // 小程序原始ID
            req.path = path
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
            api.sendReq(req)
        } catch (e: Exception) {
            // Any exception thrown while creating the API or sending the request is swallowed here
            // and only reported to the user as a toast.
            ToastUtils.showToast("需要打开悬浮窗权限")
        }
    }
}
