/*
 * Lets the user edit a card name and hands it back to the caller. The current name arrives in the
 * "nickName" extra and fills the input. Saving from the title bar menu returns the text in the
 * "result" extra with RESULT_OK.
 */
package com.evrelin.feature.device.nucleicAcid.nfc;

import android.app.Activity;
import android.content.Intent;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityEditCardNameBinding;

public class EditCardNameActivity extends BaseActivity<BaseViewModel, ActivityEditCardNameBinding> {

    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(false);
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setMenuText("保存");
        // Any exception while reading the extra or filling the field is only logged, so the screen
        // still opens and the listener is still attached afterwards.
        try {
            String nickName = getIntent().getStringExtra("nickName");
            mBinding.etName.setText(nickName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Back closes without calling setResult, so the caller gets the default cancelled
                // result and no "result" extra.
                finish();
            }

            @Override
            public void onClickMenu() {
                // An empty field shows a prompt and keeps the screen open. Text made only of
                // spaces passes this length check and is returned as typed.
                if(mBinding.etName.getText().length()==0){
                    ToastUtils.showToast(StringUtils.getString(R.string.tip9));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result",mBinding.etName.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
