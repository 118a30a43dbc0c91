package com.evrelin.module.gpt.activity

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.databinding.ActivityHealthChatBinding
import com.evrelin.module.gpt.fragment.QuestionFragment

/**
 * The health template: the chat with health questions offered and the health prompt before each question.
 */
class HealthChatActivity : BaseActivity<BaseViewModel, ActivityHealthChatBinding>() {

    override fun initViews() {
        super.initViews()
        setStatusBarColor(false)
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, QuestionFragment.newInstance(true))
                .commitNow()
        }
    }
}
