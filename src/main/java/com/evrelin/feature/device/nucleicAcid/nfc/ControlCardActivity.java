/*
 * Shows the agreement screen that has to be accepted before a card flow starts. The intent extra
 * "from" picks one of two follow-up screens and, for value 1, different texts. The tip line is
 * built as partly clickable text, and its link fetches the agreement content and opens it in a web
 * page. The generate button checks the agreement checkbox and the number of stored cards before it
 * navigates. All setup runs once in initViews: listeners are attached first, then the rich tip
 * text is built.
 */
package com.evrelin.feature.device.nucleicAcid.nfc;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.NoViewModel;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.net.SysNet;
import com.evrelin.common.storage.CardInfoDao;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.h5.H5Config;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityControlCardBinding;

public class ControlCardActivity extends BaseActivity<NoViewModel, ActivityControlCardBinding> {

    /**
     * Flow selector read from the "from" extra. 0, the default, leads to SearchCCardActivity and
     * any other value leads to GenerateCard2Activity. Only the value 1 also swaps the note, button
     * and title texts.
     */
    private int from = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        from = getIntent().getIntExtra("from",0);
        initLister();
        setTipText();
        if (from==1){
            mBinding.tvNote.setText(getString(R.string.device_tip_1020));
            mBinding.btnGenerate.setText(getString(R.string.device_tip_1021));
            mBinding.mTopBar.setTitle(getString(R.string.device_enter_blank_access_card));
        }
    }

    private void initLister() {
        mBinding.btnGenerate.setOnClickListener(view -> {
            // If the agreement box is unchecked, the flow stops with a prompt to read the
            // agreement instead of navigating.
            if (mBinding.cbOk.isChecked()){
                // Blocks only when more than seven cards are stored. With 8 saved, size() is 8 and
                // the limit toast shows; with 7 saved, navigation goes ahead, so an eighth card
                // can still be added.
                if (CardInfoDao.queryAllCard().size()>7) {
                    Toast.makeText(this,  getString(R.string.device_ac_card_enter_limt), Toast.LENGTH_LONG).show();
                }else{
                    Navigator.INSTANCE.start(context,from==0? SearchCCardActivity.class:GenerateCard2Activity.class);
                }
            }else{
                ToastUtils.showToast(getString(R.string.device_please_read_user_agreement));
            }
        });
        mBinding.mTopBar.setCallBack(this::finish);
    }

    private void setTipText() {
        //设置富文本
        SpannableStringBuilder spanStr=new SpannableStringBuilder();
        // The shown text is the head tip followed by the bracketed agreement title. The click and
        // color spans cover only the agreement part, located with indexOf, so the range starts at
        // the first place that text occurs in the combined string.
        String protocolHead=getString(R.string.login_protocol_tip);
        String protocol=getString(R.string.device_ac_card_user_left).concat(getString(R.string.device_ac_card_user_agreement).concat(getString(R.string.device_ac_card_user_right)));
        String allProtocol=protocolHead+protocol;
        spanStr.append(allProtocol);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Turns off the default underline, so the link stands out only through the color
                // span.
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                getRegulations();
            }
        };
        spanStr.setSpan(clickableSpan1, allProtocol.indexOf(protocol), allProtocol.indexOf(protocol)+protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F96623)),allProtocol.indexOf(protocol), allProtocol.indexOf(protocol)+protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvTip.setText(spanStr);
        // Without LinkMovementMethod the ClickableSpan receives no taps. The transparent highlight
        // keeps the tapped range from being tinted when pressed.
        mBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Requests the agreement content through SysNet with the argument 3. On failure the returned
     * message is shown as a toast; on success the returned string becomes the content of a web
     * page titled with the agreement name.
     */
    private void getRegulations() {
        SysNet.getRegulations(3, new BaseObserver<String>() {
            @Override
            public void onFail(int errorCode, String errMsg) {
                ToastUtils.showToast(errMsg);
            }

            @Override
            public void onSuccess(String data) {
                ServiceManager.getH5Service().open(context, new H5Config.Builder().setTitle(getString(R.string.device_ac_card_user_agreement)).setContent(data).build());
            }
        });
    }
}
