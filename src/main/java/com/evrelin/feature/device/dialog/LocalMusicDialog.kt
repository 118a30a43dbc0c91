/*
 * Shows a non-cancelable progress sheet at the bottom of the screen. The caller updates its title
 * and progress bar through setTip and setProgress. It has no buttons of its own, so the caller
 * must dismiss it.
 */
package com.evrelin.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.DialogLocalMusicBinding

class LocalMusicDialog(context: Context):BaseDialog<DialogLocalMusicBinding>(context, R.style.BaseDialog) {
    override fun initViews() {
        super.initViews()
        setCancelable(false)
    }

    fun setProgress(progress:Int){
        // The value goes straight to the ProgressBar, which clamps it to its own min and max
        // range.
        mBinding.progressBar.progress=progress
    }

    fun setTip(text:String){
        mBinding.tvTitle.text=text
    }

    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_int_out_dialog_style)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            setLayout(dm.widthPixels, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
