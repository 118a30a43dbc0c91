/*
 * Bottom dialog that asks whether navigation should sync as a map or as text, and passes the
 * chosen mode constant to its callback. Buttons are wired in initViews, and onStart reshapes the
 * window each time the dialog is shown.
 */
package com.evrelin.feature.device.navi

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.DialogMapNaviSynBinding

class MapNaviSynDialog(context: Context, val callback: (Int) -> Unit) : BaseDialog<DialogMapNaviSynBinding>(context, R.style.BaseDialog) {
    override fun initViews() {
        super.initViews()
        mBinding.btnRight.setOnClickListener {
            // Reports MODE_MAP when the map radio button is checked, else MODE_TEXT, then closes.
            // The left button closes without calling back.
            callback.invoke(if (mBinding.radioGroup.checkedRadioButtonId == R.id.radio_btn_map) BMapNavigationActivity.MODE_MAP else BMapNavigationActivity.MODE_TEXT)
            dismiss()
        }
        mBinding.btnLeft.setOnClickListener { dismiss() }
    }

    /**
     * Pins the window to the bottom at the full display width while keeping its current height,
     * with a transparent background; window!! throws if the dialog has no window.
     */
    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dp = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dp)
        window.setLayout(dp.widthPixels, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
    }
}
