/*
 * Swaps start and end when a true result arrives. Both route fields slide 45dp in opposite
 * directions over 300 ms, isTurnNormal is flipped, the node and address pairs are exchanged, and
 * the route search reruns.
 */
package com.evrelin.feature.device.navi

import android.text.TextUtils
import com.evrelin.common.base.BaseCallback
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.feature.device.R

class NaviSwapCallback(private val activity: BMapNavigationActivity) : BaseCallback<Boolean>() {

    override fun callback(code: Int, t: Boolean) {
        if (!t) return
        val f = UIHelper.dp2px(45f).toFloat()
        val startEdt = activity.mBinding.routeStartEdt.animate().translationYBy(
                if (activity.isTurnNormal) -f else f
        ).setDuration(300)
        startEdt.setUpdateListener {
            // The listener runs after the flag flip below, so it reads the new isTurnNormal; for
            // example, going from false to true, an empty start field ends with the
            // enter-end-point hint. animatedValue is the animation fraction, so the hint is set
            // only on the final frame.
            if (it.animatedValue == 1f && TextUtils.isEmpty(activity.mBinding.routeStartEdt.text)) {
                activity.mBinding.routeStartEdt.hint =
                        activity.getString(
                                if (activity.isTurnNormal) R.string.navi_enter_end_point
                                else R.string.navi_enter_start_point
                        )
            }
        }
        startEdt.start()
        val endEdt = activity.mBinding.routeEndEdt.animate().translationYBy(
            if (activity.isTurnNormal) f else -f
        ).setDuration(300)
        endEdt.setUpdateListener {
            if (it.animatedValue == 1f && TextUtils.isEmpty(activity.mBinding.routeEndEdt.text)) {
                activity.mBinding.routeEndEdt.hint =
                        activity.getString(
                                if (activity.isTurnNormal) R.string.navi_enter_start_point
                                else R.string.navi_enter_end_point
                        )
            }
        }
        endEdt.start()
        //交换
        activity.isTurnNormal = !activity.isTurnNormal
        val tmpStartNode = activity.startNode
        val tmpStartAddress = activity.startAddress
        val tmpEndNode = activity.endNode
        val tmpEndAddress = activity.endAddress

        activity.startNode = tmpEndNode
        activity.startAddress = tmpEndAddress
        activity.endNode = tmpStartNode
        activity.endAddress = tmpStartAddress

        activity.startSearch()
    }
}
