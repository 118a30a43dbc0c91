/*
 * First sign-up step: collects an account, an optional country, a verification code and agreement
 * to terms, then passes email, code and areId to PsdActivity in a Bundle. The send-code button
 * checks only the account, shows a progress bar and calls sendCode. The code LiveData observer
 * hides the progress bar and either starts a 60-second countdown or shows the button again. A
 * country chosen in SelectCountryActivity comes back as an activity result that updates areId and
 * the country field. The timer is cancelled in onDestroy.
 */
package com.evrelin.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.commponent.Navigator
import com.evrelin.login.databinding.ActivityRegisterBinding
import com.evrelin.login.help.PrivacyAgreementHelp
import com.evrelin.login.viewmodel.RegisterViewModel

class RegisterActivity : BaseActivity<RegisterViewModel, ActivityRegisterBinding>() {

    /**
     * Starts false and is never reassigned in this class. It selects email mode (country rows
     * shown, 24-character limit, email regex) or phone mode (country rows hidden, 11-character
     * limit, mobile regex).
     */
    private var isOver = false
    /**
     * Forwarded as-is unless a country result arrives. A result without the "areId" extra sets it
     * to null.
     */
    var areId: String? = "22"
    private val countryLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                areId = data?.getStringExtra("areId")
                mBinding.etCountry.setText(data?.getStringExtra("country"))
            }
        }

    /**
     * Runs for 60,000 ms and ticks every 1,000 ms. Each tick shows the whole seconds left, so
     * 59,400 ms shows "59 s", and keeps the button disabled. onFinish re-enables it with the
     * resend text.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            mBinding.tvSendCode.visibility = View.VISIBLE
            mBinding.tvSendCode.text = "${(millisUntilFinished / 1000).toInt()} s"
            mBinding.tvSendCode.setTextColor(Color.BLACK)
            mBinding.tvSendCode.isEnabled = false
        }

        override fun onFinish() {
            mBinding.tvSendCode.setText(R.string.login_resend)
            mBinding.tvSendCode.isEnabled = true
        }
    }

    override fun initViews() {
        super.initViews()
        changeTip()
        mBinding.viewSelectCountry.visibility = if (isOver) VISIBLE else GONE
        mBinding.viewCountry.visibility = if (isOver) VISIBLE else GONE
        mBinding.etEmail.hint = if (isOver) getString(R.string.login_dianziyouxiang) else getString(R.string.reg_phone_hint)
        // The LengthFilter stops input past 24 characters in email mode or 11 in phone mode.
        mBinding.etEmail.filters = if (isOver) arrayOf<InputFilter>(InputFilter.LengthFilter(24)) else arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        mBinding.viewSelectCountry.setOnClickListener {
            countryLaunch.launch(Intent(this@RegisterActivity, SelectCountryActivity::class.java))
        }

        // Only the account is checked here; the code, country and checkbox are checked by the
        // register button. The button is hidden while the progress bar shows, so no second request
        // can be sent until the code LiveData emits.
        mBinding.tvSendCode.setOnClickListener {
            val email = mBinding.etEmail.text.toString()
            if (isValid(email)) {
                mBinding.pbCode.visibility = View.VISIBLE
                mBinding.tvSendCode.visibility = GONE
                mViewModel.sendCode(email)
            }
        }

        // No network call happens here. The actual registration is sent from PsdActivity, and the
        // Bundle keys must match the extras it reads.
        mBinding.tvBtnRegister.setOnClickListener {
            if (isValid()) {
                val bundle = Bundle()
                bundle.putString("email", mBinding.etEmail.text.toString())
                bundle.putString("code", mBinding.etCode.text.toString())
                bundle.putString("areId", areId)
                Navigator.start(this, PsdActivity::class.java, bundle)
            }

        }

        // setForegroundColor applies to the last appended part, so only the go-to-login text is
        // coloured. The click listener below covers the whole TextView.
        SpanUtils.with(mBinding.tvContent)
            .append(getString(R.string.login_have_account))
            .appendLine(getString(R.string.login_go_login))
            .setForegroundColor(resources.getColor(R.color.color_primary))
            .create()
        mBinding.tvContent.setOnClickListener {
            onBackPressed()
        }
    }

    override fun addObserve() {
        super.addObserve()
        // A null or empty value starts the countdown. Any other value shows the send button again
        // so the user can retry.
        mViewModel.code.observe(this) {
            mBinding.pbCode.visibility = View.GONE
            if (it.isNullOrEmpty()) {
                countDownTimer.start()
            } else {
                mBinding.tvSendCode.visibility = VISIBLE

            }
        }
    }

    /**
     * The checks run in order: account non-empty, account format for the current mode, country
     * (email mode only), code non-empty, agreement checkbox ticked. The first failure toasts and
     * returns false.
     */
    private fun isValid(): Boolean {
        val email = mBinding.etEmail.text.toString()
        val country = mBinding.etCountry.text.toString()
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort(getString(R.string.login_input_email_error))
            return false
        } else if (isOver) {
            if (!RegexUtils.isEmail(email)) {
                ToastUtils.showShort(getString(R.string.login_email_error))
                return false
            }
        } else {
            if (!RegexUtils.isMobileExact(email)) {
                ToastUtils.showShort(getString(R.string.phone_err_tip))
                return false
            }
        }

        if(isOver && TextUtils.isEmpty(country)) {
            ToastUtils.showShort(getString(R.string.login_select_country))
            return false
        }

        if (TextUtils.isEmpty(mBinding.etCode.text.toString())) {
            ToastUtils.showShort(getString(R.string.login_input_captcha))
            return false
        }

        if (!mBinding.cbRegister.isChecked) {
            ToastUtils.showShort(getString(R.string.login_privacy_agreement_error))
            return false
        }

        return true
    }

    /**
     * Repeats the account checks from isValid() without the country, code and checkbox checks. It
     * is used by the send-code button.
     */
    private fun isValid(account: String): Boolean {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(getString(R.string.login_input_email_error))
            return false
        } else if (isOver) {
            if (!RegexUtils.isEmail(account)) {
               ToastUtils.showShort(getString(R.string.login_email_error))
                return false
            }
        } else {
            if (!RegexUtils.isMobileExact(account)) {
                ToastUtils.showShort(getString(R.string.phone_err_tip))
                return false
            }
        }
        return true
    }

    private fun changeTip() {
        PrivacyAgreementHelp.format(this, mBinding.cbRegister)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending ticks from updating mBinding after the activity is
        // destroyed.
        countDownTimer.cancel()
    }
}
