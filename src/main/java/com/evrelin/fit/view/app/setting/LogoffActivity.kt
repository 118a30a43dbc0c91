/*
 * Runs the account-removal screen. The remove button opens CodeActivity for a result, and an OK
 * result hands its "code" extra to LogoutViewModel.confirmLogout. When logoutLiveData emits, the
 * screen shows a tip, clears the HTTP cache, logs out through UserBiz and closes itself.
 */
package com.evrelin.fit.view.app.setting

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ToastUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.storage.HttpCacheManager
import com.evrelin.commponent.module.temp.UserBiz
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ActivityLoggoffBinding

class LogoffActivity : BaseActivity<LogoutViewModel, ActivityLoggoffBinding>() {
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // An OK result must carry a data intent with a "code" string extra.
            val code = it.data!!.getStringExtra("code")
            mViewModel.confirmLogout(code!!)
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.logoutLiveData.observe(this) {
            ToastUtils.showShort(R.string.tip_21_0901_02)
            HttpCacheManager.removeAll()
            UserBiz.logout()
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.viewAab.setCallBack({ finish() })
        mBinding.btnRemove.setOnClickListener { launcher.launch(Intent(this, CodeActivity::class.java)) }
    }
}
