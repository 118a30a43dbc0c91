/*
 * Shows the account settings screen and handles signing out, with the stored user read once to
 * pick the route. A platform value of 5 signs out of Google first and then runs exitApp. Otherwise
 * a loginType of 1 asks for confirmation and clears the HTTP cache before exitApp, and any other
 * user goes straight to exitApp. exitApp calls UserBiz.logout and finishes the activity stack.
 */
package com.evrelin.fit.view.app.setting

import android.view.View

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.HttpCacheManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.UserModel
import com.evrelin.commonui.dialog.CommonCenterTipDialog
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.temp.UserBiz
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ActivityAccountBinding

class AccountActivity : BaseActivity<BaseViewModel, ActivityAccountBinding>() {

    /**
     * Read lazily on first use; the !! means this screen throws if no user is stored.
     */
    private val userEntity: UserModel by lazy {
        UserDao.getUser()!!
    }

    override fun initViews() {
        super.initViews()
        // Users with loginType 1 don't get the entry that opens LogoffActivity; the same value
        // sends them through the confirmation dialog on exit.
        mBinding.clLogout.visibility = if (userEntity.loginType == 1) View.GONE else View.VISIBLE
        mBinding.viewAab.setCallBack {
            finish()
        }
        mBinding.clLogout.setOnClickListener {
            Navigator.start(this, LogoffActivity::class.java)
        }
        mBinding.btnExitLogin.setOnClickListener {
            // The platform check comes first, so a Google user skips the loginType branch
            // entirely.
            if(userEntity.platform == 5){//google登录
                exitGoogleLogin()
            }else{
                if (userEntity.loginType == 1) {
                    clearDialog()
                } else {
                    exitApp()
                }
            }

        }
    }

    private fun exitGoogleLogin(){
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        val googleSignInClient = GoogleSignIn.getClient(this, gso)
        googleSignInClient.signOut()
            .addOnCompleteListener(this) {
                exitApp()
            }
    }


    fun exitApp() {
        UserBiz.logout()
        // This finishes this activity and the ones below it in the task, so the user is not left
        // on a screen that needs a login.
        finishAffinity()
    }

    private fun clearDialog() {
        val dialog = CommonCenterTipDialog(
            this,
            this.getString(R.string.tip_21_0831_11),
            this.getString(R.string.tip_21_0831_12),
            arrayOf(this.getString(R.string.tip40), this.getString(R.string.tip_21_0520_08))
        )

        dialog.setCallBack(object : CommonCenterTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onRed() {
                dialog.dismiss()
            }

            override fun onGreen() {
                // The HTTP cache is cleared only on this confirmed path, before the logout runs.
                HttpCacheManager.removeAll()
                exitApp()
            }
        })
        dialog.show()
    }
}
