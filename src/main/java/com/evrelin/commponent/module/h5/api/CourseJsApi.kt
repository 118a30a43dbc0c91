/*
 * JavaScript bridge whose one call switches the main screen to tab 1, signals a course click, and
 * closes the hosting activity when the context is one.
 */
package com.evrelin.commponent.module.h5.api

import android.app.Activity
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.event.MainNavigationEvent
import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.module.h5.JsApi
import android.webkit.JavascriptInterface

class CourseJsApi : JsApi() {

    private val TAG = "H5CommonJsApi"

    /**
     * 开始-无计划创建计划界面，有计划跳计划详情界面
     */
    @JavascriptInterface
    fun course_StartCourse() {
        LogUtils.i(TAG, "启动课程-有计划跳计划详情界，无计划跳创建计划界面")
        // postValue hands the value to the main thread, since bridge methods are called off it.
        GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(
            MainNavigationEvent.createSelectTab(1)
        )
        GlobalLiveDataManager.getInstance().courseH5ClickLiveData.postValue(1)
        if (mContext is Activity) {
            (mContext as Activity).finish()
        }
    }

    override fun getName(): String {
        return "android"
    }
}
