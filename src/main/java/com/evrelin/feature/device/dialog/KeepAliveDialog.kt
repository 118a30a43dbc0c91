/*
 * Asks for confirmation in a non-cancelable bottom sheet. Confirm runs the caller's listener
 * before dismissing, and cancel only dismisses, so the listener fires on confirm alone.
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
import com.evrelin.feature.device.databinding.DialogKeepAliveBinding

class KeepAliveDialog(context: Context, private val confirmClick: View.OnClickListener) : BaseDialog<DialogKeepAliveBinding>(context, R.style.BaseDialog) {
    override fun initViews() {
        super.initViews()
        // Back press and outside taps are ignored, leaving the two buttons as the only ways to
        // close it.
        setCancelable(false)
        mBinding.btnConfirm.setOnClickListener {
            confirmClick.onClick(it)
            dismiss()
        }
        mBinding.btnCancel.setOnClickListener {
            dismiss()

        }
    }

    override fun onStart() {
        super.onStart()
        // Assumes the dialog window exists by onStart, then pins it to the bottom, spans the full
        // display width and clears the background.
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
