/*
 * Account and security screen that shows the user's phone number in masked form, with a
 * change-password button that appears only when a phone is stored. Two activity-result launchers
 * are registered. One shows a new masked phone returned by another screen, and the other reads the
 * type and code extras on an OK result. The isOver flag hides the phone and password controls.
 */
package com.evrelin.fit.view.user.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.utils.SafeUtils;
import com.evrelin.fit.databinding.ActivitySafeBinding;

/**
 * 账号与安全
 */
public class SafeActivity extends BaseActivity<BaseViewModel, ActivitySafeBinding> {
    /**
     * Registered in a field initialiser, so registration happens before the activity starts, as
     * the result API requires; any returned non-empty phone extra updates the text whatever the
     * result code.
     */
    private ActivityResultLauncher modifyPhoneResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result != null && result.getData() != null) {
                    String phone = result.getData().getStringExtra("phone");
                    if (!TextUtils.isEmpty(phone))
                        mBinding.tvPhone.setText(SafeUtils.mosaicPhone(phone));
                }
            });
    private ActivityResultLauncher activityResultLauncher;

    // When set, the phone and password options are hidden
    boolean isOver = false;

    @Override
    protected void initViews() {
        mBinding.topBar.setCallBack(this::finish);

        String phone = UserDao.getUser().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mBinding.btnUpdatePwd.setVisibility(View.VISIBLE);
            mBinding.tvPhone.setText(SafeUtils.mosaicPhone(phone));
        }

        // Runs after the phone check, so when set it hides the password button even if a phone was
        // found.
        if (isOver) {
            mBinding.tvPhone.setVisibility(View.GONE);
            mBinding.gapLine.setVisibility(View.GONE);
            mBinding.btnUpdatePwd.setVisibility(View.GONE);
            mBinding.btnModifyPhone.setVisibility(View.GONE);
        }

        init();
        initListener();
    }

    private void init() {

        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The extras are read only when the other screen returns RESULT_OK.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        String type = result.getData().getStringExtra("type");
                        String code = result.getData().getStringExtra("code");
                    }
                });
    }


    public void initListener() {
    }

}
