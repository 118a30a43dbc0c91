/*
 * Splash screen activity. It logs the isFirstAd extra, moves the ad container below the status
 * bar, and reports splash page start and end on resume and pause. Key presses bypass the base
 * Activity handling.
 */
package com.evrelin.fit

import android.os.Bundle
import android.view.KeyEvent
import android.widget.RelativeLayout
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.fit.databinding.ActivityLauncherBinding

 class LauncherActivity : BaseActivity<BaseViewModel, ActivityLauncherBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to true when the extra is absent, and is only logged here.
        val isFirstAd = intent.getBooleanExtra("isFirstAd", true)
        LogUtils.i(TAG, "onCreate isFirstAd: $isFirstAd")

        //重新调整广告容器的topMargin
        val llp = mBinding.flAdContainer.layoutParams as RelativeLayout.LayoutParams
        // The cast requires the container's parent to be a RelativeLayout. Setting the margin to
        // the status bar height keeps the ad out from under it.
        llp.topMargin = UIHelper.getStatusBarHeight()
        // The params are reassigned so the view requests a new layout with the changed margin.
        mBinding.flAdContainer.layoutParams = llp
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(
            PageEventConstants.PAGE_SPLASH
        ) //上报页面
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onPageStart in onResume, so each visible period is reported as one span.
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_SPLASH)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Returns without calling super, so Activity's default key handling, including back-key
        // tracking, does not run.
        return false
    }
}
