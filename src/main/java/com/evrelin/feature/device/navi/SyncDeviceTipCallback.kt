/*
 * Handles the sync tip dialog. Confirming starts the engine with sync when isSync is true, or
 * checks the device's navigation status when it is false; declining starts the engine unsynced.
 * Each path logs a sync or cancel event.
 */
package com.evrelin.feature.device.navi

import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager

class SyncDeviceTipCallback(private val isSync: Boolean, private val activity: BMapNavigationActivity) :
        CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {

    override fun onSuccess() {
        if (isSync) {
            activity.initNaviEngine(true)
        } else {
            activity.checkDeviceNaviStatus()
        }
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_SYN)
    }

    override fun onFail() {
        activity.initNaviEngine(false)
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_SYN_CANCEL)
    }
}
