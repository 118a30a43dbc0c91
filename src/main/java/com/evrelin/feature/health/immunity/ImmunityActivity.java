/*
 * Shows the immunity screen on top of the shared base activity: it sets up the title bar and one
 * text, wires the title bar actions, and reports page start and end events. Back closes the
 * screen, and the expand action opens ImmunityInfoActivity.
 */
package com.evrelin.feature.health.immunity;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.module.bi.PageEventConstants;
import com.evrelin.commponent.module.bi.PageEventManager;
import com.evrelin.feature.health.R;
import com.evrelin.feature.health.databinding.ActivityImmunityBinding;
import com.evrelin.feature.health.viewmodel.HealthBaseViewModel;

public class ImmunityActivity extends BaseActivity<HealthBaseViewModel, ActivityImmunityBinding> {
    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.mianyili));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0622_liu_4));
        initListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {
            }
            @Override
            public void onClickBack() {
                finish();
            }
            @Override
            public void onClickExpand() {
                // The detail screen is opened without finishing this one.
                Navigator.INSTANCE.start(context, ImmunityInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end events share PAGE_HOME_IMMUNITY and sit in onResume and onPause, so each
        // visible period yields one matched pair, including each return from ImmunityInfoActivity.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_IMMUNITY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_IMMUNITY);
    }
}
