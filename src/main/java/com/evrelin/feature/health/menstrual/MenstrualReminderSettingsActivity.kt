/*
 * A screen whose only behaviour is closing when the top bar callback fires; it stores no settings.
 */
package com.evrelin.feature.health.menstrual

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.feature.health.databinding.ActivityMenstrualRemindSettingBinding

class MenstrualReminderSettingsActivity :
    BaseActivity<BaseViewModel, ActivityMenstrualRemindSettingBinding>() {

    override fun initViews() {
        mBinding.mTopBar.setCallBack { finish() }

    }
}
