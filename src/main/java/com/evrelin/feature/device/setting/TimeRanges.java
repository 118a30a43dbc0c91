package com.evrelin.feature.device.setting;

import java.util.Locale;

/**
 * Wheel values and labels for the start/end time rows of the do-not-disturb and sleep-mode screens.
 */
final class TimeRanges {
    static final String[] HOURS = numbers(24);
    static final String[] MINUTES = numbers(60);

    private TimeRanges() {
    }

    private static String[] numbers(int count) {
        String[] out = new String[count];
        for (int i = 0; i < count; i++) {
            out[i] = String.format(Locale.US, "%02d", i);
        }
        return out;
    }

    /** "HH:mm", e.g. 7 and 5 give "07:05". */
    static String time(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
