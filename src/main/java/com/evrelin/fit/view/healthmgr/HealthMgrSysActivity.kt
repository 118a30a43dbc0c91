package com.evrelin.fit.view.healthmgr

import com.evrelin.common.base.BaseActivity
import com.evrelin.commonui.databinding.ActivityEmptyBinding
import com.evrelin.commonui.dialog.LoadingDialog

class HealthMgrSysActivity :
    BaseActivity<HealthMgrSysViewModel, ActivityEmptyBinding>() {

    override fun initViews() {
        super.initViews()
        // The result arrives on healthManagementParamsLiveData: the full URL on success, or an
        // empty string on error.
        getMViewModel().requestHealthManagementParams()
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }
}
