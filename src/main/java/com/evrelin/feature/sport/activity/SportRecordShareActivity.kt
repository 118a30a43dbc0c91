/*
 * Builds a shareable card for one sport record from intent extras and from the stored user's
 * avatar and nickname. The title bar's menu action captures the card as a bitmap, saves it as a
 * PNG in the app image cache and passes that path to ShareUtils. startSportRecordShareActivity
 * writes the extras that the lazy properties read.
 */
package com.evrelin.feature.sport.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ActivitySportRecordShareBinding

class SportRecordShareActivity : BaseActivity<BaseViewModel, ActivitySportRecordShareBinding>() {

    /**
     * Read from the intent on first access. It falls back to 0 when the extra is missing.
     */
    private val sportType: Int by lazy {
        intent.getIntExtra("sportType", 0)
    }
    private val timeStamp: Long by lazy {
        intent.getLongExtra("timeStamp", 0)
    }
    private val content: String? by lazy {
        intent.getStringExtra("content")
    }
    private val contentUnit: String? by lazy {
        intent.getStringExtra("contentUnit")
    }
    private val desc: String? by lazy {
        intent.getStringExtra("desc")
    }


    override fun initViews() {
        super.initViews()
        // With no stored user, the avatar and name keep whatever the layout shows.
        UserDao.getUser()?.let {
            ImageUtil.loadImageWithCircleCrop(mBinding.icon, it.avatar)
            mBinding.name.text = it.nickname
        }
        // The 6dp corner radius is converted to pixels before Glide rounds the background.
        Glide.with(context).load(R.drawable.ic_sport_record_share_bg)
            .apply(RequestOptions().transform(RoundedCorners(SizeUtils.dp2px(6f))))
            .into(mBinding.bg)


        mBinding.sportType.text = getString(SportTypeHelp.getSportIdName(sportType))
        // The timestamp is in seconds, so it is multiplied by 1000 for milliseconds. For example,
        // 1000 becomes 1000000 before formatting.
        mBinding.sportTime.text = DateUtil.toString(timeStamp * 1000, "MM/dd")
        mBinding.sportData.text = content
        mBinding.sportRecordName.text = desc
        // The unit view is hidden when contentUnit is null or empty.
        mBinding.sportDataUnit.visibility = if (TextUtils.isEmpty(contentUnit)) View.GONE else View.VISIBLE
        mBinding.sportDataUnit.text = contentUnit





        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // Captures shareLayout as currently drawn, so all the filled-in views appear in
                // the image.
                val bitmap = ImageUtils.view2Bitmap(mBinding.shareLayout)
                //保存文件
                val path = AppPath.getAppImageCache() + System.currentTimeMillis() + "_temp_share.png"
                ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG)

                // The file is written above before its path is handed over for sharing.
                ShareUtils.shareImage(this@SportRecordShareActivity, path)
            }
        })
    }


    companion object {
        //启动Activity
        fun startSportRecordShareActivity(context: Context, sportType: Int, timeStamp: Long, content: String, desc: String, contentUnit: String) {
            context.startActivity(
                Intent(context, SportRecordShareActivity::class.java)
                    .putExtra("sportType", sportType)
                    .putExtra("timeStamp", timeStamp)
                    .putExtra("content", content)
                    .putExtra("contentUnit", contentUnit)
                    .putExtra("desc", desc)
            )
        }
    }
}
