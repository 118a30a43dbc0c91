/*
 * Displays an image passed in by file path together with the current user's avatar and nickname
 * and a fixed table of breathing-rate ranges, then lets the user share the whole screen as a JPEG.
 * The companion starter packs the path and position into intent extras, and initData reads them
 * back to fill the views. initViews connects the title bar so that its menu button renders the
 * scroll view to a bitmap, saves it under a timestamp name and hands the file to ShareUtils.
 */
package com.evrelin.feature.health.breathe

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils

import com.blankj.utilcode.util.StringUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityBreatheShareBinding

class BreatheShareActivity : BaseActivity<BaseViewModel, ActivityBreatheShareBinding>() {

    companion object {
        /**
         * The extra keys "path" and "position" must match the ones that initData reads back.
         */
        fun startBreatheShareActivity(
            context: Context,
            path: String,
            position: Int
        ) {
            val intent = Intent(context, BreatheShareActivity::class.java).apply {
                putExtra("path", path)
                putExtra("position", position)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        val path = intent.getStringExtra("path")
        val position = intent.getIntExtra("position", 0)
        // A null or empty path leaves ivContent unloaded, while the profile and reference rows are
        // still filled in.
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.load(mBinding.ivContent, path)
        }
        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.ivIcon, user.avatar)
        mBinding.tvName.text = user.nickname
        // The three rows read ≥ 20 for too high, 12-20 for normal and ≤ 12 for too low; each
        // number is followed by the per-minute unit string, for example "12-20" plus the unit.
        mBinding.breatheReferenceLayout.tv11.text =
            "≥ 20${StringUtils.getString(R.string.qinyou_cifenzhong)}"
        mBinding.breatheReferenceLayout.tv12.text =
            StringUtils.getString(R.string.breath_rate_too_high)
        mBinding.breatheReferenceLayout.tv7.text =
            "12-20${StringUtils.getString(R.string.qinyou_cifenzhong)}"
        mBinding.breatheReferenceLayout.tv8.text =
            StringUtils.getString(R.string.breath_rate_normal)
        mBinding.breatheReferenceLayout.tv9.text =
            "≤ 12${StringUtils.getString(R.string.qinyou_cifenzhong)}"
        mBinding.breatheReferenceLayout.tv10.text =
            StringUtils.getString(R.string.breath_rate_too_low)
        // Html.fromHtml drops plain newlines, so they become <br>, and a larger red asterisk is
        // placed before the hint text.
        mBinding.breatheReferenceLayout.tvHint.text = Html.fromHtml(
            "<big> <font color=\"#FF4848\">*</font> </big>"
                    + getString(R.string.breath_rate_illustrate_hint).replace(
                        "\n",
                        "<br>"
                    )
        )
    }

    override fun initViews() {
        super.initViews()
        mBinding.viewTitle.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The scroll view's content is turned into a bitmap and saved as current
                // milliseconds plus ".jpg", for example "1700000000000.jpg", so successive shares
                // get different file names.
                ShareUtils.shareImage(
                    this@BreatheShareActivity, ImageUtils.saveBitMap(
                        ImageUtils.getScrollViewBitmap(mBinding.scrollView),
                        System.currentTimeMillis().toString() + ".jpg"
                    )
                )
            }
        })
    }
}
