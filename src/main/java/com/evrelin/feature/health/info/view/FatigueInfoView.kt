/*
 * Inflates a fixed fatigue info layout and adds it, filling this LinearLayout. Nothing is set in
 * code, so all visible content comes from the layout resource.
 */
package com.evrelin.feature.health.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrelin.feature.health.databinding.LayoutFatigueInfoBinding

class FatigueInfoView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        val layoutBinding = LayoutFatigueInfoBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
