/*
 * Handles a Boolean from the end-point field: false closes the soft keyboard, and true makes that
 * field the search target, opens search and logs the end-point event.
 */
package com.evrelin.feature.device.navi

import com.evrelin.common.base.BaseCallback
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager

class NaviEndEditCallback(private val activity: BMapNavigationActivity) : BaseCallback<Boolean>() {

    override fun callback(code: Int, t: Boolean) {
        if (!t) {
            activity.closeSoftKeyboard(activity)
            return
        }
        activity.mSelectEditText = activity.mBinding.routeEndEdt
        // While isTurnNormal is true this field selects TYPE_START; the start-field callback uses
        // the opposite mapping.
        activity.selectPositionType = if (activity.isTurnNormal) BMapNavigationActivity.TYPE_START else BMapNavigationActivity.TYPE_END

        activity.openSearch(activity.mBinding.routeEndEdt)
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_END)
    }
}
