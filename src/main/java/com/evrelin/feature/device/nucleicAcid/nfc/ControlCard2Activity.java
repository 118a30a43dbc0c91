/*
 * Shows the entry screen for creating a card: a tip whose agreement part is a tappable orange
 * link, a consent checkbox and a generate button. Tapping the link fetches regulation text 3 from
 * the server through SysNet. On success the text opens in the H5 page under the agreement title;
 * on failure the server's message is shown as a toast. Generate opens GenerateCard2Activity only
 * when the checkbox is ticked and fewer than eight cards are stored.
 */
package com.evrelin.feature.device.nucleicAcid.nfc;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.net.SysNet;
import com.evrelin.common.storage.CardInfoDao;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.h5.H5Config;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityControlCard2Binding;

public class ControlCard2Activity extends BaseActivity<BaseViewModel, ActivityControlCard2Binding> {

    private static final String TAG = "ControlCard2Activity";

    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(false);
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        initListener();
        setTipText();

    }

    /**
     * Builds the tip from the protocol text followed by the bracketed agreement name, and makes
     * only the second part clickable and coloured. Its range is located with indexOf; for example,
     * a 10-character first part and an 8-character second part give a span from 10 to 18.
     */
    private void setTipText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String strProtocolSmall1 = StringUtils.getString(R.string.login_protocol_tip);
        String strProtocolSmall2 = StringUtils.getString(R.string.device_ac_card_user_left) + StringUtils.getString(R.string.device_ac_card_user_agreement) + StringUtils.getString(R.string.device_ac_card_user_right);
        String text = strProtocolSmall1 + strProtocolSmall2;
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                getRegulations(3);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline so that only the colour marks the link.
                ds.setUnderlineText(false);
            }

        }, text.indexOf(strProtocolSmall2), text.indexOf(strProtocolSmall2) + strProtocolSmall2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F96623)), text.indexOf(strProtocolSmall2), text.indexOf(strProtocolSmall2) + strProtocolSmall2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvTip.setText(builder);
        // Needed for the ClickableSpan to receive taps; the transparent highlight hides the press
        // colour.
        mBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void getRegulations(int num) {
        // Regulation number 3 is the only value this screen passes; the returned string becomes
        // the H5 page content.
        SysNet.getRegulations(num, new BaseObserver<String>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String data) {
                ServiceManager.getH5Service().open(context, new H5Config.Builder().setTitle(getString(R.string.device_ac_card_user_agreement)).setContent(data).build());
            }
        });
    }

    protected void initListener() {

        mBinding.btnGenerate.setOnClickListener(view -> {
            if (mBinding.cbOk.isChecked()) {
                // More than 7 stored cards, that is 8 or more, blocks generating another card and
                // shows the limit message instead.
                if (CardInfoDao.queryAllCard().size() > 7) {
                    Toast.makeText(this, StringUtils.getString(R.string.device_ac_card_enter_limt), Toast.LENGTH_LONG).show();
                    return;
                }
                Navigator.start(context, GenerateCard2Activity.class);
            } else {
                Toast.makeText(this, StringUtils.getString(R.string.device_please_read_user_agreement), Toast.LENGTH_SHORT).show();
            }
        });

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            // The menu has no action on this screen; only back is handled.
            @Override
            public void onClickMenu() {

            }

        });

    }

}
