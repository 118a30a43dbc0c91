/*
 * Sizes every grid item rather than adding spacing. Each child's layout params are set to a third
 * of the window width after removing 24dp, and to 80dp tall.
 */
package com.evrelin.feature.sport.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.commonui.utils.UIHelper;

public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int itemWidth;
    private final int itemHeight;

    public GridDecoration(Context context) {
        // Computed once, with integer division. A 1080px window minus 72px gives 336px per item.
        itemWidth = (UIHelper.getWindowWidth(context) - UIHelper.dp2px(24f)) / 3;
        itemHeight = UIHelper.dp2px(80f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
    }
}
