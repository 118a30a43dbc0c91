/*
 * Declares an IProvider contract that builds the home headline view in a suspend call and clears
 * headline notifications.
 */
package com.evrelin.commponent.module.headline

import android.content.Context
import android.view.View

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @Description 健康指南接口
 **/
interface HeadlineService : IProvider {

    /**
     * 首页 健康指南顶部视图
     */
    suspend fun getHomeView(context: Context): View
    fun clearHeadlinesNotify()

}
