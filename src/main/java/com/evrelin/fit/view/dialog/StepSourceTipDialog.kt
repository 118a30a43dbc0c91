/*
 * Shows a bottom-anchored dialog listing the step sources passed to its constructor through a
 * StepSourceAdapter. initViews wires the content: confirm closes it, and the underlined
 * description opens the step help page in the app's web view and then closes it. onStart positions
 * and sizes the window, so those settings are applied each time the dialog is started.
 */
package com.evrelin.fit.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import com.evrelin.common.network.host.H5Host
import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.h5.H5Config
import com.evrelin.feature.health.adapter.StepSourceAdapter
import com.evrelin.feature.health.bean.StepSourceBean
import com.evrelin.fit.R
import com.evrelin.fit.databinding.DialogStepSourceTipBinding

class StepSourceTipDialog(context: Context, private val stepSourceList: List<StepSourceBean>) :
    BaseDialog<DialogStepSourceTipBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        // Back presses and outside taps do not close it; only the confirm button or the
        // description link dismiss it.
        setCancelable(false)
        mBinding.btnConfirm.setOnClickListener {
            dismiss()
        }
        // The underline is added to the existing paint flags, so the description text keeps
        // anti-aliasing and any other flags it had.
        mBinding.desc.paint.flags = mBinding.desc.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        val stepSourceAdapter = StepSourceAdapter()
        mBinding.recyclerView.adapter = stepSourceAdapter
        stepSourceAdapter.setList(stepSourceList)
        mBinding.desc.setOnClickListener {
            ServiceManager.getH5Service().open(
                context,
                H5Config.Builder().setTitle(context.getString(R.string.step))
                    .setUrl(H5Host.getStepHelpUrl()).build()
            )
            // The dialog is dismissed after the page is launched, so it is gone when the user
            // returns.
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        //  显示在底部并可以进行相关设置
        val mWindow = window!!
        mWindow.setGravity(Gravity.BOTTOM)
        mWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        mWindow.windowManager.defaultDisplay.getMetrics(dm)
        // 获取屏幕宽、高用
        mWindow.setLayout(dm.widthPixels, mWindow.attributes.height)
        // A transparent window background leaves only the layout's own background visible.
        mWindow.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }
}
