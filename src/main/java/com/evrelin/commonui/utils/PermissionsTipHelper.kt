/*
 * Builds text explaining why each requested permission is needed, listing only permissions that
 * are not yet granted. It shows that text in a white Snackbar anchored at the top of the screen.
 * showDesc queries PermissionsManager, assembles the text and passes it to showSnackBar.
 * showSnackBar styles and positions the bar, then schedules its dismissal after four seconds
 * through a main-thread Handler.
 */
package com.evrelin.commonui.utils

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.commonui.R

/**
 * @Title: 检查权限，并将设置自定义弹框信息提醒所需权限
 * @Package com.evrelin.commonui.utils
 */
object PermissionsTipHelper {
    const val PERMISSIONS_FLAG_CAMERA = "CAMERA"
    const val PERMISSIONS_FLAG_FILE = "FILE"
    const val PERMISSIONS_FLAG_LOCATION = "LOCATION"
    const val PERMISSIONS_FLAG_CALENDAR = "CALENDAR"

    /**
     * Because it is bound to the main looper, the delayed dismiss always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 校验权限用途
     * @param list 权限标识（PERMISSIONS_FLAG_CAMERA、PERMISSIONS_FLAG_FILE、PERMISSIONS_FLAG_LOCATION、PERMISSIONS_FLAG_CALENDAR）
     */
    @JvmStatic
    fun showDesc(view: View, vararg list: String) {
        // Camera, location and file grants are read once before the loop, while calendar is
        // checked only when its flag is listed.
        val checkCamera = PermissionsManager.checkPermission(Manifest.permission.CAMERA)
        val checkLocation = PermissionsManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        // From TIRAMISU on, reading images requires READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        val checkFile =
            PermissionsManager.checkPermission(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES)
        var isFirst = true
        val sb = StringBuilder()
        for (s in list) {
            if (!isFirst) {
                // A separator goes before every entry after the first, even if the previous entry
                // added nothing. Granted permissions or unknown flags can therefore leave only
                // whitespace, which the isNotBlank check filters out.
                sb.append("\r\n\r\n")
            } else {
                isFirst = false
            }
            if (s == PERMISSIONS_FLAG_CAMERA) {
                if (!checkCamera) {
                    sb.append("相机权限：\r\n")
                    sb.append("用于通过扫描二维码的方式连接设备,或拍照")
                }
            }
            if (s == PERMISSIONS_FLAG_FILE) {
                if (!checkFile) {
                    sb.append("文件权限：\r\n")
                    sb.append("用于读取本地图片，用于识别二维码或编辑图片")
                }
            }
            if (s == PERMISSIONS_FLAG_LOCATION) {
                if (!checkLocation) {
                    sb.append("定位权限：\r\n")
                    sb.append("用于关联设备进行配对、地图查看、好友位置查看等")
                }
            }
            if (s == PERMISSIONS_FLAG_CALENDAR) {
                if (!PermissionsManager.checkPermission(Manifest.permission.READ_CALENDAR)) {
                    sb.append("日历权限：\r\n")
                    sb.append("用于日程管理和提醒")
                }
            }
        }
        // Not shown when there is no text, e.g. when every listed permission is granted.
        if (sb.isNotBlank()) {
            showSnackBar(view, sb.toString())
        }
    }

    private fun showSnackBar(view: View, str: String) {
        val snackBar = Snackbar
            .make(view, str, Snackbar.LENGTH_INDEFINITE)
        snackBar.setBackgroundTint(Color.WHITE)
        snackBar.setTextColor(Color.BLACK)
        // Raising maxLines to 100 keeps text with several entries from being cut off.
        snackBar.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).maxLines = 100

        val snackView = snackBar.view
        snackView.setBackgroundResource(R.drawable.shape_white_r12)
        // This cast requires the Snackbar view to carry FrameLayout parameters; any other type
        // throws ClassCastException.
        val params = (snackView.layoutParams as FrameLayout.LayoutParams)
        params.gravity = Gravity.TOP
        // Places the bar 12dp below the status bar, with 24dp margins on each side.
        params.topMargin = UIHelper.getStatusBarHeight() + UIHelper.dp2px(12f)
        params.leftMargin = UIHelper.dp2px(24f)
        params.rightMargin = UIHelper.dp2px(24f)
        snackView.layoutParams = params

        snackBar.show()
        // LENGTH_INDEFINITE never dismisses on its own, so this task closes the bar after 4000 ms.
        // The isShown check skips a bar that has already been dismissed.
        handler.postDelayed({
            if (snackBar.isShown) {
                snackBar.dismiss()
            }
        }, 4000)
    }
}
