/*
 * JavaScript bridge named android_common that lets a page open the system Bluetooth settings, read
 * the system language, and share a base64 image. The share call asks for file permissions first,
 * and only when they are granted does it decode, save and share the image.
 */
package com.evrelin.commponent.module.h5.api

import android.content.Intent
import android.provider.Settings
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.LanguageUtils
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.common.utils.ShareUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.R
import com.evrelin.commponent.module.h5.JsApi

class CommonJsApi : JsApi() {

    /**
     * 跳转系统蓝牙设置页面
     */
    @JavascriptInterface
    fun gotoSystemBluetooth() {
        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
        mContext.startActivity(intent)
    }

    /**
     * 获取系统语言
     */
    @JavascriptInterface
    fun getLanguage(): String {
        // Returns only the language code of the system locale, such as "en", with no region part.
        return LanguageUtils.getSystemLanguage().language
    }

    /**
     * 分享图片
     */
    @JavascriptInterface
    fun shareImg(img: String) {
        PermissionsManager.queryPermission(
            object : PermissionsManager.Callback() {

                override fun onGranted() {
                    // img is decoded as base64 and written to a JPEG named by the current
                    // millisecond time, and that saved path is what gets shared.
                    val bitmap = BitmapUtils.base64ToBitmap(img)
                    val path = ImageUtils.saveBitMap(bitmap, "${System.currentTimeMillis()}.jpg")
                    ShareUtils.shareImage(mContext, path)
                }

                override fun onDenied() {
                    ToastUtils.showToast(mContext.getString(R.string.tip37))
                }

            }, *PermissionGroup.getFilePermissions()
        )
    }

    override fun getName(): String {
        return "android_common"
    }
}
