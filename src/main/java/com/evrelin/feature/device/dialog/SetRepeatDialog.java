package com.evrelin.feature.device.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.evrelin.common.utils.StringUtils;
import com.evrelin.feature.device.R;

/**
 * Picks the days a reminder repeats on. The repeat value is the flag string the reminder settings
 * keep: eight characters '0'/'1', index 0 "no repeat", indexes 1 to 7 Sunday, Saturday, Friday,
 * Thursday, Wednesday, Tuesday, Monday (as HealthReminderActivity.getRepeatStr reads it).
 */
public class SetRepeatDialog {

    /** Monday first in the list; the flag index of each listed day. */
    private static final int[] DAY_INDEX = {7, 6, 5, 4, 3, 2, 1};
    private static final int[] DAY_NAME = {R.string.assistant_yi, R.string.assistant_er, R.string.assistant_san,
            R.string.assistant_si, R.string.assistant_wu, R.string.assistant_liu, R.string.assistant_ri};

    public static void show(Context context, String repeat, OnSetRepeatDialogCallBack callBack) {
        String[] names = new String[DAY_INDEX.length];
        boolean[] checked = new boolean[DAY_INDEX.length];
        for (int i = 0; i < DAY_INDEX.length; i++) {
            names[i] = StringUtils.getString(DAY_NAME[i]);
            checked[i] = repeat != null && repeat.length() > DAY_INDEX[i] && repeat.charAt(DAY_INDEX[i]) == '1';
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.tip_21_0128_05)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton(R.string.help_quxiao, null)
                .setPositiveButton(R.string.qinyou_queding, (dialog, which) -> {
                    if (callBack != null) {
                        callBack.onSelect(toRepeat(checked));
                    }
                })
                .show();
    }

    /** No day chosen gives "10000000" (no repeat); otherwise index 0 is '0' and each chosen day '1'. */
    static String toRepeat(boolean[] checked) {
        char[] flags = "00000000".toCharArray();
        boolean any = false;
        for (int i = 0; i < DAY_INDEX.length; i++) {
            if (checked[i]) {
                flags[DAY_INDEX[i]] = '1';
                any = true;
            }
        }
        if (!any) {
            flags[0] = '1';
        }
        return new String(flags);
    }

    public interface OnSetRepeatDialogCallBack {
        void onSelect(String s);
    }
}
