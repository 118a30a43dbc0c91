/*
 * Inflates a fixed blood-oxygen info layout and adds it, filling this LinearLayout. No text is set
 * in code, so all content comes from the layout itself.
 */
package com.evrelin.feature.health.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrelin.feature.health.databinding.LayoutBloodOxygenInfoBinding

class BloodOxygenInfoView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        val layoutBinding = LayoutBloodOxygenInfoBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
