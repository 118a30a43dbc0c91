package com.evrelin.commponent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.evrelin.common.base.BaseApplication

/**
 * 页面跳转：按路由路径（constant/PagePath，经 ARouter）或按 Activity 类。
 * A null context falls back to the application context, and a page started from a context that is
 * not an Activity starts in a new task (ARouter does the same for paths). Extras in the bundle reach the page as intent extras either way.
 */
object Navigator {

    @JvmStatic
    fun start(context: Context?, path: String) {
        start(context, path, null as Bundle?)
    }

    @JvmStatic
    fun start(context: Context?, path: String, bundle: Bundle?) {
        val postcard = ARouter.getInstance().build(path)
        if (bundle != null) postcard.with(bundle)
        postcard.navigation(context)
    }

    /**
     * clearTask: the page starts a new task and every page before it is closed, so Back cannot
     * return to them (e.g. the main page after the first-run profile).
     */
    @JvmStatic
    fun start(context: Context?, path: String, clearTask: Boolean) {
        val postcard = ARouter.getInstance().build(path)
        if (clearTask) postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        postcard.navigation(context)
    }

    @JvmStatic
    fun start(context: Context?, clazz: Class<*>) {
        start(context, clazz, null)
    }

    @JvmStatic
    fun start(context: Context?, clazz: Class<*>, bundle: Bundle?) {
        val ctx = context ?: BaseApplication.getContext()
        ctx.startActivity(intentOf(ctx, clazz, bundle))
    }

    /**
     * Starts the page for a result; the result comes back to the calling Activity's
     * onActivityResult under requestCode. A context that is not an Activity can't receive a
     * result, so the page is then just started.
     */
    @JvmStatic
    fun start(context: Context?, clazz: Class<*>, bundle: Bundle?, requestCode: Int) {
        if (context is Activity) {
            context.startActivityForResult(intentOf(context, clazz, bundle), requestCode)
        } else {
            start(context, clazz, bundle)
        }
    }

    private fun intentOf(context: Context, clazz: Class<*>, bundle: Bundle?): Intent {
        val intent = Intent(context, clazz)
        if (bundle != null) intent.putExtras(bundle)
        // Outside an Activity there is no task to join.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
