/*
 * Shows the image from the "path" extra with the current user's avatar and nickname inside a
 * shadowed container. The menu button renders the nested scroll view to a JPEG and passes that
 * file to ShareUtils. The companion starter puts both the "path" and "position" extras.
 */
package com.evrelin.feature.health.bloodPressure

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ShadowUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityBloodPressureShareBinding

class BloodPressureShareActivity : BaseActivity<BaseViewModel,ActivityBloodPressureShareBinding>() {

    override fun initData() {
        super.initData()
        val path = intent.getStringExtra("path")
        intent.getIntExtra("position",0)
        // A null or empty path skips loading, so the non-null assertion only runs on a real path.
        if (!TextUtils.isEmpty(path)){
            ImageUtil.load(mBinding.shareLayout, path!!)
        }

        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.icon,user.avatar)
        mBinding.userName.text = user.nickname

        // Both sizes are converted from dp, so the shadow keeps the same look on every screen
        // density.
        ShadowUtils.apply(
            mBinding.container, ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(this,R.color.color_1A333333))  //阴影颜色
                .setShadowRadius(UIHelper.dp2px(12f).toFloat()) //阴影半径
                .setShadowSize(UIHelper.dp2px(8F)) )//阴影尺寸

    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }
            override fun onClickMenu() {
                super.onClickMenu()
                // The file name comes from the current milliseconds, so repeated shares write
                // separate files.
                val file = ImageUtils.saveBitMap(ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView), "${System.currentTimeMillis()}.jpg")
                ShareUtils.shareImage(this@BloodPressureShareActivity,file)
            }
        })
    }

    companion object {
        /**
         * Starts the activity from any Context with the image path and the page index as extras.
         */
        fun startBloodPressureShareActivity(context: Context, path: String,position:Int){
            val intent = Intent(context, BloodPressureShareActivity::class.java)
            intent.putExtra("path",path)
            intent.putExtra("position",position)
            context.startActivity(intent)
        }
    }

}
