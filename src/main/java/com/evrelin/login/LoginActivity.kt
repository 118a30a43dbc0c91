/*
 * Login screen: account and password are checked locally, then sent to LoginViewModel.login behind
 * a loading dialog, while WeChat and Google sign-in require the privacy checkbox first. Password
 * login reports through the loginState LiveData, WeChat through the listener field, and Google by
 * returning the sign-in Intent to googleLogin through an activity-result launcher. Both password
 * login and the WeChat listener end in loadUserData, which routes to a setup page or the main page
 * and closes the activities below in the task. The listener is removed from the view model in
 * onDestroy.
 */
package com.evrelin.login

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.model.UserModel
import com.evrelin.common.utils.GoogleUtils
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commponent.Navigator
import com.evrelin.login.databinding.ActivityLoginBinding
import com.evrelin.login.help.PrivacyAgreementHelp
import com.evrelin.login.viewmodel.LoginViewModel

/**
 * 登录
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * True selects the email hint, a 24-character limit and the email check; false selects the
     * phone hint, 11 characters and the exact-mobile check.
     */
    private var isOver = false

    // google 注册 launcher
    private val googleRegisterResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data!!
            mViewModel.googleLogin(data)
        }


    /**
     * 设置初始化界面
     */
    override fun initViews() {
        super.initViews()
        mBinding.etAccount.apply {
            if (isOver) {
                setHint(R.string.login_dianziyouxiang)
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(24))
            } else {
                setHint(R.string.reg_phone_hint)
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            }
        }
        mBinding.ivCloseEyes.setOnClickListener {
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

        changeTip()

        mBinding.tvForgetPsd.setOnClickListener {
            Navigator.start(this, ForgetPsdActivity::class.java)
        }

        mBinding.tvRegister.setOnClickListener {
            Navigator.start(this, RegisterActivity::class.java)
        }
        mBinding.btnLogins.setOnClickListener {
            // isValid shows its own toast on failure, so nothing more is done here when it returns
            // false.
            if (isValid()) {
                LoadingDialog.showLoading(this)
                mViewModel.login(mBinding.etAccount.text.toString(), mBinding.etPsd.text.toString())
            }
        }

        mBinding.ivWechat.setOnClickListener {
            if (!mBinding.cbLogin.isChecked) {
                ToastUtils.showShort(getString(R.string.login_privacy_agreement_error))
                return@setOnClickListener
            }

            // Results come back through listener, not through loginState.
            mViewModel.addWxLogin(listener)
        }


        mBinding.ivGoogle.setOnClickListener {
            if (!mBinding.cbLogin.isChecked) {
                ToastUtils.showShort(getString(R.string.login_privacy_agreement_error))
                return@setOnClickListener
            }
            // Without Play services the click is ignored silently.
            if (!GoogleUtils.isGooglePlayServicesAvailable(this)) {
                return@setOnClickListener
            }
            val client = mViewModel.googleClientConfig(this)
            googleRegisterResult.launch(client.signInIntent)
        }

    }

    override fun addObserve() {
        super.addObserve()

        mViewModel.loginState.observe(this) {
            LoadingDialog.dismissLoading()
            // The whole result is logged as JSON before the null check, so a null result is logged
            // too.
            LogUtils.i(TAG, "收到回调 ${Gson().toJson(it)}")
            it ?: return@observe
            loadUserData(it)
        }
    }

    private fun loadUserData(userModel: UserModel) {
        //是否需要初始化
        if (userModel.info != 3) {
            val map = Bundle()
            map.putString("token", userModel.token)
            map.putInt("areaId", userModel.areaId)
            map.putBoolean("isInit", true)
            Navigator.start(this, "/user/gender", map)
            finishAffinity()
            return
        }
        //跳转到主界面
        Navigator.start(this, "/appPage/main")
        finishAffinity()
    }

    /**
     * Failure dismisses the loading dialog and shows the message passed in; success takes the same
     * route as password login.
     */
    private val listener = object : LoginListener {
        override fun onLoginFail(errCode: String, errMsg: String) {
            super.onLoginFail(errCode, errMsg)
            LoadingDialog.dismissLoading()
            ToastUtils.showShort(errMsg)
        }

        override fun onLoginSuccess(userModel: UserModel) {
            loadUserData(userModel)
        }
    }

    /**
     * Checks in order: account present, account format for the mode, password present, then the
     * privacy checkbox; the first failure toasts and returns false.
     */
    private fun isValid(): Boolean {
        val account = mBinding.etAccount.text.toString()
        val psd = mBinding.etPsd.text.toString()
        if (TextUtils.isEmpty(account)) {
            if (isOver) {
                ToastUtils.showShort(getString(R.string.login_input_email_error))
            } else {
                ToastUtils.showShort(getString(R.string.reg_phone_hint))
            }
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
        if (TextUtils.isEmpty(psd)) {
            ToastUtils.showShort(getString(R.string.login_psd_error))
            return false
        }
        if (!mBinding.cbLogin.isChecked) {
            ToastUtils.showShort(getString(R.string.login_privacy_agreement_error))
            return false
        }
        return true
    }

    private fun changeTip() {
        PrivacyAgreementHelp.format(this, mBinding.cbLogin)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener that addWxLogin was given.
        mViewModel.removeListener(listener)
    }
}
