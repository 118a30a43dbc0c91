/*
 * JavaScript bridge whose two calls both route a base64 picture into saveToAlbum and differ only
 * in the share flag. Once file permissions are granted, the picture is either saved to the album
 * under a timestamped annualReport_ name or written to a JPEG and offered through a ShareDialog.
 */
package com.evrelin.commponent.module.h5.api

import android.content.Context
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.dialog.ShareDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.R
import com.evrelin.commponent.module.h5.JsApi

class SavePictureJsApi : JsApi() {

    private val TAG = "SavePicture"

    fun getTAG(): String {
        return TAG
    }

    @JavascriptInterface
    fun annualReportSavePicture(picUrl: String) {
        LogUtils.i(TAG, "保存图片接口触发 $picUrl")
        // An empty argument does nothing and sends no message back to the page.
        if (!TextUtils.isEmpty(picUrl)) {
            saveToAlbum(
                mContext,
                picUrl,
                "annualReport_" + DateUtil.toString(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss"
                ),
                false
            )
        }
    }

    @JavascriptInterface
    fun annualReportShare(picUrl: String) {
        LogUtils.i(TAG, "分享功能接口触发 $picUrl")
        if (!TextUtils.isEmpty(picUrl)) {
            saveToAlbum(
                mContext,
                picUrl,
                "annualReport_" + DateUtil.toString(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss"
                ),
                true
            )
        }
    }

    /**
     * picUrl holds base64 image data, not a URL; picName is used only in the save branch, because
     * the share branch names its file by the current milliseconds.
     */
    private fun saveToAlbum(context: Context, picUrl: String, picName: String, isShear: Boolean) {
        PermissionsManager
            .queryPermission(object : PermissionsManager.Callback() {
                override fun onGranted() {
                    val bitmap = BitmapUtils.base64ToBitmap(picUrl)
                    if (isShear) {
                        ShareDialog(context, ShareDialog.TYPE_PICTURE,
                            ImageUtils.saveBitMap(bitmap, "${System.currentTimeMillis()}.jpg")).show()
                    } else {
                        BitmapUtils.saveBitmap(context, bitmap, picName)
                    }
                }

                override fun onDenied() {
                    ToastUtils.showToast(context.getString(R.string.tip37))
                }
            }, *PermissionGroup.getFilePermissions())
    }

    override fun getName(): String {
        return "android"
    }
}
