/*
 * Pins a dialog fragment's window to the bottom at full width, so that only the layout's own
 * background shows.
 */
package com.evrelin.common.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link BaseDialogFragment} shown at the bottom of the screen, full width.
 */
public abstract class BaseBottomDialogFragment<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseDialogFragment<VM, VB> {

    @Override
    public void onStart() {
        super.onStart();
        // Read after super.onStart, which shows the dialog; getDialog is null when the fragment is
        // not used as a dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces the window's default background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
