/*
 * Lets the user pick a daily step goal on a wheel filled from the integer array resource
 * motionArr. It shows the choice as a text label and then either returns it or saves it with the
 * rest of the profile. initData reads the intent extras and registers the update observer, and
 * initViews fills the wheel and wires the listeners. Outside the first-run flow, Next posts the
 * goal app-wide and returns it as a string result. In the first-run flow, it sends a full profile
 * through the view model, and a successful update posts the goal and opens the main page.
 */
package com.evrelin.feature.user.info;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.commonui.adapter.ArrayWheelAdapter;
import com.evrelin.commponent.Navigator;
import com.evrelin.feature.user.R;
import com.evrelin.feature.user.databinding.ActivitySetmotionBinding;
import com.evrelin.feature.user.viewmodel.UserInfoViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SetMotionActivity extends BaseActivity<UserInfoViewModel, ActivitySetmotionBinding> {

    /**
     * Holds a copy of motionArr, so a wheel index is also an index into this list.
     */
    private final List<Integer> mList = new ArrayList<>();
    /**
     * The selected wheel index, read by the label text and by the Next button.
     */
    private int position;
    private int areaId;
    private boolean isInit;
    private int sex;
    private String birthday;
    private int height;
    private float weight;
    /**
     * Keeps the chosen goal until the update result arrives, because the observer in initData
     * posts this value rather than re-reading the wheel.
     */
    private int pendingGoalNum;


    @Override
    public void initData() {
        if (getIntent().hasExtra("goalNum")) {
            // Integer division turns a goal into an index: 5000 gives 5000/1000-1 = 4, and 5500
            // also gives 4.
            position = getIntent().getIntExtra("goalNum", 1000) / 1000 - 1;
        }else {
            // When no goal is passed, the wheel starts at index 4.
            position = 4;
        }
        LogUtils.e(TAG,"initData: position = " + position);

        areaId = getIntent().getIntExtra("areaId", 0);
        isInit = getIntent().getBooleanExtra("isInit", false);
        sex = getIntent().getIntExtra("sex", 1);
        birthday = getIntent().getStringExtra("birthday");
        height = getIntent().getIntExtra("height", 0);
        weight = getIntent().getFloatExtra("weight", 0);

        // next() runs only when the update succeeds; the saved goal is posted app-wide first.
        mViewModel.getUserAllInfoUpdateResult().observe(this, result -> {
            if (Boolean.TRUE.equals(result.getFirst())) {
                GlobalLiveDataManager.Companion.getInstance().getGoalNumLivedata().postValue(pendingGoalNum);
                next();
            }
        });
    }

    @Override
    public void initViews() {
        // The resource values become the wheel items and the goal that Next returns.
        int[] motionArr = getResources().getIntArray(R.array.motionArr);

        for (int i : motionArr) {
            mList.add(i);
        }
        //初始化数据
        mBinding.mWheelView.setItemsVisibleCount(5);
        mBinding.mWheelView.setTextColorCenter(getResources().getColor(R.color.color_primary));
        mBinding.mWheelView.setTextColorOut(getResources().getColor(R.color.textGray));
        mBinding.mWheelView.setTextSize(26);
        mBinding.mWheelView.setCurrentItem(position);

        mBinding.mWheelView.setDividerColor(getResources().getColor(R.color.transp));
        mBinding.mWheelView.setAdapter(new ArrayWheelAdapter<>(mList));
        // The label is computed from the index, not read from the list: index 4 gives 5000.
        mBinding.tvMotion.setText(String.format(Locale.ENGLISH,"%s %s %s",getString(R.string.user_motion_daily),
                (position + 1) * 1000,
                getString(R.string.user_motion_step)));


        //设置监听
        initListener();
    }

    private void initListener() {
        mBinding.mWheelView.setOnItemSelectedListener(index -> {
            // Storing the index lets Next read the element now shown in the center.
            position = index;
            mBinding.tvMotion.setText(String.format(Locale.ENGLISH,"%s %s %s",getString(R.string.user_motion_daily), (position + 1) * 1000, getString(R.string.user_motion_step)));
        });

        mBinding.btnNext.setOnClickListener(v -> {
            // The returned goal is the list element, not the (index+1)*1000 figure shown in the
            // label.
            int goalNum = mList.get(position);

            // Posted here before the result is returned; in the first-run flow, after the profile is saved.
            if (!isInit) {
                GlobalLiveDataManager.Companion.getInstance().getGoalNumLivedata().postValue(goalNum);
                Intent intent = new Intent();
                intent.putExtra("result", String.valueOf(goalNum));
                setResult(Activity.RESULT_OK, intent);

                finish();
            } else {
                pendingGoalNum = goalNum;
                saveUserInfo(goalNum);
            }
        });

        mBinding.topBar.setCallBack(this::finish);
    }

    /**
     * Starts from the stored user and overwrites it with the values passed in by the intent and
     * the chosen goal.
     */
    private void saveUserInfo(int goalNum) {
        UserModel user = UserDao.getUser();
        user.setAreaId(areaId);
        // The birthday is parsed as yyyy-MM-dd and stored in seconds, because the millisecond time
        // is divided by 1000.
        user.setBirthday(DateUtil.String2Data(birthday, "yyyy-MM-dd").getTime() / 1000);
        user.setGender(sex);
        user.setGoalNum(goalNum);
        user.setHeight(height);
        user.setWeight(weight);
        user.setUnit(1);
        user.setHealthType(1);
        user.setListType(2);
        mViewModel.userAllInfoUpdate(user, 1);
    }

    /**
     * Runs only from the update observer, after a successful save.
     */
    public void next() {
        Navigator.start(context, "/appPage/main", true);
    }


}
