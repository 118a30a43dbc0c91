package com.evrelin.commonui.utils

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2

/**
 * View helpers.
 */
object ViewUtils {

    /**
     * Gives [pager] the height of the page [view] (measured at the pager's width), so a ViewPager2
     * inside a scrolling screen wraps its current page. Does nothing without a page view.
     */
    @JvmStatic
    fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        if (view == null) return
        view.post {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            val params = pager.layoutParams ?: return@post
            if (params.height != view.measuredHeight) {
                params.height = view.measuredHeight
                pager.layoutParams = params
            }
        }
    }
}
