/*
 * Shows the about screen: the name label gets a resource string with a fixed version suffix
 * appended, the top bar closes the activity, and the email label is made visible.
 */
package com.evrelin.fit.view.app.setting;

import android.view.View;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ActivityAboutBinding;

/**
 * About us
 */
public class AboutActivity extends BaseActivity<BaseViewModel, ActivityAboutBinding> {

    private int count = 0;

    @Override
    protected void initViews() {
        mBinding.tvName.setText(getString(R.string.tip_21_0116_11) + "zh_1.0");
        mBinding.topBar.setCallBack(this::finish);
        mBinding.tvName.setOnClickListener(v -> {
        });
        mBinding.tvEmail.setVisibility(View.VISIBLE);
    }
}
