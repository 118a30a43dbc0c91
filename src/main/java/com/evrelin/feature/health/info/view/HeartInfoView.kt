/*
 * Builds a fixed heart-rate reference panel: the constructor inflates the layout, attaches it to
 * fill this LinearLayout, then writes the bounds of four ranges and two hint paragraphs. Each
 * bound is a hard-coded number followed by the qinyou_cifenzhong text, and nothing changes after
 * construction.
 */
package com.evrelin.feature.health.info.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.LayoutHeartInfoBinding

class HeartInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = -1) :
    LinearLayout(context, attrs, style) {
    init {
        // The layout is inflated without a parent, so its root's own layout params are dropped;
        // the MATCH_PARENT params passed to addView decide its size.
        val binding = LayoutHeartInfoBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(binding.root, layoutParams)
        // "%s%s" joins number and text with no space; the four ranges set here are 55–70, 60–100,
        // 100–160 and 45–60.
        binding.tvIdealHeartRateLow.text = String.format("%s%s", 55, context.getString(R.string.qinyou_cifenzhong))
        binding.tvIdealHeartRateUp.text = String.format("%s%s", 70, context.getString(R.string.qinyou_cifenzhong))

        binding.tvNormalHrLow.text = String.format("%s%s", 60, context.getString(R.string.qinyou_cifenzhong))
        binding.tvNormalHrUp.text = String.format("%s%s", 100, context.getString(R.string.qinyou_cifenzhong))

        binding.tvHrFastLow.text = String.format("%s%s", 100, context.getString(R.string.qinyou_cifenzhong))
        binding.tvHrFastUp.text = String.format("%s%s", 160, context.getString(R.string.qinyou_cifenzhong))

        binding.tvHrSlowLow.text = String.format("%s%s", 45, context.getString(R.string.qinyou_cifenzhong))
        binding.tvHrSlowUp.text = String.format("%s%s", 60, context.getString(R.string.qinyou_cifenzhong))

        // The text is parsed as HTML, so a larger colored asterisk comes first and each newline
        // becomes <br>, because plain newlines would collapse to spaces in HTML.
        binding.tvHrHintOne.text = Html.fromHtml(
            "<big> <font color=\"#FF4848\">*</font> </big>"
                    + context.getString(R.string.heart_rate_illustrate_hint_one).replace("\n", "<br>")
        )
        binding.tvHrHintTwo.text = Html.fromHtml(
            "<big> <font color=\"#FF4848\">*</font> </big>"
                    + context.getString(R.string.heart_rate_illustrate_hint_two).replace("\n", "<br>")
        )

    }

}
