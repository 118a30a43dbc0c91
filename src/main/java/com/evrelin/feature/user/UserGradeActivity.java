/*
 * Shows the user's grade: the current level image, progress toward the next level, a tip and a
 * list of levels. initData requests grade info with argument 1, and the observer registered in
 * addObserve renders the result through showGradeModel. The title bar's expand action opens the
 * grade rules page in the H5 service.
 */
package com.evrelin.feature.user;

import android.os.Bundle;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.network.entity.user.GradeModel;
import com.evrelin.common.network.host.H5Host;
import com.evrelin.common.utils.NumberUtils;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.h5.H5Config;
import com.evrelin.feature.user.adapter.GradeAdapter;
import com.evrelin.feature.user.databinding.ActivityUsergradeBinding;
import com.evrelin.feature.user.viewmodel.UserGradeViewModel;

/**
 * 用户等级
 */

public class UserGradeActivity extends BaseActivity<UserGradeViewModel, ActivityUsergradeBinding> {
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBinding.titleBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickExpand() {
                getInfo();
            }

            @Override
            public void onClickMenu() {

            }
        });
    }

    @Override
    protected void initData() {
        mViewModel.getGradeInfo(1);
    }

    @Override
    public void addObserve() {
        mViewModel.getGradeInfoData().observe(this, this::showGradeModel);
    }

    private void showGradeModel(GradeModel model) {
        try {
            // A level such as "V.3" becomes "3" and then 3. Any exception in this block, for
            // example from a null level string, falls back to the grade-1 image.
            int id = NumberUtils.parseInt(model.getLevelNum().replace("V.", ""));
            ImageUtil.load(mBinding.ivImage, Integer.valueOf(GradeImgUtils.getUserGradImg(id)));
        } catch (Exception e) {
            ImageUtil.load(mBinding.ivImage, Integer.valueOf(GradeImgUtils.getUserGradImg(1)));
        }
        // The max is remaining plus earned experience, so the bar fills by earned over the total.
        // For example, 300 earned and 200 needed gives max 500 and progress 300. Both values are
        // truncated to int.
        mBinding.progressbar.setMax((int) (model.getNeedExperience() + model.getExperienceNum()));
        mBinding.progressbar.setProgress((int) model.getExperienceNum());

        // The tip joins the remaining experience, truncated to int, with the raw level string,
        // such as "V.3", between localized fragments.
        String text = getString(R.string.sport_haixu) + (int) model.getNeedExperience() + getString(R.string.chengzhangzhi) + getString(R.string.sport_shengjiwei) + model.getLevelNum();
        mBinding.tvTip.setText(text);

        GradeAdapter adapter = new GradeAdapter(model.getList());
        mBinding.recyclerView.setAdapter(adapter);
    }

    private void getInfo() {
        // The page title comes from a string resource and the URL from H5Host, and context is the
        // activity's context field.
        ServiceManager.getH5Service().open(context, new H5Config.Builder().setTitle(getString(R.string.grade_yonghudengjiguize)).setUrl(H5Host.getGradeInfoUrl()).build());

    }
}
