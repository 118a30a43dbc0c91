/*
 * Shows a full-screen, non-dismissable celebration with a title, a value, an optional unit and an
 * animated GIF, plus close and share buttons. initData turns the window into a transparent
 * full-screen surface that extends under the status bar and the display cutout. initViews fills in
 * the texts and wires the buttons. Sharing is handed to an optional OnShareListener set after
 * construction.
 */
package com.evrelin.feature.sport.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.DialogSportInnovationRecordBinding

class SportInnovationRecordDialog(
    context: Context,
    private val title: String,
    private val data: String,
    private val dataUnit: String,
) : BaseDialog<DialogSportInnovationRecordBinding>(context, R.style.fullDialog) {

    private var onShareListener: OnShareListener? = null

    override fun initData() {
        super.initData()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        if (window != null) {
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val window = window!!
        // 设置window背景为全透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER
        //设置内容充满刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.setAttributes(lp)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Together with the bar-background flag, these flags lay the content out behind the status
        // bar while keeping the insets stable.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun initViews() {
        super.initViews()
        mBinding.desc.text = title
        mBinding.content.text = data
        // An empty unit hides its view entirely, so the value isn't followed by a blank gap.
        mBinding.contentUnit.visibility = if( TextUtils.isEmpty(dataUnit)) View.GONE  else View.VISIBLE
        mBinding.contentUnit.text = dataUnit
        mBinding.close.setOnClickListener {
            dismiss()
        }
        // Sharing leaves the dialog open; only the close button dismisses it, because back presses
        // and outside taps are disabled.
        mBinding.share.setOnClickListener {
            if (onShareListener != null) {
                onShareListener!!.onShare()
            }
        }
        // Glide loads the drawable as an animated GIF and plays it in breakRecordIv.
        Glide.with(mContext).asGif().load(R.drawable.ic_break_record).into(mBinding.breakRecordIv)
    }

    fun setOnShareListener(onShareListener: OnShareListener) {
        this.onShareListener = onShareListener
    }

    interface OnShareListener {
        fun onShare()
    }
}
