/*
 * Handles a Boolean from the start-point field: false closes the soft keyboard, and true makes
 * that field the search target, sets the position type from isTurnNormal and opens search.
 */
package com.evrelin.feature.device.navi

import com.evrelin.common.base.BaseCallback

class NaviStartEditCallback(private val activity: BMapNavigationActivity) : BaseCallback<Boolean>() {

    override fun callback(code: Int, t: Boolean) {
        if (!t) {
            activity.closeSoftKeyboard(activity)
            return
        }
        activity.mSelectEditText = activity.mBinding.routeStartEdt
        activity.selectPositionType = if (activity.isTurnNormal) BMapNavigationActivity.TYPE_END else BMapNavigationActivity.TYPE_START
        activity.openSearch(activity.mBinding.routeStartEdt)
    }
}
