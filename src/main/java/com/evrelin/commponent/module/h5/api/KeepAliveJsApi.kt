/*
 * JavaScript bridge with one call that opens the general system Settings screen from the page's
 * context.
 */
package com.evrelin.commponent.module.h5.api

import android.content.Intent
import android.provider.Settings
import android.webkit.JavascriptInterface
import com.evrelin.commponent.module.h5.JsApi

class KeepAliveJsApi : JsApi() {

    /**
     * 保活设置
     */
    @JavascriptInterface
    fun handlerClickSetting() {
        // 系统设置
        val intent = Intent(Settings.ACTION_SETTINGS)
        mContext.startActivity(intent)
    }

    override fun getName(): String {
        return "android"
    }
}
