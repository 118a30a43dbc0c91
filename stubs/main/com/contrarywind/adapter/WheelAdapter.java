/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, not served here): the
 * items a WheelView shows. Written for this app from its call sites.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
