/*
 * Shows one switch that mirrors the cached boolean "weartfit_adSet". The title bar's callback
 * closes the screen, and only toggles the user presses are written back to CacheManager.
 */
package com.evrelin.fit.view.user.user

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.CacheManager
import com.evrelin.fit.databinding.ActivityAdSetBinding

class AdSetActivity : BaseActivity<BaseViewModel, ActivityAdSetBinding>() {
    override fun initViews() {
        mBinding.myTitleBar.setCallBack {
            finish()
        }
        // Defaults to false when no value has been saved yet.
        val isSet = CacheManager.getBoolean("weartfit_adSet",false)

        mBinding.switchAd.isChecked = isSet
        mBinding.switchAd.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only persist changes made by the user, not programmatic ones
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            CacheManager.saveBoolean("weartfit_adSet",isChecked)
        }

    }

}
