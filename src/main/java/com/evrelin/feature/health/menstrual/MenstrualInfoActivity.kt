/*
 * A read-only screen whose top bar back action closes the activity; it holds no other logic.
 */
package com.evrelin.feature.health.menstrual

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.feature.health.databinding.ActivityMenstrualInfoBinding

class MenstrualInfoActivity : BaseActivity<BaseViewModel, ActivityMenstrualInfoBinding>() {

    override fun initViews() {
        mBinding.mTopBar.setCallBack{
            finish()
        }
    }
}
