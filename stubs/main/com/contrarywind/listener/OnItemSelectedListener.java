/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, not served here): told
 * the index of the item that comes to rest in the middle. Written for this app from its call sites.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
