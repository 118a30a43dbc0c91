/*
 * Screen for resetting a password: the user enters a phone number (or an email when isOver is
 * true), requests a verification code, then submits the code with a new password typed twice. Each
 * click is checked locally first, and only input that passes reaches ForgetPsdViewModel through
 * sendCode or updatePsd. The view model answers through LiveData observed in addObserve. The code
 * result hides the progress bar and either starts a 60-second countdown on the send button or
 * shows the button again, and any password-update result closes the screen. The countdown is
 * cancelled in onDestroy.
 */
package com.evrelin.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.login.databinding.ActivityForgetPsdBinding
import com.evrelin.login.viewmodel.ForgetPsdViewModel

class ForgetPsdActivity : BaseActivity<ForgetPsdViewModel, ActivityForgetPsdBinding>() {

    /**
     * Chooses email mode when true and phone mode when false; it drives the hint, the length limit
     * and which validation rule and error message are used.
     */
    private var isOver = false


    /**
     * Runs for 60 seconds with one tick per second; each tick writes the seconds left on the send
     * button and keeps it disabled, so it takes no clicks meanwhile; for example 59990 ms left
     * shows "59 s".
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            mBinding.tvSendCode.visibility = View.VISIBLE
            val s = (millisUntilFinished / 1000).toInt().toString() + " s"
            mBinding.tvSendCode.text = s
            mBinding.tvSendCode.setTextColor(Color.BLACK)
            mBinding.tvSendCode.isEnabled = false
        }

        // After the countdown the button offers a resend and takes clicks again; its text color
        // stays the black set during the ticks.
        override fun onFinish() {
            mBinding.tvSendCode.setText(R.string.login_resend)
            mBinding.tvSendCode.isEnabled = true
        }
    }

    /**
     * 设置初始化界面
     */
    override fun initViews() {
        super.initViews()
        mBinding.etAccount.apply {
            // Email mode accepts up to 24 characters, phone mode 11.
            if (isOver) {
                setHint(R.string.login_dianziyouxiang)
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(24))
            } else {
                setHint(R.string.reg_phone_hint)
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            }
        }

        //获取验证码
        mBinding.tvSendCode.setOnClickListener {
            val account = mBinding.etAccount.text.toString()
            //验证账号
            if (isValid(account)) {
                // The progress bar takes the send button's place until the code LiveData answers
                // in addObserve.
                mBinding.pbCode.visibility = View.VISIBLE
                mBinding.tvSendCode.visibility = View.GONE
                mViewModel.sendCode(account)
            }

        }

        //提交
        mBinding.btnUpdatePsd.setOnClickListener {
            val account = mBinding.etAccount.text.toString()
            val psd = mBinding.etPsd.text.toString()
            val code = mBinding.etCode.text.toString()
            val confirmPsd = mBinding.etConfirmPsd.text.toString()
            //检查手机号
            if (updateValid(account, code, psd, confirmPsd)) {
                mViewModel.updatePsd(account, code, psd)
            }
        }
        mBinding.ivCloseEyes.setOnClickListener {
            // A non-null transformation means the text is masked; clearing it shows plain text,
            // and the icon switches to match.
            if (mBinding.etPsd.transformationMethod != null) {
                mBinding.etPsd.transformationMethod = null
                mBinding.ivCloseEyes.setImageResource(R.drawable.icon_open_eyes)
            } else {
                mBinding.etPsd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                mBinding.ivCloseEyes.setImageResource(R.drawable.icon_close_eyes)
            }
            mBinding.etPsd.setSelection(mBinding.etPsd.length() ?: 0)

        }

        mBinding.ivConfirmCloseEyes.setOnClickListener {
            if (mBinding.etConfirmPsd.transformationMethod != null) {
                mBinding.etConfirmPsd.transformationMethod = null
                mBinding.ivConfirmCloseEyes.setImageResource(R.drawable.icon_open_eyes)
            } else {
                mBinding.etConfirmPsd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                mBinding.ivConfirmCloseEyes.setImageResource(R.drawable.icon_close_eyes)
            }
            mBinding.etConfirmPsd.setSelection(mBinding.etConfirmPsd.length() ?: 0)

        }
    }

    override fun addObserve() {
        super.addObserve()
        // Each answer hides the progress bar; an empty or null value starts the countdown, while
        // any other value only brings the send button back so the user can try again.
        mViewModel.code.observe(this) {
            mBinding.pbCode.visibility = View.GONE
            if (it.isNullOrEmpty()) {
                countDownTimer.start()
            } else {
                mBinding.tvSendCode.visibility = View.VISIBLE
            }

        }

        // Any emitted value, whatever its content, closes the screen.
        mViewModel.updatePsdLiveData.observe(this) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the binding once the activity is gone.
        countDownTimer.cancel()
    }

    private fun isValid(account: String): Boolean {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(getString(if (isOver) R.string.login_input_email_error else R.string.reg_phone_hint))
            return false
        } else {
            if (isOver) {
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
        }
        return true
    }

    /**
     * 更新密码
     */
    private fun updateValid(account: String, code: String, psd: String, confirmPsd: String): Boolean {
        // Checks run in this order, and the first failure toasts and returns false: account
        // present, account format, code present, both passwords present, passwords equal, length 8
        // to 16, then checkPsdFormat. A 7-character password stops at the length check; an
        // 8-character one still has to pass checkPsdFormat, which shows the same message.
        if (isOver) {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShort(getString(R.string.login_input_email_error))
                return false
            }
        } else {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShort(getString(R.string.reg_phone_hint))
                return false
            }
        }
        if (isOver) {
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
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.login_input_captcha_error))
            return false
        }

        if (TextUtils.isEmpty(psd) || TextUtils.isEmpty(confirmPsd)) {
            ToastUtils.showShort(getString(R.string.login_psd_error))
            return false
        }

        if (psd != confirmPsd) {
            ToastUtils.showShort(getString(R.string.login_confirm_psd_error))
            return false
        }

        if (psd.length < 8 || psd.length > 16) {
            ToastUtils.showShort(getString(R.string.login_psd_format_error))
            return false
        }
        if (!mViewModel.checkPsdFormat(psd)) {
            ToastUtils.showShort(getString(R.string.login_psd_format_error))
            return false
        }
        return true
    }

}
