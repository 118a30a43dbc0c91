/*
 * Handles an incoming link by checking its path and whether the device is busy, then routes to an
 * in-app page and closes itself. In initData, verifyUri filters the path, pageVerify blocks
 * navigation during an OTA install or a dial job, and jump turns the path into a Navigator route.
 */
package com.evrelin.fit.view

import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.UserDao
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.work.DialUtil
import com.evrelin.fit.databinding.ActivityDeeplinkBinding

class DeeplinkActivity : BaseActivity<BaseViewModel, ActivityDeeplinkBinding>() {

    private val pathWhiteList = listOf(
        "/main",// main
        "/health",// health index
        "/sport",// sport index
        "def"// default
    )



    override fun initData() {
        super.initData()
        val uri = intent.data
        if (!verifyUri(uri)) {
            val activityList = ActivityUtils.getActivityList()
            LogUtils.i(TAG, "activity size: ${activityList.size}")
            // When the link is rejected and this is the only open activity, it falls back to
            // "/main", which jump still skips unless a user is logged in.
            if (activityList.size == 1) {
                jump("/main")
            }
            finish()
            return
        }

        if (!pageVerify()) {
            finish()
            return
        }

        // Both !! hold here, because verifyUri returned true only for a non-null uri whose path is
        // in the list.
        val path = uri!!.path
        jump(path!!)
        finish()
    }

    // jump to next page
    private fun jump(path: String) {
        // Only "/main" has a branch here, so other accepted paths such as "/health" lead to no
        // navigation, and initData then finishes the activity.
        when (path) {
            "/main" -> {
                if (!UserDao.hasLogin()) return
                Navigator.start(this, "/appPage/main")
                return
            }
        }
    }

    /**
     * verify like /main, /health...
     */
    private fun verifyUri(uri: Uri?): Boolean {
        if (uri == null) return false
        val path = uri.path
        // "def" is in pathWhiteList but is rejected here first, so only the three slash paths
        // pass.
        if ("def" == path) return false;
        if (!pathWhiteList.contains(path)) {
            return false
        }
        return true
    }

    private fun pageVerify():Boolean {
        // Returns false while an OTA install or the dial utility is running, and initData then
        // finishes without navigating.
        return !ServiceManager.getOtaService().isInstalling && !DialUtil.getInstance().isStart
    }
}
