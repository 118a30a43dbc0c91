package com.evrelin.commonui.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filters for text fields such as the nickname: each drops the characters it does not allow
 * from what is typed or pasted.
 */
public final class InputFilterUtils {
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"-]");

    private InputFilterUtils() {
    }

    /** Drops white space. */
    public static InputFilter getInputFilterWithSpace() {
        return (source, start, end, dest, dstart, dend) -> keep(source, start, end, c -> !Character.isWhitespace(c));
    }

    /** Drops punctuation and symbols. */
    public static InputFilter getInputFilterWithSpecial() {
        return (source, start, end, dest, dstart, dend) -> keep(source, start, end, c -> !SPECIAL.matcher(String.valueOf(c)).matches());
    }

    /** Drops emoji and other characters outside the basic plane (surrogates) and symbol blocks. */
    public static InputFilter getInputFilterWithEmoji() {
        return (source, start, end, dest, dstart, dend) -> keep(source, start, end, c -> !Character.isSurrogate(c)
                && Character.getType(c) != Character.OTHER_SYMBOL);
    }

    /** Keeps at most maxLength characters. */
    public static InputFilter getInputFilterWithMaxLength(int maxLength) {
        return new InputFilter.LengthFilter(maxLength);
    }

    private interface CharTest {
        boolean allowed(char c);
    }

    /** null keeps the input unchanged; otherwise the input less the characters not allowed. */
    private static CharSequence keep(CharSequence source, int start, int end, CharTest test) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!test.allowed(c)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
