/*
 * Shows a scan tip as a bottom sheet whose confirm button simply dismisses it. onStart reshapes
 * the window every time the dialog starts, so the layout survives re-showing.
 */
package com.evrelin.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.DialogScanTipBinding

class ScanTipDialog(context: Context) : BaseDialog<DialogScanTipBinding>(context, R.style.BaseDialog) {
    override fun initViews() {
        super.initViews()
        mBinding.btnConfirm.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_int_out_dialog_style)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // Full display width keeps the sheet edge to edge, and the transparent background lets
            // the layout's own drawable define the visible shape.
            setLayout(dm.widthPixels, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }
}
