/*
 * Shows a static page whose top bar callback just closes the activity.
 */
package com.evrelin.feature.device.nucleicAcid.nfc;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.NoViewModel;
import com.evrelin.feature.device.databinding.ActivityCommonProblemBinding;

public class CommonProblemActivity extends BaseActivity<NoViewModel, ActivityCommonProblemBinding> {

    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack( this::finish);
    }
}
