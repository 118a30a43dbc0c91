/*
 * Inflates a blood-pressure info layout, fills this LinearLayout with it, and sets two footnotes,
 * hint1 and hint2, from string resources. Each footnote is rendered as HTML with a leading red
 * asterisk.
 */
package com.evrelin.feature.health.info.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.LayoutBloodPressureInfoBinding

class BloodPressureInfoView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val layoutBinding = LayoutBloodPressureInfoBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Newlines in the resource text become <br>, because Html.fromHtml would otherwise merge
        // the lines into one.
        layoutBinding.hint1.text = Html.fromHtml(
            "<big> <font color=\"#FF4848\">*</font> </big>" + context.getString(R.string.bp_desc_info_5).replace("\n", "<br>")
        )
        layoutBinding.hint2.text = Html.fromHtml(
            "<big> <font color=\"#FF4848\">*</font> </big>" + context.getString(R.string.bp_desc_info_6).replace("\n", "<br>")
        )
    }
}
