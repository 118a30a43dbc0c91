/*
 * Serves as the entry screen, holding back app start-up until privacy consent exists and then
 * routing to login, profile setup or the main screen. The stored AppConfig is read once when the
 * activity is created. If consent is missing, a non-cancelable dialog is shown; agreeing saves the
 * flag and continues, while refusing closes the task. performLaunchApp runs the AppLauncher
 * start-up calls and then chooses a destination from the stored user, finishing the splash on
 * every path.
 */
package com.evrelin.fit.view.app

import android.os.Bundle

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.AppConfigManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.AppConfig
import com.evrelin.commonui.dialog.CommonTipDialog
import com.evrelin.commponent.Navigator
import com.evrelin.feature.user.info.SetSexActivity
import com.evrelin.fit.AppLauncher
import com.evrelin.fit.databinding.ActivitySplashBinding
import com.evrelin.fit.view.MainActivity
import com.evrelin.fit.view.dialog.PrivacyAgreementTipDialog

/**
 *  启动页
 */
class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    companion object{
    }

    /**
     * This same object is changed and saved when the user agrees, so the flag is written back
     * through AppConfigManager.edit.
     */
    private val appConfig: AppConfig = AppConfigManager.getConfig()



    override fun initViews() {
        LogUtils.i(TAG, "initViews");
        // If this activity is not the root of its task, it closes immediately without running the
        // consent or routing logic.
        if (!isTaskRoot()) {
            finish();
            return
        }
        LogUtils.i(TAG, "doNeedShowDialog");
        if (!appConfig.isAgreePrivacy) { //是否同意隐私政策
            showPrivacyDialog()
            return
        }
        performLaunchApp()

    }

    private  fun showPrivacyDialog() {
        val privacyDialog = PrivacyAgreementTipDialog(this)
        // The dialog cannot be cancelled, so it can only be closed through the onSuccess or onFail
        // callbacks.
        privacyDialog.setCancelable(false);
        privacyDialog.setCallBack(object : CommonTipDialog.OnCommonTipDialogCallBack {
            override fun onSuccess() {
                appConfig.isAgreePrivacy = true;
                AppConfigManager.edit(appConfig);
                performLaunchApp();

            }

            override fun onFail() {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                finishAffinity();

            }
        })
        privacyDialog.show()
    }

    private fun performLaunchApp() {
        LogUtils.i(TAG, "performLaunchApp");
        // These start-up calls run only once consent exists, whether it was just given or already
        // stored.
        AppLauncher.onAgreeStart();
        AppLauncher.configInit()
        AppLauncher.userInit()

        val user = UserDao.getUser()
        LogUtils.i(TAG, "performLaunchApp user loaded: ${user != null}")
        if (user == null) {
            LogUtils.i(TAG, "performLaunchApp user is null start login")
            Navigator.start(this, "/page/login")
            finish()
            return
        }
        // Any getInfo value other than 3 sends the user to SetSexActivity, passing the token, the
        // area id and isInit set to true.
        if (user.getInfo() != 3 ) {
            LogUtils.i(TAG, "performLaunchApp user not set star set")
            val bundle = Bundle()
            bundle.putString("token", user.getToken())
            bundle.putInt("areaId", user.getAreaId())
            bundle.putBoolean("isInit", true)
            Navigator.start(context, SetSexActivity::class.java,bundle)
            finish()
            return
        }
        LogUtils.i(TAG, "performLaunchApp start launcher")
        Navigator.start(this, MainActivity::class.java)
        finish()
    }
}
