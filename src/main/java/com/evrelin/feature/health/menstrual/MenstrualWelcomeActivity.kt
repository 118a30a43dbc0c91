/*
 * Entry screen: tvNext opens MenstrualSetStartActivity and finishes this one, so going back from
 * the next screen does not return here. The top bar only closes it.
 */
package com.evrelin.feature.health.menstrual

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.commponent.Navigator
import com.evrelin.feature.health.databinding.ActivityMenstrualWelcomeBinding

class MenstrualWelcomeActivity : BaseActivity<BaseViewModel, ActivityMenstrualWelcomeBinding>() {
    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack { finish() }
        mBinding.tvNext.setOnClickListener {
            Navigator.start(context, MenstrualSetStartActivity::class.java)
            finish()
        }
    }
}
