/*
 * Renders a shareable sleep report from the SleepShareChartModel passed as the "info" extra. It
 * shows avatar, nickname, date, score, stars and a description. When total sleep duration is above
 * zero, it also shows a detail block with deep, light and awake percentages, high/low/normal
 * labels and a day bar chart. initData tints both rating bars and fills every view in one pass.
 * The title bar menu snapshots the whole scroll view to an image and shares it.
 */
package com.evrelin.feature.health.sleep

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.feature.health.R
import com.evrelin.feature.health.bean.SleepShareChartModel
import com.evrelin.feature.health.databinding.ActivitySleepShareBinding

class SleepShareActivity : BaseActivity<BaseViewModel, ActivitySleepShareBinding>() {

    override fun initData() {
        super.initData()
        // The cast requires a LayerDrawable with at least three layers. Tinting layers 1 and 2
        // with SRC_ATOP keeps each star shape's alpha but replaces its color.
        val drawable: LayerDrawable =
            getMBinding().ratingBar.progressDrawable as LayerDrawable
        drawable.getDrawable(1).setColorFilter(
            ContextCompat.getColor(this, R.color.color_ffcc00),
            PorterDuff.Mode.SRC_ATOP
        )  // 第二层 进度
        drawable.getDrawable(2).setColorFilter(
            ContextCompat.getColor(this, R.color.color_ffcc00),
            PorterDuff.Mode.SRC_ATOP
        ) // 最后一层，即是第一层背景也是颜色一致不透明度不一致


        // Applies the same tint to the rating bar in the detail block, so both star rows match.
        val drawable2: LayerDrawable =
            getMBinding().sleepDetailList.ratingBar.progressDrawable as LayerDrawable
        drawable2.getDrawable(1).setColorFilter(
            ContextCompat.getColor(this, R.color.color_ffcc00),
            PorterDuff.Mode.SRC_ATOP
        )  // 第二层 进度
        drawable2.getDrawable(2).setColorFilter(
            ContextCompat.getColor(this, R.color.color_ffcc00),
            PorterDuff.Mode.SRC_ATOP
        ) // 最后一层，即是第一层背景也是颜色一致不透明度不一致

        // A non-null cast, so the activity throws if the caller put no SleepShareChartModel under
        // "info".
        val sleepInfo = intent.getSerializableExtra("info") as SleepShareChartModel

        ImageUtil.loadImageWithCircleCrop(getMBinding().icon, sleepInfo.avatar)

        // 4.名字显示

        getMBinding().userName.setText(sleepInfo.nickName)

        // 5.日期显示

        getMBinding().time.setText(
            DateUtils.formatDateTime(
                context,
                sleepInfo.timeStamp * 1000,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR // 显示日期和年份
            )
        )

        // 6.分数 // 7.星星

        getMBinding().point.setText(sleepInfo.score.toString())
        // Maps a 0–100 score onto five stars: 80 gives 80 / 100 * 5 = 4.0. The leading 1f keeps
        // the division from being integer division, which would turn 80/100 into 0.
        getMBinding().ratingBar.setRating(1f * sleepInfo.score / 100f * 5f)

        // 8.描述
        getMBinding().pointDesc.setText(sleepInfo.percentDesc)

        // 图表显示
        getMBinding().mSleepBarDayChart.setDrawIndicator(false)
        getMBinding().sleepDetailList.sleepDetailContainer.setBackgroundColor(Color.WHITE)
        // A duration of zero or less skips all detail filling and instead hides sleepListLayout
        // and sleepColorLayout.
        if (sleepInfo.totalSleepDuration > 0) {
            //睡眠数据详情
            //基础数据

            // 1.星星

            getMBinding().sleepDetailList.ratingBar.setRating(1f * sleepInfo.score / 100f * 5f)

            // 2.分数

            getMBinding().sleepDetailList.scoreTv.setText(sleepInfo.score.toString())

            // 3.描述

            getMBinding().sleepDetailList.scoreDescTv.setText(sleepInfo.percentDesc)
            // 4.简要说明
            getMBinding().sleepDetailList.sleepInstructions.setText(sleepInfo.shortWrite)
            // 5.详细说明
            getMBinding().sleepDetailList.sleepLongDesc.setText(sleepInfo.longWrite)
            // 6.深浅醒
            getMBinding().sleepDetailList.mSleepCircleView.setSleepPercentageData(
                sleepInfo.deepPercent,
                sleepInfo.shallowPercent,
                sleepInfo.awakePercent
            )
            getMBinding().sleepDetailList.deepSleep.setText(sleepInfo.deepSleepDesc)
            getMBinding().sleepDetailList.lightSleep.setText(sleepInfo.shallowSleepDesc)
            getMBinding().sleepDetailList.awakeSleep.setText(sleepInfo.awakeSleepDesc)

            // Splits the duration by integer division and remainder by 60. For example, 475 prints
            // 7, then shuimian_xiaoshi, then 55, then shuimian_fenzhong, all after night_sleep and
            // a space.
            getMBinding().sleepDetailList.totalSleepRatio.setText(
                (getString(R.string.night_sleep) + " " + sleepInfo.totalSleepDuration / 60
                        + getString(R.string.shuimian_xiaoshi) + sleepInfo.totalSleepDuration % 60
                        + getString(R.string.shuimian_fenzhong))
            )

            getMBinding().sleepDetailList.deepSleepRatio.setText(
                getString(R.string.shuimian_shenshuibili) + sleepInfo.deepPercent + "%"
            )
            getMBinding().sleepDetailList.lightSleepRatio.setText(
                getString(R.string.shuimian_qianshuibili) + sleepInfo.shallowPercent + "%"
            )
            getMBinding().sleepDetailList.awakeSleepRatio.setText(
                getString(R.string.shuimian_qingxingbili) + sleepInfo.awakePercent + "%"
            )

            // 7.与标准睡眠的差距
            //以10H为标准值
            val totalSleepRatioStatus: Int =
                if (sleepInfo.totalSleepDuration > 10 * 60) 1 else if (sleepInfo.totalSleepDuration < 6 * 60) 2 else 0
            // Total duration above 600 gives code 1 and below 360 gives code 2; 620 therefore
            // shows to_high.
            val totalSleepRatioText: TextView = getMBinding().sleepDetailList.totalSleepRatioStatus
            setStatusText(totalSleepRatioStatus, totalSleepRatioText)
            //以60%为标准值
            val deepSleepRatioStatus: Int =
                if (sleepInfo.deepPercent > 60) 1 else if (sleepInfo.deepPercent < 20) 2 else 0
            // Deep percent above 60 gives 1 and below 20 gives 2, so 15 shows to_low and 40 shows
            // normal.
            val deepSleepRatioText: TextView = getMBinding().sleepDetailList.deepSleepRatioStatus
            setStatusText(deepSleepRatioStatus, deepSleepRatioText)
            //以55%为标准值
            val lightSleepRatioStatus: Int = if (sleepInfo.shallowPercent > 55) 1 else 0
            // Light and awake percentages can only be high or normal: above 55 (or 10 for awake)
            // is 1, and anything lower, however small, is 0.
            val lightSleepRatioText: TextView = getMBinding().sleepDetailList.lightSleepRatioStatus
            setStatusText(lightSleepRatioStatus, lightSleepRatioText)
            //以10%为标准值
            val awakeSleepRatioStatus: Int = if (sleepInfo.awakePercent > 10) 1 else 0
            val awakeSleepRatioText: TextView = getMBinding().sleepDetailList.awakeSleepRatioStatus
            setStatusText(awakeSleepRatioStatus, awakeSleepRatioText)

            // 图表显示
            getMBinding().mSleepBarDayChart.setData(sleepInfo.sleepData)

            // 隐藏折叠布局
            getMBinding().sleepDetailList.foldLayout.visibility = View.GONE
        } else {
            getMBinding().sleepListLayout.visibility = View.GONE
            getMBinding().sleepColorLayout.visibility = View.GONE
        }
    }

