/*
 * Collects a new password and its confirmation, checks them, and then sends a registration
 * request. The request is built from the email, code and areId extras passed in by the previous
 * screen, plus the typed password and a timestamp in seconds. The loading dialog shown on submit
 * is closed when registerLiveData emits. A non-null emission shows a success toast and starts
 * LoginActivity. The two eye icons each toggle masking on their own field.
 */
package com.evrelin.login

import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.ToastUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commponent.Navigator
import com.evrelin.login.databinding.ActivityPsdBinding
import com.evrelin.login.viewmodel.RegisterViewModel

class PsdActivity : BaseActivity<RegisterViewModel, ActivityPsdBinding>() {
    /**
     * The three extras are read lazily from the launching Intent on first use, which is the first
     * click that passes validation. RegisterActivity puts them under these same keys.
     */
    private val email: String? by lazy { intent.getStringExtra("email") }
    private val code: String? by lazy { intent.getStringExtra("code") }
    private val areId: String? by lazy { intent.getStringExtra("areId") }
    override fun initViews() {
        super.initViews()
        mBinding.viewAab.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }
        })
        mBinding.btnUpdatePsd.setOnClickListener {
            val psd = mBinding.etPsd.text.toString()
            val confirmPsd = mBinding.etConfirmPsd.text.toString()
            // The dialog and request happen only when validation passes. Each failed check has
            // already shown its own toast.
            if (updateValid(psd, confirmPsd)) {
                LoadingDialog.showLoading(this)
                // The last argument is Unix time in seconds, so 12,345 ms becomes "12".
                mViewModel.register(
                    BasicRequest.Register(email!!,
                        areId!!,
                        psd,
                        code!!,
                        (System.currentTimeMillis() / 1000).toString())
                )
            }
        }
        mBinding.ivCloseEyes.setOnClickListener {
            // A non-null transformationMethod means the text is masked. Clearing it reveals the
            // text and shows the open-eye icon, and the else branch masks it again.
            if  (mBinding.etPsd.transformationMethod != null) {
                mBinding.etPsd.transformationMethod = null
                mBinding.ivCloseEyes.setImageResource(R.drawable.icon_open_eyes)
            } else {
                mBinding.etPsd.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivCloseEyes.setImageResource(R.drawable.icon_close_eyes)
            }
            // Puts the cursor back at the end of the text after the display mode changes.
            mBinding.etPsd.setSelection(mBinding.etPsd.length())
        }
        mBinding.ivConfirmCloseEyes.setOnClickListener {
            if  (mBinding.etConfirmPsd.transformationMethod != null) {
                mBinding.etConfirmPsd.transformationMethod = null
                mBinding.ivConfirmCloseEyes.setImageResource(R.drawable.icon_open_eyes)
            } else {
                mBinding.etConfirmPsd.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivConfirmCloseEyes.setImageResource(R.drawable.icon_close_eyes)
            }
            mBinding.etConfirmPsd.setSelection(mBinding.etConfirmPsd.length())
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.registerLiveData.observe(this) {
            LoadingDialog.dismissLoading()
            // A null emission only closes the dialog, with no toast or navigation.
            if (it == null) return@observe
            ToastUtils.showShort(getString(R.string.login_register_success))
            Navigator.start(this, LoginActivity::class.java)
        }
    }

    /**
     * The checks run in order: both fields non-empty, then equal, then a length of 8 to 16
     * characters and checkPsdFormat. For example, a matching 17-character password stops at the
     * third check. The first failure shows one toast and returns false.
     */
    private fun updateValid(psd: String, confirmPsd: String): Boolean {
        if (TextUtils.isEmpty(psd)
            || TextUtils.isEmpty(confirmPsd)) {
            ToastUtils.showShort(getString(R.string.login_psd_error))
            return false
        }
        if (psd != confirmPsd) {
            ToastUtils.showShort(getString(R.string.login_confirm_psd_error))
            return false
        }
        if (psd.length < 8
            || psd.length > 16
            || !mViewModel.checkPsdFormat(psd)) {
            ToastUtils.showShort(getString(R.string.login_psd_format_error))
            return false
        }
        return true
    }
}
