/*
 * Shows a progress run for generating a card. A three-second countdown raises a displayed
 * percentage from 10 by a random 20 to 25 on each tick, then sets the text to 100 and shows a
 * dialog that cannot be dismissed. Confirming that dialog stores a new card record through
 * CardInfoDao, opens the card bag screen and closes this one. Leaving the screen before the
 * countdown ends cancels the timer in onStop, so neither the dialog nor the record is created.
 */
package com.evrelin.feature.device.nucleicAcid.nfc;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.NoViewModel;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.CardInfoDao;
import com.evrelin.common.storage.model.CardInfo;
import com.evrelin.commonui.dialog.CommonTipDialog;
import com.evrelin.commponent.Navigator;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityGenerateCard2Binding;

import java.util.Random;

public class GenerateCard2Activity extends BaseActivity<NoViewModel, ActivityGenerateCard2Binding> {

    /**
     * Running percentage shown in the progress text. It starts at 10 and is not reset, so each
     * tick adds to the total so far.
     */
    private int bfb = 10;

    private CountDownTimer countDownTimer;

    @Override
    protected void initViews() {
        super.initViews();
        mBinding.mTopBar.setCallBack(this::finish);
        Random random = new Random();
        int min = 20;
        int max = 25;
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.i(TAG,"millisUntilFinished:"+millisUntilFinished);
                // nextInt(6) + 20 yields a value from 20 to 25 inclusive; for example, a first
                // tick drawing 22 shows 32.
                int randomNumber = random.nextInt((max - min) + 1) + min;
                bfb += randomNumber;
                mBinding.tvContent1.setText(getString(R.string.device_tip_1025,bfb));
            }
            @Override
            public void onFinish() {
                // The final text is fixed at 100, whatever the ticks added up to.
                mBinding.tvContent1.setText(getString(R.string.device_tip_1025,100));
                CommonTipDialog dialog = new CommonTipDialog(GenerateCard2Activity.this, "详情", "请找管理员写入数据，否则将会影响使用",
                        new String[]{"知道了"});
                // Not cancelable, so the dialog ends only through its button callbacks.
                dialog.setCancelable(false);
                dialog.show();
                dialog.setCallBack(new CommonTipDialog.OnCommonTipDialogCallBack() {
                    @Override
                    public void onFail() {
                        LogUtils.w(TAG,"onFail");
                    }
                    @Override
                    public void onSuccess() {
                        LogUtils.i(TAG,"onSuccess");
                        // The record gets a fixed name and background id 1. It is saved with
                        // addCard before the card bag screen opens, and the empty bundle passes no
                        // extras.
                        CardInfo info =  new CardInfo();
                        info.setCardName("门卡");
                        info.setBgID(1);
                        info.setNFCCardUID("");
                        CardInfoDao.addCard(info);

                        Bundle bundle = new Bundle();
                        Navigator.INSTANCE.start(context,CardBagActivity.class,bundle);
                        finish();
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here means onFinish never runs once the screen has stopped, so the dialog and
        // the card record are skipped.
        countDownTimer.cancel();
    }
}
