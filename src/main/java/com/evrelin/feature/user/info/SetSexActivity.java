/*
 * Lets the user pick a gender by tapping one of two avatars, with sex holding 1 or 2 and 0 meaning
 * nothing is chosen yet. The initial look comes from the "gender" extra. Each tap swaps the avatar
 * images, recolors the labels and enables Next. Outside the first-run flow, Next returns the
 * choice as "gender". In the first-run flow, it forwards areaId, token, isInit and the choice to
 * SetBirthdayActivity.
 */
package com.evrelin.feature.user.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.NoViewModel;
import com.evrelin.commponent.Navigator;
import com.evrelin.feature.user.R;
import com.evrelin.feature.user.databinding.ActivitySetsexBinding;

public class SetSexActivity extends BaseActivity<NoViewModel, ActivitySetsexBinding> {


    private int areaId;
    private boolean isInit;
    /**
     * The initializer is replaced in initViews by the "gender" extra, which defaults to 0.
     */
    private int sex = 1;
    private String token;


    @Override
    public void initViews() {
        areaId = getIntent().getIntExtra("areaId", 0);
        token = getIntent().getStringExtra("token");
        isInit = getIntent().getBooleanExtra("isInit", false);
        sex = getIntent().getIntExtra("gender", 0);

        // Back closes the screen with finishAfterTransition, so a shared-element exit transition
        // can run, and sets no result.
        mBinding.titleBar.setCallBack(this::finishAfterTransition);

        // The starting gender picks the avatar images, label and Next style. Values other than 0,
        // 1 and 2 leave the layout as inflated.
        switch (sex) {
            // With no choice yet, both avatars are unselected, and Next is not clickable and gets
            // the pale background.
            case 0:
                mBinding.ivBoy.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatarboy_n));
                mBinding.ivGirl.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatargirl_n));
                mBinding.btnNext.setClickable(false);
                mBinding.btnNext.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_ffd9b9_r6));
                break;
            case 1:
                mBinding.ivBoy.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatarboy_s));
                mBinding.ivGirl.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatargirl_n));
                mBinding.btnNext.setClickable(true);
                mBinding.tvSex.setText(getString(R.string.user_sex_boy));
                mBinding.btnNext.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_primary_r6));
                break;
            case 2:
                mBinding.ivBoy.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatarboy_n));
                mBinding.ivGirl.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatargirl_s));
                mBinding.btnNext.setClickable(false);
                mBinding.tvSex.setText(getString(R.string.user_sex_girl));
                mBinding.btnNext.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_primary_r6));
                break;
            default:
                break;

        }

        // Tapping the boy avatar sets sex to 1 and enables Next, whatever the starting state was.
        mBinding.ivBoy.setOnClickListener(v -> {
            mBinding.tvSex.setText(getString(R.string.user_sex_boy));
            mBinding.btnNext.setClickable(true);
            mBinding.tvBoy.setTextColor(ContextCompat.getColor(context, R.color.color_primary));
            mBinding.tvGirl.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            mBinding.btnNext.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_primary_r6));

            mBinding.ivBoy.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatarboy_s));
            mBinding.ivGirl.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatargirl_n));
            sex = 1;
        });

        // This mirrors the boy handler for the girl avatar and sets sex to 2.
        mBinding.ivGirl.setOnClickListener(v -> {
            mBinding.tvSex.setText(getString(R.string.user_sex_girl));
            mBinding.btnNext.setClickable(true);
            mBinding.tvGirl.setTextColor(ContextCompat.getColor(context, R.color.color_primary));
            mBinding.tvBoy.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            mBinding.btnNext.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_primary_r6));

            mBinding.ivGirl.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatargirl_s));
            mBinding.ivBoy.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatarboy_n));
            sex = 2;
        });

        mBinding.btnNext.setOnClickListener(v -> {
            // This guard stops Next while no gender is chosen, even if the button still takes
            // clicks.
            if (sex == 0) {
                return;
            }
            // Outside the first-run flow, this screen returns the choice to its caller.
            if (!isInit) {
                Intent intent = new Intent();
                intent.putExtra("gender", sex);
                setResult(Activity.RESULT_OK, intent);

                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("areaId", areaId);
                bundle.putString("token", token);
                bundle.putBoolean("isInit", isInit);
                // The next screen receives the choice under "sex", not "gender".
                bundle.putInt("sex", sex);
                Navigator.start(this, SetBirthdayActivity.class, bundle);
            }
        });
    }
}
