/*
 * Forwards the permission outcome to the wrapped BaseCallback with code 0, true on grant; on
 * denial the activity shows its permission tip string before false is reported.
 */
package com.evrelin.feature.device.navi

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.feature.device.R

class BackgroundLocationPermissionCallback(private val callback: BaseCallback<Boolean>, private val activity: BMapNavigationActivity) :
    PermissionsManager.Callback() {
    override fun onGranted() {
        callback.callback(0, true)
    }

    override fun onDenied() {
        val string1 = activity.getString(R.string.permission_tip_01)
        activity.showPermissionTip(string1)
        callback.callback(0, false)

    }
}
