/*
 * Shows two rows, user agreement and privacy policy, and each opens a fixed web page through the
 * H5 service with a localized title, while the top bar closes the screen.
 */
package com.evrelin.fit.view.app.setting;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.NoViewModel;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.h5.H5Config;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ActivityProtocolBinding;

/**
 * Protocol
 */
public class ProtocolActivity extends BaseActivity<NoViewModel, ActivityProtocolBinding> {

    @Override
    public void initViews() {
        mBinding.topBar.setCallBack(this::finish);

        // Each tap builds a fresh H5Config, so the title string is read at click time from the
        // current resources.
        mBinding.tvUser.setOnClickListener(v -> ServiceManager.getH5Service().open(context, new H5Config.Builder().setTitle(getString(R.string.protocol_yonghuxieyi))
                .setUrl("https://www.vendor.example/docs/sports-user-agreement.html")
                .build()));

        mBinding.tvPrivacy.setOnClickListener(v -> ServiceManager.getH5Service().open(context, new H5Config.Builder().setTitle(getString(R.string.protocol_yinsizhengce))
                .setUrl("https://www.vendor.example/docs/sports-privacy-policy.html")
                .build()));
    }
}
