/*
 * Shows an image given by file path together with the current user's avatar and nickname, and lets
 * the user share a snapshot of that screen. Callers start it through startFatigueShareActivity,
 * which stores the path and a position in the intent under keys that initData reads back. The
 * title bar's menu action renders the whole nested scroll view to a bitmap, saves it as a JPEG and
 * passes the saved path to the share helper.
 */
package com.evrelin.feature.health.fatigue

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.feature.health.databinding.ActivityFatigueShareBinding
import com.evrelin.feature.health.viewmodel.FatigueViewModel

/**
 * 分享界面
 */
class FatigueShareActivity : BaseActivity<FatigueViewModel, ActivityFatigueShareBinding>() {

    companion object {
        fun startFatigueShareActivity(context: Context,path:String,position:Int) {
            val intent = Intent(context, FatigueShareActivity::class.java)
            intent.putExtra("path",path)
            intent.putExtra("position",position)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        val path = intent.getStringExtra("path")
        val position = intent.getIntExtra("position", 0)
        // TextUtils.isEmpty is true for a missing (null) extra as well as an empty one, so in
        // either case the layout keeps its default content.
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
                super<MyTitleBar.OnTopBarCallBack>.onClickMenu()
                // Capturing the scroll view rather than the visible window includes content
                // scrolled off screen.
                val bitMap: Bitmap = ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView)
                // Naming the file by the current millisecond time gives captures taken at
                // different moments separate files instead of one overwritten file.
                val imagePath =
                    ImageUtils.saveBitMap(bitMap, System.currentTimeMillis().toString() + ".jpg")
                ShareUtils.shareImage(this@FatigueShareActivity, imagePath)
            }


        })
    }

}
