/*
 * Shows a non-cancelable bottom tip whose confirm button forwards the click to the caller's
 * listener and then dismisses. onStart sizes the window to the full display width and keeps the
 * height from its attributes.
 */
package com.evrelin.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View

import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.DialogWearTipBinding

class WearTipDialog(context: Context,val click:View.OnClickListener):BaseDialog<DialogWearTipBinding>(context, R.style.BaseDialog) {
    override fun initViews() {
        super.initViews()
        setCancelable(false)
        mBinding.btnConfirm.setOnClickListener {
            // The listener runs first, so anything it opens starts while this dialog is still
            // showing.
            click.onClick(it)
            dismiss() }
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
