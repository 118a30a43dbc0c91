/*
 * Bottom-sheet dialog that lets the user choose a MET value with a seek bar and returns it through
 * a callback. The constructor's met seeds both the label and the slider, every slider change
 * overwrites met, and the right button sends the current met with code 0 before closing. onStart
 * pins the window to the bottom at full screen width with a transparent background.
 */
package com.evrelin.feature.health.valid

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.widget.SeekBar
import com.evrelin.common.base.BaseCallback
import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.DialogEditMetBinding

class EditMetDialog(context: Context, private var met: Int, val callback: BaseCallback<Int>): BaseDialog<DialogEditMetBinding>(context, R.style.BaseDialog) {

    private var mCallback: BaseCallback<Int>? = null

    init {
        mCallback = callback
    }

    override fun initViews() {
        super.initViews()
        mBinding.metData.text = met.toString()
        // Seek bar progress 0..100 maps to MET 400..1400 in steps of 10
        mBinding.seekBar.progress = if(met < 400) 0 else if(met > 1400) 100 else (met - 400) / 10
        // The listener is attached after the initial progress is set, so a met of 755 shows 755
        // and is returned unchanged unless the slider moves, even though the slider sits at 35,
        // which stands for 750.
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // fromUser is ignored, so programmatic progress changes also overwrite met.
                met = 400 + progress * 10
                mBinding.metData.text = met.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        mBinding.btnRight.setOnClickListener {
            mCallback?.callback(0, met)
            dismiss()
        }

        // Cancelling closes without calling the callback.
        mBinding.btnLeft.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            val width: Int
            val height: Int
            setWindowAnimations(R.style.bottom_int_out_dialog_style)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            width = dm.widthPixels
            // Only the width is forced; the height keeps whatever the window attributes already
            // hold.
            height = attributes.height
            setLayout(width, height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
