/*
 * Adds even spacing around the items of a multi-column RecyclerView grid by working out each
 * item's column from its adapter position. The spacing is split between an item's left and right
 * sides in proportion to its column, so every column ends up the same width. The constructor's
 * flag picks between also padding the outer edges and padding only the gaps between items.
 */
package com.evrelin.commonui.viewHolder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;//列数
    private final int spacing;//间隔
    private final boolean isIncludeEdge;//是否包含边距

    public GridLayoutItemDecoration(int spanCount, int spacing, boolean isIncludeEdge){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.isIncludeEdge = isIncludeEdge;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Assumes each item takes exactly one column, so the column is simply the position modulo
        // spanCount.
        int column = pos % spanCount;
        // item column
        if(isIncludeEdge){
            // With 3 columns and spacing 30, the left/right offsets come out as 30/10, 20/20 and
            // 10/30. Neighbouring sides add up to 30, and the outer edges also get 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if(pos < spanCount){
                //top
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }else{
            // With 3 columns and spacing 30, the offsets come out as 0/20, 10/10 and 20/0. Gaps
            // stay 30 and the outer edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // The first row gets no top offset, so spacing appears only between rows.
            if(pos >= spanCount){
                outRect.top = spacing;
            }
        }
    }
}
