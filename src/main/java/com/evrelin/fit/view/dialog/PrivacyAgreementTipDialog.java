/*
 * Shows the privacy notice with two tappable phrases, the user agreement and the privacy policy,
 * each opening its page through the H5 service. The dialog also has two buttons that close it and
 * report back. setTipText formats the notice template with three strings, then finds the agreement
 * and policy phrases inside the result. It puts a click span and a primary-colour span on each
 * phrase. The buttons call onFail or onSuccess on the callback passed to setCallBack, if one is
 * set.
 */
package com.evrelin.fit.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.dialog.BaseDialog;
import com.evrelin.commonui.dialog.CommonTipDialog;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.h5.H5Config;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.DialogPrivateAgreementTipBinding;

public class PrivacyAgreementTipDialog extends BaseDialog<DialogPrivateAgreementTipBinding> {
    /**
     * Null until setCallBack is called; while null, both buttons only dismiss.
     */
    private CommonTipDialog.OnCommonTipDialogCallBack callBack;

    public PrivacyAgreementTipDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        setTipText(context);
        initViews();
        initListener();
    }

    private void setTipText(Context context) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String agreement = context.getString(R.string.tip69);
        String privacy = context.getString(R.string.tip71);
        // The template receives tip69, tip70 and tip71. Spans are then placed with indexOf on
        // tip69 and tip71 in the result, so each span covers the first occurrence of its phrase.
        String retTipTxt = getContext().getResources().getString(R.string.priavte_tip_content, StringUtils.getString(R.string.tip69), StringUtils.getString(R.string.tip70), StringUtils.getString(R.string.tip71));
        spannableString.append(retTipTxt);
        ClickableSpan userProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5Config config = new H5Config.Builder()
                        .setTitle(StringUtils.getString(R.string.protocol_yonghuxieyi))
                        .setUrl("https://www.vendor.example/docs/sports-user-agreement.html")
                        .build();
                ServiceManager.getH5Service().open(context, config);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // No underline is drawn, and because super is not called, no link colour either;
                // the colour comes only from the ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };
        // Example: if the agreement phrase starts at index 10 and is 4 characters long, the span
        // covers 10 to 14. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableString.setSpan(userProtocolSpan, retTipTxt.indexOf(agreement), retTipTxt.indexOf(agreement) + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5Config config = new H5Config.Builder()
                        .setTitle(StringUtils.getString(R.string.protocol_yinsizhengce))
                        .setUrl("https://www.vendor.example/docs/sports-privacy-policy.html")
                        .build();
                ServiceManager.getH5Service().open(context, config);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(privacySpan, retTipTxt.indexOf(privacy), retTipTxt.indexOf(privacy) + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour spans reuse the exact ranges of the click spans.
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary));
        spannableString.setSpan(agreementColorSpan, retTipTxt.indexOf(agreement), retTipTxt.indexOf(agreement) + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary));
        spannableString.setSpan(privacyColorSpan, retTipTxt.indexOf(privacy), retTipTxt.indexOf(privacy) + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvContent.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpans.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void initListener() {
        // Both buttons dismiss first and only then call back.
        mBinding.tvRed.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onFail();
            }
        });

        mBinding.tvBlue.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onSuccess();
            }
        });
    }

    public interface OnCommonTipDialogCallBack {
        /***
         *  左边按钮覆写此方法
         *  默认为取消
         */
        default void onFail() {

        }

        /**
         * 右边按钮覆写此方法
         * 默认为确定
         */
        void onSuccess();
    }

    /**
     * Replaces any earlier callback; passing null makes both buttons just dismiss.
     */
    public void setCallBack(CommonTipDialog.OnCommonTipDialogCallBack callBack) {
        this.callBack = callBack;
    }
}
