/*
 * Shows a step info panel whose step-statistics label is underlined and acts as a link: tapping it
 * asks the H5 service to open the step help URL under the step title.
 */
package com.evrelin.feature.health.info.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrelin.common.network.host.H5Host
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.h5.H5Config
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.LayoutStepInfoBinding

class StepInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = -1) :
    LinearLayout(context, attrs, style) {
    init {
        val binding = LayoutStepInfoBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(binding.root, layoutParams)
        // The underline is added to the existing paint flags.
        binding.stepStatistics.paint.flags = binding.stepStatistics.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        // Each tap builds a new H5Config, and the view's context is used both to resolve the title
        // and to open the page.
        binding.stepStatistics.setOnClickListener {
            ServiceManager.getH5Service().open(
                context, H5Config.Builder().setTitle(context.getString(R.string.step))
                    .setUrl(H5Host.getStepHelpUrl()).build()
            )
        }
    }

}
