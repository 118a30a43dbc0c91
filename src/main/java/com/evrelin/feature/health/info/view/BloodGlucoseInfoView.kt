/*
 * Builds a fixed blood-glucose reference panel. It inflates its layout and adds it, filling this
 * LinearLayout. It then fills two reference tables, one for fasting and one for other measuring
 * times, with headings, threshold ranges and level labels. Last it sets a footnote that starts
 * with a red asterisk. No text changes after construction.
 */
package com.evrelin.feature.health.info.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.LayoutBloodGlucoseInfoBinding

class BloodGlucoseInfoView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        // The binding is inflated without a parent, so its root carries no layout params. addView
        // gives it MATCH_PARENT in both directions.
        val layoutBinding = LayoutBloodGlucoseInfoBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Each label except the last gets "/" and a space after it, so three labels A, B, C become
        // "A/ B/ C".
        layoutBinding.llBsReference.llFastingBloodSugar.tvBsInstructionsType.text =
            String.format("%s%s ", context.getString(R.string.blood_sugar_fasting), "/") +
                    String.format("%s%s ", context.getString(R.string.tip_21_0427_25), "/") +
                    context.getString(R.string.tip_21_0427_27)
        // tv1, tv3 and tv5 hold the low, middle and high ranges. tv2, tv4 and tv6 hold the
        // matching level labels. The fasting bounds are 4.4 and 7, so a reading of 5.0 belongs to
        // the tv3/tv4 row.
        layoutBinding.llBsReference.llFastingBloodSugar.tv1.text = String.format("%s%s ", context.getString(R.string.tip_21_0427_19), "< 4.4")
        layoutBinding.llBsReference.llFastingBloodSugar.tv3.text = String.format("%s%s%s", "4.4≤", context.getString(R.string.tip_22_0112_11), "≤7")
        layoutBinding.llBsReference.llFastingBloodSugar.tv5.text = String.format("%s%s ", context.getString(R.string.tip_21_0427_19), ">7")
        layoutBinding.llBsReference.llFastingBloodSugar.tv2.text = context.getString(R.string.tiwen_piandi)
        layoutBinding.llBsReference.llFastingBloodSugar.tv4.text = context.getString(R.string.tiwen_zhengchang)
        layoutBinding.llBsReference.llFastingBloodSugar.tv6.text = context.getString(R.string.mianyili_piangao)


        // The heading joins six labels in the same "label/ " pattern as the fasting heading.
        layoutBinding.llBsReference.llOtherBloodSugar.tvBsInstructionsType.text =
            String.format("%s%s ", context.getString(R.string.tip_21_0427_24), "/") +
                    String.format("%s%s ", context.getString(R.string.tip_21_0427_26), "/") +
                    String.format("%s%s ", context.getString(R.string.tip_21_0427_28), "/") +
                    String.format("%s%s ", context.getString(R.string.blood_sugar_bedtime), "/") +
                    String.format("%s%s ", context.getString(R.string.blood_sugar_at_night), "/") +
                    context.getString(R.string.blood_sugar_random)
        // For all times other than fasting, the upper bound is 10 instead of fasting's 7. A
        // reading of 8.5 is therefore high when fasting but in the middle row here.
        layoutBinding.llBsReference.llOtherBloodSugar.tv1.text = String.format("%s%s ", context.getString(R.string.tip_21_0427_19), "<4.4")
        layoutBinding.llBsReference.llOtherBloodSugar.tv3.text =
            String.format("%s%s%s", "4.4≤", context.getString(R.string.tip_21_0427_19), "≤10")
        layoutBinding.llBsReference.llOtherBloodSugar.tv5.text = String.format("%s%s ", context.getString(R.string.tip_21_0427_19), ">10")
        layoutBinding.llBsReference.llOtherBloodSugar.tv2.text = context.getString(R.string.tiwen_piandi)
        layoutBinding.llBsReference.llOtherBloodSugar.tv4.text = context.getString(R.string.tiwen_zhengchang)
        layoutBinding.llBsReference.llOtherBloodSugar.tv6.text = context.getString(R.string.mianyili_piangao)


        // Raw newlines would be collapsed by HTML parsing, so they are turned into <br>. The
        // asterisk is wrapped in big and font tags to show it larger and red.
        layoutBinding.llBsReference.tvHint.text = Html.fromHtml(
            "<big> <font color=\"#FF4848\">*</font> </big>" + context.getString(R.string.blood_sugar_illustrate_hint).replace("\n", "<br>")
        )
    }
}
