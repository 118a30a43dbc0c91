/*
 * Shows the current user's phone number and fetches an image captcha through CodeViewModel as soon
 * as the views are set up. Tapping the code button with the captcha text filled in asks the view
 * model to send a verification code. When codeLiveData emits, a 60-second countdown starts and
 * keeps that button disabled. Next requires both fields and returns only the typed code to the
 * caller as the "code" extra with RESULT_OK. The timer is cancelled in onDestroy so its callbacks
 * stop touching the views.
 */
package com.evrelin.fit.view.app.setting

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.storage.UserDao
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ActivityCodeBinding

class CodeActivity: BaseActivity<CodeViewModel, ActivityCodeBinding>() {

    /**
     * The timer ticks every 1000 ms for 60 s. Integer division truncates the remaining time, so
     * 42,300 ms left shows "42 S".
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val time = (millisUntilFinished / 1000).toInt().toString() + " S"
            mBinding.tvCode.text = time
            // The button is disabled on each tick, not when the timer starts, and is enabled again
            // only in onFinish.
            mBinding.tvCode.isEnabled = false
        }

        override fun onFinish() {
            mBinding.tvCode.setText(R.string.login_resend)
            mBinding.tvCode.isEnabled = true
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.viewAab.setCallBack {
            finish()
        }
        mViewModel.getCaptcha()
        val user = UserDao.getUser()
        mBinding.tvAccount.text = user?.phone
        mBinding.tvCode.setOnClickListener {
            if (TextUtils.isEmpty(mBinding.etImageCode.text.toString())) {
                ToastUtils.showShort(getString(R.string.login_input_image_captcha_error))
                return@setOnClickListener
            }
            mViewModel.sendCode(mBinding.etImageCode.text.toString())
        }

        mBinding.btnNext.setOnClickListener {
            if (TextUtils.isEmpty(mBinding.etImageCode.text.toString())) {
                ToastUtils.showShort(getString(R.string.login_input_image_captcha_error))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.etCode.text.toString())) {
                ToastUtils.showShort(getString(R.string.login_input_captcha_error))
                return@setOnClickListener
            }

            // The image captcha answer is checked above but not returned; the caller gets only the
            // typed code.
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("code", mBinding.etCode.text.toString())
            })
            finish()
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.codeLiveData.observe(this) {
            countDownTimer.start()
        }
        mViewModel.imageCodeLiveData.observe(this) {
            mBinding.ivCode.setImageBitmap(it)
        }
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }
}
