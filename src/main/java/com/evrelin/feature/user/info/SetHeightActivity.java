/*
 * Height and weight entry screen. initData reads the extras and replaces missing height with a
 * default. initViews sets both rulers and their labels. The listeners copy ruler movement into the
 * height and weight fields. The next button logs a page event, then either returns the two values
 * to the caller or, during first-time setup, forwards them with the earlier answers to
 * SetMotionActivity.
 */
package com.evrelin.feature.user.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.commonui.view.RulerView;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.module.bi.PageEventConstants;
import com.evrelin.commponent.module.bi.PageEventManager;
import com.evrelin.feature.user.databinding.ActivitySetheightBinding;

import java.util.List;
import java.util.Locale;

/**
 * 设置身高体重界面
 **/
public class SetHeightActivity extends BaseActivity<BaseViewModel, ActivitySetheightBinding> {

    private List<String> mList;
    /**
     * Height is held in whole centimetres and weight in kilograms as a float.
     */
    private int height;
    private float weight;

    private int areaId;
    private String token;
    private String birthday;
    private boolean isInit;
    private int sex;


    @Override
    protected void initData() {
        // A height extra of 1 or less, including the default when absent, becomes 170; weight uses
        // -1 as its absent marker.
        height = getIntent().getIntExtra("height", 1);
        weight = getIntent().getFloatExtra("weight", -1f);
        if (height <= 1) {
            height = 170;
        }
        areaId = getIntent().getIntExtra("areaId", 0);
        token = getIntent().getStringExtra("token");
        isInit = getIntent().getBooleanExtra("isInit", false);
        sex = getIntent().getIntExtra("sex", 0);
        birthday = getIntent().getStringExtra("birthday");
    }

    @Override
    protected void initViews() {
        if (height == 1) {
            height = 165;
        }
        // Height ruler spans 80 to 250 in steps of 1; weight ruler spans 30 to 120 in steps of
        // 0.1.
        mBinding.rulerHeight.setValue(height, 80f, 250f, 1f);
        mBinding.tvHeight.setText(String.format(Locale.ENGLISH, "%s %s", height, "cm"));

        // An absent weight shows as 50 kg.
        if (weight == -1f) {
            weight = 50f;
        }
        mBinding.rulerWeight.setValue(weight, 30f, 120f, 0.1f);
        mBinding.tvWeight.setText(String.format(Locale.ENGLISH, "%s %s", weight, "kg"));

        initListener();
    }

    protected void initListener() {
        mBinding.titleBar.setCallBack(this::finishAfterTransition);
        mBinding.rulerHeight.setOnValueChangeListener(value -> {
            // The cast drops any fraction, so a ruler value of 170.9 is stored and shown as 170
            // cm.
            height = (int) value;
            mBinding.tvHeight.setText(String.format(Locale.ENGLISH, "%s %s", height, "cm"));
        });
        mBinding.rulerWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Weight stays a float, so %s prints it with a decimal, for example 50.0 kg.
                weight = value;
                mBinding.tvWeight.setText(String.format(Locale.ENGLISH, "%s %s", weight, "kg"));
            }
        });

        mBinding.btnNext.setOnClickListener((view) -> {
            // The event is recorded on every click, before the branch decides between returning a
            // result and moving on.
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_SET_HEIGHT);
            if (!isInit) {
                Intent intent = new Intent();
                // Result extras are strings, while the forwarding bundle below stores height as an
                // int and weight as a float.
                intent.putExtra("height", String.valueOf(height));
                intent.putExtra("weight", String.valueOf(weight));
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;
            }
            // The bundle carries area, token, setup flag, sex and birthday from earlier steps,
            // plus height and weight, into the motion screen.
            Bundle bundle = new Bundle();
            bundle.putInt("areaId", areaId);
            bundle.putString("token", token);
            bundle.putBoolean("isInit", isInit);
            bundle.putInt("sex", sex);
            bundle.putString("birthday", birthday);
            bundle.putInt("height", height);
            bundle.putFloat("weight", weight);
            Navigator.start(context, SetMotionActivity.class, bundle);
        });
    }
}
