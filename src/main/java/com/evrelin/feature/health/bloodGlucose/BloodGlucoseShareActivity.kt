/*
 * Shows a shared image, the current user's avatar and nickname, and two reference tables of
 * blood-sugar ranges, then lets the user send a snapshot of the whole scrolling page. Callers open
 * it through startBloodGlucoseShareActivity, which passes an image path and a position as intent
 * extras. initData reads those extras and fills the binding's views, and initViews wires the title
 * bar. Sharing renders mBinding.nestedScrollView to a bitmap, saves it under a name built from the
 * current time, and hands the result to ShareUtils.shareImage, so the snapshot holds whatever
 * initData put on screen.
 */
package com.evrelin.feature.health.bloodGlucose

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityBloodGlucoseShareBinding

/**
 * 血糖分享界面
 */
class BloodGlucoseShareActivity: BaseActivity<BaseViewModel, ActivityBloodGlucoseShareBinding>()  {


    override fun initData() {
        super.initData()
        val path = intent.getStringExtra("path")
        val position = intent.getIntExtra("position",0)
        // The extras are read by the same keys startBloodGlucoseShareActivity writes, and position
        // falls back to 0 when absent. The image is loaded only when path is neither null nor
        // empty; otherwise the share layout keeps its layout-defined content.
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.load(
                mBinding.shareLayout,
                path
            )
        }
        // The user's avatar is cropped to a circle and the nickname is shown beside it, so a
        // stored user must be available when this screen opens.
        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(
            mBinding.icon,
            user.avatar
        )
        mBinding.userName.text = user.nickname
        // Each String.format("%s%s ", a, "/") yields a, then "/", then a space, and the last label
        // is appended bare. With labels A, B, C and D the text reads "A/ B/ C/ D".
        mBinding.llBsReference.llFastingBloodSugar.tvBsInstructionsType.text = String.format(
            "%s%s ",
            getString(R.string.blood_sugar_fasting),
            "/"
        ) +
                String.format(
                    "%s%s ",
                    getString(R.string.tip_21_0427_25),
                    "/"
                ) +
                String.format(
                    "%s%s ",
                    getString(R.string.tip_21_0427_27),
                    "/"
                ) + getString(
            R.string.blood_sugar_random
        )
        // The rows are read in pairs: tv1, tv3 and tv5 hold the bounds below 4.4, from 4.4 to 7
        // and above 7, and tv2, tv4 and tv6 hold the matching labels.
        mBinding.llBsReference.llFastingBloodSugar.tv1.text = String.format(
            "%s%s ",
            getString(R.string.tip_21_0427_19),
            "< 4.4"
        )
        mBinding.llBsReference.llFastingBloodSugar.tv3.text = String.format(
            "%s%s%s",
            "4.4≤",
            getString(R.string.tip_22_0112_11),
            "≤7"
        )
        mBinding.llBsReference.llFastingBloodSugar.tv5.text = String.format(
            "%s%s ",
            getString(R.string.tip_21_0427_19),
            ">7"
        )
        mBinding.llBsReference.llFastingBloodSugar.tv2.text = getString(R.string.tiwen_piandi)
        mBinding.llBsReference.llFastingBloodSugar.tv4.text = getString(R.string.tiwen_zhengchang)
        mBinding.llBsReference.llFastingBloodSugar.tv6.text = getString(R.string.mianyili_piangao)

        // The second table joins six labels the same way, giving "A/ B/ C/ D/ E/ F", and its
        // ranges use an upper bound of 10 instead of 7.
        mBinding.llBsReference.llOtherBloodSugar.tvBsInstructionsType.text = String.format(
            "%s%s ",
            getString(R.string.tip_21_0427_24),
            "/"
        ) +
                String.format(
                    "%s%s ",
                    getString(R.string.tip_21_0427_26),
                    "/"
                ) +
                String.format(
                    "%s%s ",
                    getString(R.string.tip_21_0427_27),
                    "/"
                ) +
                String.format(
                    "%s%s ",
                    getString(R.string.tip_21_0427_28),
                    "/"
                ) + String.format(
            "%s%s ",
            getString(R.string.blood_sugar_bedtime),
            "/"
        ) + getString(
            R.string.blood_sugar_at_night
        )
        mBinding.llBsReference.llOtherBloodSugar.tv1.text = String.format(
            "%s%s ",
            getString(R.string.tip_21_0427_19),
            "<4.4"
        )
        mBinding.llBsReference.llOtherBloodSugar.tv3.text = String.format(
            "%s%s%s",
            "4.4≤",
            getString(R.string.tip_21_0427_19),
            "≤10"
        )
        mBinding.llBsReference.llOtherBloodSugar.tv5.text = String.format(
            "%s%s ",
            getString(R.string.tip_21_0427_19),
            ">10"
        )
        mBinding.llBsReference.llOtherBloodSugar.tv2.text = getString(R.string.tiwen_piandi)
        mBinding.llBsReference.llOtherBloodSugar.tv4.text = getString(R.string.tiwen_zhengchang)
        mBinding.llBsReference.llOtherBloodSugar.tv6.text = getString(R.string.mianyili_piangao)
        // Newlines in the string resource are turned into <br> first, because HTML rendering would
        // otherwise collapse them into spaces. A red, enlarged asterisk is prefixed to the hint.
        mBinding.llBsReference.tvHint.text =
            Html.fromHtml(
                "<big> <font color=\"#FF4848\">*</font> </big>" + getString(
                    R.string.blood_sugar_illustrate_hint
                ).replace("\n", "<br>")
            )

    }

    /**
     * The back action closes the screen, and the menu action is the share action.
     */
    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack{
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // Capture, save and share run one after another on the click. The file name is the
                // epoch milliseconds plus ".jpg", so repeated shares get distinct names unless two
                // fall in the same millisecond.
                ShareUtils.shareImage(this@BloodGlucoseShareActivity,
                    ImageUtils.saveBitMap(
                        ImageUtils.getScrollViewBitmap(
                            mBinding.nestedScrollView
                        ),
                        System.currentTimeMillis().toString() + ".jpg"
                    ))
            }
        })
    }


    companion object {
        /**
         * Packs path and position under the "path" and "position" keys that initData reads back.
         */
        fun startBloodGlucoseShareActivity(context: Context, path: String, position: Int) {
            val intent = Intent(context, BloodGlucoseShareActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }


}
