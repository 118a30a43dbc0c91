package com.evrelin.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.databinding.IncludeToastBinding;

/**
 * The app's toasts: the message in the include_toast view, centred, from any thread. A new toast
 * replaces the one still showing; empty text shows nothing.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        Context context = BaseApplication.getContext();
        if (context != null) {
            show(context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(message, duration));
            return;
        }
        Context context = BaseApplication.getContext();
        if (context == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        IncludeToastBinding binding = IncludeToastBinding.inflate(LayoutInflater.from(context));
        binding.message.setText(message);
        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        sToast = toast;
    }
}
