/*
 * Attaches the inflated weight info layout so that it fills this view and sets no content, so
 * everything shown comes from that layout alone.
 */
package com.evrelin.feature.health.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrelin.feature.health.databinding.LayoutWeightInfoBinding

class WeightInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = -1) :
    LinearLayout(context, attrs, style) {
    init {
        val binding = LayoutWeightInfoBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(binding.root, layoutParams)
    }

}
