/*
 * Birthday selection screen. initViews reads incoming extras, sets the avatar by gender, and sets
 * up the wheel date picker. It preselects either the supplied birthday or a default date, and
 * shows the matching age. The selection listener keeps birthdayStr and the age label in step with
 * the wheel. The next button either returns birthdayStr to the caller as a result or, during
 * first-time setup, forwards it with the other collected extras to SetHeightActivity.
 */
package com.evrelin.feature.user.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.NoViewModel;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.commonui.utils.UIHelper;
import com.evrelin.commponent.Navigator;
import com.evrelin.feature.user.R;
import com.evrelin.feature.user.databinding.ActivitySetbirthdayBinding;

import java.util.Calendar;
import java.util.Locale;

/**
 * 设置生日界面
 **/
public class SetBirthdayActivity extends BaseActivity<NoViewModel, ActivitySetbirthdayBinding> {

    /**
     * One pattern is used both to format picker dates into birthdayStr and to parse birthdayStr
     * back when computing the age.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Current choice as text; it feeds the age label, the activity result and the forwarded
     * bundle.
     */
    private String birthdayStr;
    private boolean isInit;
    private int areaId;
    private String token;
    private int sex;


    @Override
    public void initViews() {
        // The extra is treated as seconds and multiplied by 1000 to get milliseconds; -1 means no
        // birthday was passed, leaving birthdayStr null.
        long birthday = getIntent().getLongExtra("birthday", -1);
        if (birthday != -1) {
            birthdayStr = DateUtil.toString(birthday * 1000, DATE_FORMAT);
        }
        areaId = getIntent().getIntExtra("areaId", 0);
        token = getIntent().getStringExtra("token");
        isInit = getIntent().getBooleanExtra("isInit", false);
        sex = getIntent().getIntExtra("sex", 0);

        // The stored user's gender is used unless the sex extra is nonzero, in which case sex
        // wins.
        int gender = UserDao.getUser().getGender();
        gender = sex == 0 ? gender : sex;

        mBinding.titleBar.setCallBack(this::finishAfterTransition);
        // 1 为男性
        mBinding.ivUserSex.setBackgroundDrawable(AppCompatResources.getDrawable(context, gender == 1 ? R.drawable.img_avatarboy_s : R.drawable.img_avatargirl_s));

        mBinding.mWheelDatePicker.setSelectedItemTextColor(getResources().getColor(R.color.color_primary));
        mBinding.mWheelDatePicker.setItemTextColor(getResources().getColor(R.color.color_999999));
        mBinding.mWheelDatePicker.setItemTextSize(UIHelper.dp2px(26));
        mBinding.btnNext.setBackground(getResources().getDrawable(R.drawable.shape_primary_r6));
        mBinding.mWheelDatePicker.setCurved(false);
        mBinding.mWheelDatePicker.setVisibleItemCount(3);// 显示几个item ,奇数个 ，包括该item

        int year, month, day;
        // Selectable years run from 1900 up to the current calendar year.
        mBinding.mWheelDatePicker.setYearStart(1900);
        int currYear = Calendar.getInstance().get(Calendar.YEAR);
        mBinding.mWheelDatePicker.setYearEnd(currYear);

        if (TextUtils.isEmpty(birthdayStr)) {
            // Fallback date when no birthday came in; %s gives no zero padding, so birthdayStr
            // becomes "1995-1-1".
            year = 1995;
            month = 1;
            day = 1;
            LogUtils.e(TAG, "initViews: year = " + year + ",month = " + month + ", day = " + day);
            birthdayStr = String.format(Locale.ENGLISH, "%s-%s-%s", year, month, day);
        } else {
            Calendar calendar = DateUtil.String2Calendar(birthdayStr, DATE_FORMAT);
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 value the picker takes.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        LogUtils.i(TAG, "initViews: year = " + year + ",month = " + month + ", day = " + day);
        LogUtils.i(TAG, "birthdayStr = " + birthdayStr);

        mBinding.tvAge.setText(getBirthdayToAge(birthdayStr) + getString(R.string.tip_22_0105_01));
        mBinding.mWheelDatePicker.getTextViewYear().setText(getString(R.string.pilao_nian));
        mBinding.mWheelDatePicker.getTextViewYear().setTextColor(getResources().getColor(R.color.color_primary));
        mBinding.mWheelDatePicker.getTextViewMonth().setText(getString(R.string.pilao_yue));
        mBinding.mWheelDatePicker.getTextViewMonth().setTextColor(getResources().getColor(R.color.color_primary));
        mBinding.mWheelDatePicker.getTextViewDay().setText(getString(R.string.pilao_ri));
        mBinding.mWheelDatePicker.getTextViewDay().setTextColor(getResources().getColor(R.color.color_primary));
        mBinding.mWheelDatePicker.getWheelDayPicker().setCyclic(true);
        // The year and month are applied after 50 ms and the day after 100 ms, so the day is
        // always set after the year and month.
        new Handler().postDelayed(() -> mBinding.mWheelDatePicker.setYearAndMonth(year, month), 50);
        new Handler().postDelayed(() -> mBinding.mWheelDatePicker.setSelectedDay(day), 100);
        initListener();
    }

    private void initListener() {
        mBinding.mWheelDatePicker.setOnDateSelectedListener((picker, date) -> {
            // Every wheel selection overwrites birthdayStr, so the button always sends the latest
            // choice.
            birthdayStr = DateUtil.toString(date, DATE_FORMAT);
            mBinding.tvAge.setText(getBirthdayToAge(birthdayStr) + getString(R.string.tip_22_0105_01));
        });
        mBinding.btnNext.setOnClickListener((view) -> {
            // Outside first-time setup, the screen only reports back: the string goes under
            // "result" with RESULT_OK and the screen closes.
            if (!isInit) {
                Intent intent = new Intent();
                intent.putExtra("result", birthdayStr);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;
            }
            // During setup, the values received from earlier screens are passed on unchanged along
            // with the chosen birthday; this activity is not finished here.
            Bundle bundle = new Bundle();
            bundle.putInt("areaId", areaId);
            bundle.putString("token", token);
            bundle.putBoolean("isInit", isInit);
            bundle.putInt("sex", sex);
            bundle.putString("birthday", birthdayStr);
            Navigator.start(context, SetHeightActivity.class, bundle);
        });
    }

    /**
     * 出生日期转年龄
     */
    private String getBirthdayToAge(String birthYear) {
        // Age counts whole years: take the difference of the years, then subtract one unless this
        // year's birthday has already passed or is today. For example, a year difference of 29
        // with a birth month later than the current month gives 28.
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(System.currentTimeMillis());
        Calendar calendar = DateUtil.String2Calendar(birthYear, DATE_FORMAT);
        int year = nowCal.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        if (nowCal.get(Calendar.MONTH) > calendar.get(Calendar.MONTH)) {
            return String.valueOf(year);
        } else if (nowCal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
            // In the birth month itself, the day decides: a current day on or after the birth day
            // keeps the full difference.
            if (nowCal.get(Calendar.DATE) >= calendar.get(Calendar.DATE)) {
                return String.valueOf(year);
            } else {
                return String.valueOf(year - 1);
            }
        } else {
            return String.valueOf(year - 1);
        }
    }

}
