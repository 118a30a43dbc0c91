package com.evrelin.commonui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Checks made before touching an Activity's window (showing a dialog, loading into its views) from a
 * callback that may arrive after the user has left the screen.
 */
object ActivityUtils {

    /**
     * True when there is no activity, or it is finishing or already destroyed.
     */
    @JvmStatic
    fun isDestroy(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * False when the context is, or wraps, an Activity that is finishing or destroyed, or when it is
     * null. Any other context (the application, a service) is valid.
     */
    @JvmStatic
    fun assertValidRequest(context: Context?): Boolean {
        var c: Context? = context ?: return false
        // Unwraps ContextThemeWrapper and the like until an Activity or a plain context is reached.
        while (c is ContextWrapper) {
            if (c is Activity) {
                return !isDestroy(c)
            }
            val base = c.baseContext
            if (base === c) break
            c = base
        }
        return true
    }
}
