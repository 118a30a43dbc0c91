/*
 * Offers two tiles that both open ControlCardActivity, passing "from" as 0 or 1, but only on
 * devices that report NFC; otherwise a toast is shown. The top bar closes the screen.
 */
package com.evrelin.feature.device.nucleicAcid.nfc;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.NoViewModel;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityNoCardBagBinding;

public class CardBagNoCardActivity extends BaseActivity<NoViewModel, ActivityNoCardBagBinding> {
    @Override
    protected void initViews() {

        mBinding.cl1.setOnClickListener(v -> {
            if (isSupport()){
                startActivity(new Intent(context, ControlCardActivity.class).putExtra("from",0));
            }else {
                ToastUtils.showToast(getString(R.string.device_tip_1005));
            }
        });
        mBinding.cl2.setOnClickListener(v -> {
            if (isSupport()){
                startActivity(new Intent(context, ControlCardActivity.class).putExtra("from",1));
            }else {
                ToastUtils.showToast(getString(R.string.device_tip_1005));
            }
        });

        mBinding.mTopBar.setCallBack(this::finish);

    }

    /**
     * hasSystemFeature reports whether the device has NFC hardware, not whether NFC is switched
     * on.
     */
    private boolean isSupport(){
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }
}
