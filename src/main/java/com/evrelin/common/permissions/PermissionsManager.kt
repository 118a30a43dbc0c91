/*
 * Wraps the utilcode PermissionUtils to check runtime permissions and to request missing ones
 * through a Callback that adds an onShowDesc hook to the library's SimpleCallback.
 */
package com.evrelin.common.permissions

import com.blankj.utilcode.util.PermissionUtils

/**
 * @Description      权限管理
 */
object PermissionsManager {

    /**
     * 检测权限状态
     * @param list 权限集合
     */
    @JvmStatic
    fun checkPermission(vararg list: String): Boolean {
        return PermissionUtils.isGranted(*list)
    }


    /**
     * 文件读写权限申请
     */
    @JvmStatic
    fun queryFilePermission(callback: Callback) {
        val permissions = PermissionGroup.getFilePermissions()
        queryPermission(callback, *permissions)
    }

    /**
     * 权限申请
     * @param callback  申请结果回调
     * @param list      权限列表
     */
    @JvmStatic
    fun queryPermission(callback: Callback, vararg list: String) {
        if (PermissionUtils.isGranted(*list)) {
            callback.onGranted()
            return
        }
        PermissionUtils.permission(*list)
            .callback(callback)
            .request()

        // onShowDesc runs right after request() returns, not after the user answers, so it can
        // show an explanation alongside the system prompt. It is skipped when every permission is
        // already granted.
        callback.onShowDesc()
    }

    /**
     * 权限回调接口
     */
    public abstract class Callback : PermissionUtils.SimpleCallback {
        open fun onShowDesc() {

        }
    }
}
