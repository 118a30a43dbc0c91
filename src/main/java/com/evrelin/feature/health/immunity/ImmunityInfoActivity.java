/*
 * Fills the immunity detail screen with fixed text: the title bar gets its title and status bar
 * color, and text views tv4 through tv14 each receive one string resource. No view model data is
 * used. The only actions are a back button that closes the screen and a menu button that does
 * nothing.
 */
package com.evrelin.feature.health.immunity;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;
import com.evrelin.feature.health.databinding.ActivityImmunityinfoBinding;

public class ImmunityInfoActivity extends BaseActivity<BaseViewModel, ActivityImmunityinfoBinding> {

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.mianyili));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        // Every text is set in code from a resource looked up through StringUtils, so changing the
        // wording means changing the resource named here.
        mBinding.tv4.setText(StringUtils.getString(R.string.mianyili_tip0));
        mBinding.tv5.setText(StringUtils.getString(R.string.mianyili_tip1));
        mBinding.tv6.setText(StringUtils.getString(R.string.mianyili_piandi));
        mBinding.tv7.setText(StringUtils.getString(R.string.mianyili_tip2));
        mBinding.tv8.setText(StringUtils.getString(R.string.mianyili_zhengchang));
        mBinding.tv9.setText(StringUtils.getString(R.string.mianyili_tip3));
        mBinding.tv10.setText(StringUtils.getString(R.string.mianyili_piangao));
        mBinding.tv11.setText(StringUtils.getString(R.string.mianyili_tip4));
        mBinding.tv12.setText(StringUtils.getString(R.string.mianyili_shenqianglizhuang));
        mBinding.tv13.setText(StringUtils.getString(R.string.mianyili_tip5));
        mBinding.tv14.setText(StringUtils.getString(R.string.mianyili_baidubuqin));
        // Only menu and back are overridden here, unlike ImmunityActivity, which also handles the
        // expand action.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {
            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
    }
}
