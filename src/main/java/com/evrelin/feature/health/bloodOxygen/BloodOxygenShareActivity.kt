/*
 * Shows a saved blood-oxygen chart image together with the signed-in user's avatar and nickname,
 * and shares a capture of the scroll view from the title bar menu. The companion function starts
 * it with the image path and a position.
 */
package com.evrelin.feature.health.bloodOxygen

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
import com.evrelin.feature.health.databinding.ActivityBloodOxygenShareBinding

class BloodOxygenShareActivity : BaseActivity<BaseViewModel, ActivityBloodOxygenShareBinding>() {

    companion object {

        /**
         * initData reads both extras back.
         */
        fun startShareBloodOxygenShareActivity(context: Context, path: String, position: Int) {
            val starter = Intent(context, BloodOxygenShareActivity::class.java)
                .putExtra("path", path)
                .putExtra("position", position)
            context.startActivity(starter)
        }
    }

    override fun initData() {
        super.initData()
        val path = intent.getStringExtra("path")
        intent.getIntExtra("position", 0)
        // With no path, the layout keeps its default content.
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.load(mBinding.shareLayout, path)
        }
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
                // Captures the scroll view, saves it under a name built from the current time and
                // passes the file path to the share helper.
                val bitmap = ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView)
                val imagePath = ImageUtils.saveBitMap(bitmap, System.currentTimeMillis().toString() + ".jpg")
                ShareUtils.shareImage(this@BloodOxygenShareActivity, imagePath)
            }
        })
    }
}