    override fun initViews() {
        super.initViews()

        getMBinding().mTopBar.setCallBack(
            object : MyTitleBar.OnTopBarCallBack {
                override fun onClickBack() {
                    finish()
                }

                override fun onClickMenu() {
                    super.onClickMenu()
                    // Draws the full nestedScrollView content to a bitmap and saves it under the
                    // current millisecond time plus ".jpg". It then passes the saved result to
                    // ShareUtils.shareImage with this activity.
                    ShareUtils.shareImage(
                        this@SleepShareActivity, ImageUtils.saveBitMap(
                            ImageUtils.getScrollViewBitmap(getMBinding().nestedScrollView),
                            "${System.currentTimeMillis()}.jpg"
                        )
                    )
                }
            }
        )
    }

    /**
     * 文本参数设置
     *
     * @param status
     * @param textView
     */
    private fun setStatusText(status: Int, textView: TextView) {
        // Code 1 shows to_high in color_EC6657 and code 2 shows to_low in color_4EACFF. Any other
        // value, including 0, falls to bp_level_normal in color_75D26D.
        when (status) {
            1 // 偏高
            -> {
                textView.text = getString(R.string.to_high)
                textView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_EC6657
                    )
                )
            }

            2 // 偏低
            -> {
                textView.text = getString(R.string.to_low)
                textView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_4EACFF
                    )
                )
            }

            else // 正常
            -> {
                textView.text = getString(R.string.bp_level_normal)
                textView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_75D26D
                    )
                )
            }
        }
    }

}
