/*
 * Lets the user edit a nickname that starts from the "nickName" extra. The menu action returns the
 * text under "result" with RESULT_OK, and back closes the screen without a result.
 */
package com.evrelin.feature.user.info;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.NoViewModel;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.utils.InputFilterUtils;
import com.evrelin.feature.user.R;
import com.evrelin.feature.user.databinding.ActivitySetnicknameBinding;

public class SetNickNameActivity extends BaseActivity<NoViewModel, ActivitySetnicknameBinding> {


    @Override
    public void initViews() {
        String nickName = getIntent().getStringExtra("nickName");
        mBinding.etName.setText(nickName);

        // The filters limit the text to 8 characters and apply the space, special-character and
        // emoji filters from InputFilterUtils.
        mBinding.etName.setFilters(new InputFilter[]{InputFilterUtils.getInputFilterWithSpace(), InputFilterUtils.getInputFilterWithSpecial(), InputFilterUtils.getInputFilterWithEmoji(), InputFilterUtils.getInputFilterWithMaxLength(8)});

        mBinding.topBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // Empty text shows a toast and keeps the screen open, so an empty name is never
                // returned.
                if (TextUtils.isEmpty(mBinding.etName.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.tip9));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", mBinding.etName.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
