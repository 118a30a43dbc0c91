/*
 * Builds a fixed breathing-rate reference panel. It adds its inflated layout, filling this
 * LinearLayout, then fills a three-row table of rate ranges with matching labels. Last it sets an
 * HTML footnote with a red asterisk.
 */
package com.evrelin.feature.health.info.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.LayoutBreatheInfoBinding

class BreatheInfoView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        val layoutBinding = LayoutBreatheInfoBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Rows run from high to low: at least 20, then 12 to 20, then at most 12. Each range text
        // has the per-minute unit string appended, and a rate of 16 reads against the middle row.
        layoutBinding.breatheReferenceLayout.tv11.text = "≥ 20" + context.getString(R.string.qinyou_cifenzhong)
        layoutBinding.breatheReferenceLayout.tv12.text = context.getString(R.string.breath_rate_too_high)
        layoutBinding.breatheReferenceLayout.tv7.text = "12-20" + context.getString(R.string.qinyou_cifenzhong)
        layoutBinding.breatheReferenceLayout.tv8.text = context.getString(R.string.breath_rate_normal)
        layoutBinding.breatheReferenceLayout.tv9.text = "≤ 12" + context.getString(R.string.qinyou_cifenzhong)
        layoutBinding.breatheReferenceLayout.tv10.text = context.getString(R.string.breath_rate_too_low)


        // Newlines are turned into <br> so the multi-line hint keeps its line breaks after HTML
        // parsing.
        layoutBinding.breatheReferenceLayout.tvHint.text = Html.fromHtml(
            "<big> <font color=\"#FF4848\">*</font> </big>" + context.getString(R.string.breath_rate_illustrate_hint).replace("\n", "<br>")
        )
    }
}
