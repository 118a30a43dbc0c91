/*
 * Adds spacing around RecyclerView items laid out in one direction, chosen by type. Each item gets
 * half the configured spacing on every side, and the outer edge of the first and last item gets
 * double that. Any other type value leaves the offsets that RecyclerView has already reset to
 * zero.
 */
package com.evrelin.commonui.temp

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutSpacingItemDecoration(private val mSpanCount: Int, val type: Int, rowSpacing: Int = 0, lineSpacing: Int = 0) :
    RecyclerView.ItemDecoration() {
    private val rowSpacing = rowSpacing
    private val lineSpacing = lineSpacing
    private val mRowSpacing: Int
    private val mLineSpacing: Int
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        when (type) {
            VERTICAL_TYPE -> {
                if (position == 0) {
                    outRect.top = mLineSpacing * 2
                } else {
                    outRect.top = mLineSpacing
                }
                // mSpanCount is treated as the item count, so only position mSpanCount - 1 gets
                // the doubled end edge.
                if (position == mSpanCount - 1) {
                    outRect.bottom = mLineSpacing * 2
                } else {
                    outRect.bottom = mLineSpacing
                }
                outRect.left = mRowSpacing
                outRect.right = mRowSpacing
            }
            HORIZONTAL_TYPE -> {
                if (position == 0) {
                    outRect.left = mRowSpacing * 2
                } else {
                    outRect.left = mRowSpacing
                }
                if (position == mSpanCount - 1) {
                    outRect.right = mRowSpacing * 2
                } else {
                    outRect.right = mRowSpacing
                }
                outRect.top = mLineSpacing
                outRect.bottom = mLineSpacing
            }
            else -> {
            }
        }
    }

    companion object {
        const val VERTICAL_TYPE = 1
        const val HORIZONTAL_TYPE = 2
    }

    /**
     * Halving lets two neighbours' offsets add up to the full spacing. For example, lineSpacing 20
     * gives 10 per side, a 20 gap between items and 20 at each end. An odd value such as 15 gives
     * 7, so the gap between items is 14.
     */
    init {
        mRowSpacing = rowSpacing / 2
        mLineSpacing = lineSpacing / 2
    }
}
