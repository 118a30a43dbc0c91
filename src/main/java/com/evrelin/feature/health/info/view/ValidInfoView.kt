/*
 * Shows a fixed activity-info panel: after attaching the inflated layout, it fills four text views
 * from string resources, with no user data and no later updates.
 */
package com.evrelin.feature.health.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.LayoutValidInfoBinding

class ValidInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = -1) :
    LinearLayout(context, attrs, style) {
    init {
        val binding = LayoutValidInfoBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(binding.root, layoutParams)
        // tv1 to tv3 take the three string_met_desc texts in order, and tv4 takes
        // youxiaohuodong_tip2.
        binding.tv1.text = context.getString(R.string.string_met_desc_1)
        binding.tv2.text = context.getString(R.string.string_met_desc_2)
        binding.tv3.text = context.getString(R.string.string_met_desc_3)
        binding.tv4.text = context.getString(R.string.youxiaohuodong_tip2)
    }

}
