/*
 * Image view that lays out as a square whose side is the width it is given.
 */
package com.evrelin.commonui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 正方形的imageview
 */

public class SquareImageView extends AppCompatImageView {


    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, an UNSPECIFIED width gives 0, so the view then measures 0 by 0.
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        );
        int childWidthSize = getMeasuredWidth();
        // Both specs become EXACTLY the measured width, so a 300 px width spec yields 300 by 300
        // whatever height was offered.
        widthMeasureSpec = heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
            MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
