/*
 * Lets the user pick one of twelve card backgrounds, starting from the "bgID" extra. A tap on a
 * tile stores its number and moves the single check mark to it. Leaving by the back key or the top
 * bar returns RESULT_OK with the current choice under "bgID", so the caller receives the last
 * tapped value.
 */
package com.evrelin.feature.device.nucleicAcid.nfc;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.log.LogUtils;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityCardBgShowBinding;

public class CardBgShowActivity extends BaseActivity<BaseViewModel, ActivityCardBgShowBinding> {

    private int bgID;
    private static final String TAG = "CardBgShowActivity";

    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(false);
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        // Defaults to 1 when the caller passes no "bgID".
        bgID = getIntent().getIntExtra("bgID", 1);
        LogUtils.i(TAG, "-------bgID:" + bgID);
        initLister();
    }


    /**
     * The result is set before finish() so the caller receives it. Other keys pass straight to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("bgID", bgID);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The top-bar callback returns the same result as the back key. The final clear() and
     * showById() draw the mark for the starting value.
     */
    public void initLister() {
        mBinding.mTopBar.setCallBack(() -> {
            Intent intent = new Intent();
            intent.putExtra("bgID", bgID);
            setResult(RESULT_OK, intent);
            finish();
        });
        mBinding.ibCardBg1.setOnClickListener(v -> setSelectId(1));
        mBinding.ibCardBg2.setOnClickListener(v -> setSelectId(2));
        mBinding.ibCardBg3.setOnClickListener(v -> setSelectId(3));
        mBinding.ibCardBg4.setOnClickListener(v -> setSelectId(4));
        mBinding.ibCardBg5.setOnClickListener(v -> setSelectId(5));
        mBinding.ibCardBg6.setOnClickListener(v -> setSelectId(6));
        mBinding.ibCardBg7.setOnClickListener(v -> setSelectId(7));
        mBinding.ibCardBg8.setOnClickListener(v -> setSelectId(8));
        mBinding.ibCardBg9.setOnClickListener(v -> setSelectId(9));
        mBinding.ibCardBg10.setOnClickListener(v -> setSelectId(10));
        mBinding.ibCardBg11.setOnClickListener(v -> setSelectId(11));
        mBinding.ibCardBg12.setOnClickListener(v -> setSelectId(12));
        clear();
        showById(bgID);
    }

    /**
     * INVISIBLE rather than GONE keeps each marker's space, so the tiles do not shift.
     */
    private void clear() {
        mBinding.ivSelect1.setVisibility(View.INVISIBLE);
        mBinding.ivSelect2.setVisibility(View.INVISIBLE);
        mBinding.ivSelect3.setVisibility(View.INVISIBLE);
        mBinding.ivSelect4.setVisibility(View.INVISIBLE);
        mBinding.ivSelect5.setVisibility(View.INVISIBLE);
        mBinding.ivSelect6.setVisibility(View.INVISIBLE);
        mBinding.ivSelect7.setVisibility(View.INVISIBLE);
        mBinding.ivSelect8.setVisibility(View.INVISIBLE);
        mBinding.ivSelect9.setVisibility(View.INVISIBLE);
        mBinding.ivSelect10.setVisibility(View.INVISIBLE);
        mBinding.ivSelect11.setVisibility(View.INVISIBLE);
        mBinding.ivSelect12.setVisibility(View.INVISIBLE);
    }


    /**
     * Clearing before showing leaves exactly one mark visible. For example, tapping tile 7 while 3
     * is chosen sets bgID to 7, hides all twelve marks and shows ivSelect7.
     */
    private void setSelectId(int bgID) {
        this.bgID = bgID;
        clear();
        showById(this.bgID);
    }


    /**
     * An id outside 1 to 12, such as an extra of 0, shows no mark, and that value is returned
     * unless the user taps a tile.
     */
    private void showById(int id) {
        switch (id) {
            case 1:
                mBinding.ivSelect1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.ivSelect2.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBinding.ivSelect3.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBinding.ivSelect4.setVisibility(View.VISIBLE);
                break;
            case 5:
                mBinding.ivSelect5.setVisibility(View.VISIBLE);
                break;
            case 6:
                mBinding.ivSelect6.setVisibility(View.VISIBLE);
                break;
            case 7:
                mBinding.ivSelect7.setVisibility(View.VISIBLE);
                break;
            case 8:
                mBinding.ivSelect8.setVisibility(View.VISIBLE);
                break;
            case 9:
                mBinding.ivSelect9.setVisibility(View.VISIBLE);
                break;
            case 10:
                mBinding.ivSelect10.setVisibility(View.VISIBLE);
                break;
            case 11:
                mBinding.ivSelect11.setVisibility(View.VISIBLE);
                break;
            case 12:
                mBinding.ivSelect12.setVisibility(View.VISIBLE);
                break;
        }
    }
}
