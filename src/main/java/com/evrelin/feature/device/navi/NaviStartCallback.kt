/*
 * Checks the inputs and starts navigation when a true result arrives. Clicks on the start button
 * are debounced, and both nodes must be set. With a device connected, the user gets a mode choice
 * or a sync tip; with none, the engine starts unsynced.
 */
package com.evrelin.feature.device.navi

import android.widget.Toast
import com.blankj.utilcode.util.DebouncingUtils
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.storage.DeviceDao
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.feature.device.R

class NaviStartCallback(private val activity: BMapNavigationActivity) : BaseCallback<Boolean>() {

    override fun callback(code: Int, t: Boolean) {
        // A false result is ignored entirely, with no toast or event.
        if (!t) return
        // DebouncingUtils.isValid returns false for repeat clicks on the same view within its
        // interval, so a fast double tap passes this check once.
        if (!DebouncingUtils.isValid(activity.mBinding.startNavi)) {//点击防抖
            return
        }
        // Start is checked before end, so with neither point set only the start-point toast
        // appears.
        if (activity.startNode == null) {
            Toast.makeText(activity, activity.getString(R.string.navi_start_point_tip), Toast.LENGTH_SHORT).show()
            return
        }
        if (activity.endNode == null) {
            Toast.makeText(activity, activity.getString(R.string.navi_end_point_tip), Toast.LENGTH_SHORT).show()
            return
        }
        if (ServiceManager.getDeviceService().isConnected) {
            // Devices supporting 179 let the user pick a mode. Others get MODE_TEXT saved before
            // the sync tip.
            if (DeviceDao.isSupport(179)) {
                activity.showChooseModelTip()
            } else {
                BaiduMapMgr.getInstance().saveMapMode(BMapNavigationActivity.MODE_TEXT)
                val string1 = activity.getString(R.string.navi_sync_tip)
                activity.showSyncDeviceTip(string1, false)
            }
        } else {
            // With no device connected, navigation starts without sync. Types other than TYPE_RIDE
            // and TYPE_WALK are logged as electric ride.
            activity.initNaviEngine(false)
            PageEventManager.get()
                .onEventMessage(
                    when (activity.selectNaviType) {
                        BMapNavigationActivity.TYPE_RIDE -> PageEventConstants.EVENT_NAVI_BIKE_START
                        BMapNavigationActivity.TYPE_WALK -> PageEventConstants.EVENT_NAVI_WALK_START
                        else -> PageEventConstants.EVENT_NAVI_ELECTRIC_RIDE_START
                    }
                )
        }
    }
}
