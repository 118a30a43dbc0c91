/*
 * Shows a non-cancelable bottom tip with two buttons, settings and complete settings. Both call
 * the same caller-supplied listener and then dismiss. The listener receives the clicked button's
 * view, so it can tell the two apart by view id.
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
import com.evrelin.feature.device.databinding.DialogPhoneSystemTipBinding

class PhoneSystemTipDialog(context: Context,val click:View.OnClickListener):BaseDialog<DialogPhoneSystemTipBinding>(
    context, R.style.BaseDialog) {
    override fun initViews() {
        // With cancel disabled, back press and outside taps do nothing, so only the two buttons
        // close the sheet.
        setCancelable(false)
        mBinding.btSetting.setOnClickListener {
            click.onClick(it)
            dismiss()
        }
        mBinding.btCompleteSetting.setOnClickListener {
            click.onClick(it)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Same window setup as the other tips: bottom gravity, full display width, current height
        // and a transparent background.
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
