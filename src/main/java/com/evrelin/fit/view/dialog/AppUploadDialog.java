/*
 * Shows an update prompt with the given version and release notes. The confirm button opens a
 * store page for this app's package and then closes the dialog; the close icon only dismisses.
 */
package com.evrelin.fit.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.RomUtils;
import com.evrelin.commonui.dialog.BaseDialog;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.DialogAppUploadBinding;

public class AppUploadDialog extends BaseDialog<DialogAppUploadBinding> {

    private final Activity activity;

    public AppUploadDialog(Activity activity, String version, String detail) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.tvTitle.setText("发现新版本");
        mBinding.tvUploadTitle.setText("更新内容：");
        mBinding.tvGo.setText("立即升级");
        mBinding.tvVersion.setText(version);
        mBinding.tvDetail.setText(detail);
        mBinding.tvGo.setOnClickListener(v -> {
            goStore();
            dismiss();
        });
    }

    /**
     * The target depends on the ROM that RomUtils reports. One ROM family gets the market intent
     * pinned to its own store package, three others get an unpinned market intent for the system
     * to resolve, and all others open a web page built from the package name.
     */
    private void goStore() {
        if (RomUtils.isHuawei()) {
            launchAppDetail(activity, activity.getPackageName(), PACKAGE_NAME_HUAWEI);
        } else if (RomUtils.isXiaomi() || RomUtils.isVivo() || RomUtils.isOppo()) {
            launchAppDetail(activity, activity.getPackageName(), null);
        } else {
            launchApp(activity, activity.getPackageName());
        }
    }

    private static final String PACKAGE_NAME_GOOGLE_PLAY = "com.android.vending";
    private static final String PACKAGE_NAME_HUAWEI = "com.huawei.appmarket";

    /**
     * Any exception from startActivity, such as no app handling market links, is caught and
     * printed, so the tap then does nothing visible.
     */
    private void launchAppDetail(Activity activity, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            // NEW_TASK lets the store open as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from startActivity are not caught in this method.
     */
    private void launchApp(Activity context, String appPkg) {
        Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + appPkg);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
