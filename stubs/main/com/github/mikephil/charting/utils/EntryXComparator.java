/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served here): orders entries by x.
 * Written for this app from its call sites; only the members the app uses, drawn plainly.
 */
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

public class EntryXComparator implements Comparator<Entry> {
    @Override
    public int compare(Entry entry1, Entry entry2) {
        return Float.compare(entry1.getX(), entry2.getX());
    }
}
