/*
 * Shows a privacy screen and then a permission explanation screen, and reports the user's choice
 * back as the activity result. initData fills four sections, each a styled title followed by its
 * description. initViews builds the agreement line with two tappable links that open web pages,
 * and wires three buttons. The confirm button (ture) swaps the privacy scroll view for the
 * permission scroll view and reveals tvKnow. tvKnow finishes with RESULT_OK, while cancel finishes
 * with RESULT_CANCELED, so RESULT_OK is only reached through both steps.
 */
package com.evrelin.fit.view.app

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.host.H5Host
import com.evrelin.common.utils.StringUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.h5.H5Config
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ActivityPrivacyPermissionBinding

class PrivacyPermissionActivity:BaseActivity<BaseViewModel, ActivityPrivacyPermissionBinding>() {

    /**
     * Every section follows the same title-plus-description pattern; only the title part receives
     * the size and colour styling from setSpannableStyle.
     */
    override fun initData() {
        super.initData()
        mBinding.personContent.text = setSpannableStyle(
            getString(R.string.privacy_info_title),
            getString(R.string.privacy_info_desc)
        )
        mBinding.sportContent.text = setSpannableStyle(
            getString(R.string.privacy_sport_title),
            getString(R.string.privacy_sport_desc)
        )
        mBinding.healthContent.text = setSpannableStyle(
            getString(R.string.privacy_health_title),
            getString(R.string.privacy_health_desc)
        )
        mBinding.conventionalContent.text = setSpannableStyle(
            getString(R.string.privacy_common_title),
            getString(R.string.privacy_common_desc)
        )
    }

    override fun initViews() {
        super.initViews()
        setTipText()
        // This is the first step: it hides both choice buttons and shows the permission page,
        // leaving tvKnow as the only button that finishes with RESULT_OK.
        mBinding.ture.setOnClickListener {
            mBinding.ture.visibility = View.GONE
            mBinding.cancel.visibility = View.GONE
            mBinding.tvKnow.visibility = View.VISIBLE
            mBinding.privacyScrollview.visibility = View.GONE
            mBinding.permissionScrollview.visibility = View.VISIBLE
        }

        // Cancelling at the privacy step reports RESULT_CANCELED so the caller can tell a refusal
        // from acceptance.
        mBinding.cancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        mBinding.tvKnow.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }


    }


    /*** 根据传递的两个字符串得到对应Span  */
    private fun setSpannableStyle(value: String, endValue: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Title and description are appended back to back with no separator, so the title occupies
        // exactly the range from 0 to value.length. For example, a four-character title gets
        // styled characters 0 to 3.
        builder.append(value, endValue)
        // dp2px converts 14dp to pixels because TextAppearanceSpan takes its size in pixels; the
        // description after the title keeps the TextView's own appearance.
        builder.setSpan(
            TextAppearanceSpan(
                null, Typeface.NORMAL, SizeUtils.dp2px(14f), ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                ), null
            ), 0, value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     *  设置点击协议
     */
    private fun setTipText()  {
        val spannableString = SpannableStringBuilder()


        val tipAgreement: String = StringUtils.getString(R.string.user_agreement)
        val tipPrivacy: String = StringUtils.getString(R.string.privacy_agreement)
        // The tip is formatted from a template with the user agreement, a connector string and the
        // privacy agreement. Because tipAgreement and tipPrivacy read the same resources as the
        // arguments, the indexOf calls below can find them in the formatted text.
        val tipContent =
            getString(R.string.priavte_tip_content, StringUtils.getString(R.string.user_agreement),
                                                    StringUtils.getString(R.string.tip70),
                                                    StringUtils.getString(R.string.privacy_agreement)
            );

        spannableString.append(tipContent)
        // 用户协议
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ServiceManager.getH5Service().open(
                    context, H5Config.Builder()
                        .setTitle(StringUtils.getString(R.string.protocol_yonghuxieyi))
                        .setUrl(H5Host.getUserProtocolUrl())
                        .build()
                )
            }

            // This override does not call super, so ClickableSpan's default underline and link
            // colour are both skipped; the orange comes only from the ForegroundColorSpan added
            // later.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // indexOf finds the first occurrence only, so if the agreement name appeared twice in the
        // template, only the first would be clickable.
        spannableString.setSpan(
            userAgreementSpan,
            tipContent.indexOf(tipAgreement),
            tipContent.indexOf(tipAgreement) + tipAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // 隐私政策
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ServiceManager.getH5Service().open(
                    context, H5Config.Builder()
                        .setTitle(StringUtils.getString(R.string.protocol_yinsizhengce))
                        .setUrl(H5Host.getPrivacyProtocolUrl())
                        .build()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            privacySpan,
            tipContent.indexOf(tipPrivacy),
            tipContent.indexOf(tipPrivacy) + tipPrivacy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // An explicit colour span is needed because updateDrawState above no longer applies the
        // link colour.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7300")),
            tipContent.indexOf(tipAgreement),
            tipContent.indexOf(tipAgreement) + tipAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7300")),
            tipContent.indexOf(tipPrivacy),
            tipContent.indexOf(tipPrivacy) + tipPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )







        mBinding.agreeContent.setText(spannableString)
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links
        // display but never fire.
        mBinding.agreeContent.setMovementMethod(LinkMovementMethod.getInstance())
    }


}
