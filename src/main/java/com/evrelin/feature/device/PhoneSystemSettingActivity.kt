/*
 * Guides the user to the system keep-alive settings. The settings button opens that page directly,
 * while the complete button first shows PhoneSystemTipDialog, whose own buttons either open the
 * page or record the tip as done and close the screen.
 */
package com.evrelin.feature.device

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.NotifyViewManager
import com.evrelin.commponent.module.h5.KeepAliveUtils
import com.evrelin.feature.device.databinding.ActivityPhoneSystemSettingsBinding
import com.evrelin.feature.device.dialog.PhoneSystemTipDialog

class PhoneSystemSettingActivity :
    BaseActivity<BaseViewModel, ActivityPhoneSystemSettingsBinding>() {
    override fun initViews() {
        mBinding.titleBar.setCallBack { finish() }
        mBinding.btComplete.setOnClickListener { showPhoneSystemTipDialog() }
        mBinding.btSetting.setOnClickListener { startKeepPage() }
    }

    private fun showPhoneSystemTipDialog() {
        val dialog = PhoneSystemTipDialog(context) {v->
            when (v.id) {
                R.id.bt_setting -> {
                    startKeepPage()
                }

                R.id.bt_complete_setting -> {
                    // Stores false for the keep-alive tip before the screen closes with its exit
                    // transition.
                    NotifyViewManager.setKeepAliveTip(false)
                    finishAfterTransition()
                }
            }
        }
        dialog.show()
    }

    /**
     * 底层保活设置页面
     */
    private fun startKeepPage() {
        KeepAliveUtils.jumpPage(context)
    }
}
