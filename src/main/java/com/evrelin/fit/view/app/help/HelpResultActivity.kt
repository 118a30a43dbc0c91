package com.evrelin.fit.view.app.help

import android.view.View
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ActivityHelpResultBinding

/**
 * Shown after the feedback form was sent: the issue code the server gave (extra "issueCode"; the
 * line is hidden when it is empty) and a button back to where the form was opened from.
 */
class HelpResultActivity : BaseActivity<BaseViewModel, ActivityHelpResultBinding>() {

    override fun initViews() {
        val code = intent.getStringExtra("issueCode")
        if (code.isNullOrEmpty()) {
            mBinding.tvIssueCode.visibility = View.GONE
        } else {
            mBinding.tvIssueCode.text = getString(R.string.help_result_issue_code, code)
        }
        mBinding.mTopBar.setCallBack { finish() }
        mBinding.tvDone.setOnClickListener { finish() }
    }
}
