/*
 * Has no screen of its own: it asks the view model to build the health management URL and opens
 * that URL in the web view when it arrives. It finishes once a value is posted, and shows the
 * shared loading dialog in the meantime.
 */
package com.evrelin.fit.view.healthmgr

import com.evrelin.common.base.BaseActivity
import com.evrelin.commonui.databinding.ActivityEmptyBinding
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.h5.H5Config

class HealthMgrSysActivity :
    BaseActivity<HealthMgrSysViewModel, ActivityEmptyBinding>() {

    override fun initViews() {
        super.initViews()
        getMViewModel().requestHealthManagementParams()
    }

    override fun addObserve() {
        super.addObserve()
        // The built page opens in the app's web view; this page has none of its own.
        getMViewModel().healthManagementParamsLiveData.observe(this) { url ->
            if (url.isNotEmpty()) {
                ServiceManager.getH5Service().open(this, H5Config.Builder().setUrl(url).build())
            }
            // This runs for every posted value, including the empty string the view model posts on
            // error, so the activity never stays open.
            finish()
        }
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
