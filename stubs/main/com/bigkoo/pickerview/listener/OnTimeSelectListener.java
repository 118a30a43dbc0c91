/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): told the
 * picked time when the submit button is tapped. Written for this app from its call sites.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
