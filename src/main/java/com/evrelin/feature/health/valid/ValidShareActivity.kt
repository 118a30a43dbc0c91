/*
 * Shows a share preview made of the image file passed in the "path" extra, the current user's
 * avatar cropped to a circle and their nickname. The title bar's back button closes the screen.
 * Its menu button captures the whole scroll view as a new bitmap, saves it under a timestamped
 * name and shares that file.
 */
package com.evrelin.feature.health.valid

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.feature.health.databinding.ActivityValidShareBinding

class ValidShareActivity : BaseActivity<BaseViewModel, ActivityValidShareBinding>() {
    override fun initData() {
        super.initData()

        val path = intent.getStringExtra("path")
        // A missing or empty path leaves shareLayout without the image and does not stop the
        // screen.
        if (!TextUtils.isEmpty(path)) ImageUtil.load(mBinding.shareLayout, path)

        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.icon, user.avatar)
        mBinding.userName.text = user.nickname

    }

    override fun initViews() {
        super.initViews()

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The shared image is a fresh capture of nestedScrollView, not the file received
                // in the extra.
                ShareUtils.shareImage(
                    this@ValidShareActivity, ImageUtils.saveBitMap(
                        ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView),
                        "${System.currentTimeMillis()}.jpg"
                    )
                )
            }
        })

    }

    companion object {
        /**
         * The extra names must match those read in initData.
         */
        fun startValidShareActivity(context: Context, path: String, tabPath: String) {
            val intent = Intent(context, ValidShareActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("tabPath", tabPath)
            context.startActivity(intent)
        }
    }
}
