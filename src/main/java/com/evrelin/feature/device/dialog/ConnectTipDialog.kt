/*
 * Shows a bottom-anchored tip sheet whose only action, the confirm button, closes it. initViews
 * wires that button, and onStart runs each time the dialog becomes visible to stretch the window
 * to full screen width over a transparent background.
 */
package com.evrelin.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.DialogConnectTipBinding

class ConnectTipDialog(context: Context) : BaseDialog<DialogConnectTipBinding>(context, R.style.BaseDialog) {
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
            // Width comes from the display metrics, while the height already set in the window
            // attributes is kept unchanged.
            setLayout(dm.widthPixels, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }
}
