/*
 * Shows an advertisement dialog filled from a `DialogAdModel`. `showDialog` records the show with
 * `AdvDialogHelper`, fills the intro text, button text and image, then shows the dialog.
 * `initViews` places the window at the top with a transparent background at 85% of screen width,
 * and it wires the close icon, image and button. The image and button run the optional `callBack`
 * before dismissing. Every dismiss records a close under `advId`.
 */
package com.evrelin.commonui.ad

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evrelin.common.network.entity.opts.DialogAdModel
import com.evrelin.common.opt.AdvDialogHelper
import com.evrelin.commonui.R
import com.evrelin.commonui.databinding.DialogFullBinding
import com.evrelin.commonui.dialog.BaseDialog
import kotlin.math.roundToInt

class AdFullDialog(
    context: Context,
    val model: DialogAdModel,
    private val advId: String
) :
    BaseDialog<DialogFullBinding>(context, R.style.fullDialog) {
    /**
     * May stay null; the image and button clicks still dismiss the dialog.
     */
    var callBack: OnCallBack? = null

    @SuppressLint("SuspiciousIndentation")
    override fun initViews() {
        super.initViews()
        // Throws if the dialog has no window.
        val dialogWindow: Window = window!!
        dialogWindow.setContentView(mBinding.root)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow.setGravity(Gravity.TOP)
        val d = dialogWindow.windowManager.defaultDisplay // 获取屏幕宽、高用
        val lp = dialogWindow.attributes // 获取对话框当前的参数值
        // For example, a 1080 px wide display gives a dialog width of 918 px.
        lp.width = (d.width * 0.85).toInt() // 宽度设置为屏幕的
        dialogWindow.setAttributes(lp)
        // Outside taps do not close it, so the close icon, image or button is the way to dismiss.
        setCanceledOnTouchOutside(false)
        mBinding.ivCloseAdv.setOnClickListener { dismiss() }
        mBinding.ivAdv.setOnClickListener {
            callBack?.onClick()
            dismiss()
        }
        mBinding.btn.setOnClickListener {
            callBack?.onClick()
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after every dismissal, including the ones triggered by clicks, and is keyed by
        // `advId` rather than by the model's id.
        AdvDialogHelper.recordAdvDialogClose(advId)
    }

    fun showDialog() {
        // The show is recorded under `model.id`, while the close is recorded under `advId`.
        AdvDialogHelper.saveShowDialog(model.id.toString())
        setIntroduce(model.introduce)
        setBtnText(model.title)
        setImageView(model.img)
        show()
    }

    private fun setBtnText(btnText: String?) {
        // `TextUtils.isEmpty` treats null and an empty string alike, so the button is hidden in
        // both cases.
        if (!TextUtils.isEmpty(btnText)) {
            mBinding.btn.setVisibility(View.VISIBLE)
            mBinding.btn.setText(btnText)
        } else {
            mBinding.btn.setVisibility(View.GONE)
        }
    }

    private fun setIntroduce(introduce: String?) {
        if (!TextUtils.isEmpty(introduce)) {
            mBinding.tvIntroduce.setVisibility(View.VISIBLE)
            mBinding.tvIntroduce.setText(introduce)
        } else {
            mBinding.tvIntroduce.setVisibility(View.GONE)
        }
    }

    private fun setImageView(url: String?) {
        Glide.with(context).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
            @SuppressLint("CheckResult")
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {

                // 获取ImageView的布局参数
                val params: ViewGroup.LayoutParams = mBinding.ivAdv.getLayoutParams()
                // Scales the bitmap to fit the view's inner width. For example, a view 900 px wide
                // with 20 px padding on each side and a 430 px wide bitmap give a ratio of 860/430
                // = 2.
                val ratio: Float =  (mBinding.ivAdv.getWidth()-mBinding.ivAdv.getPaddingLeft()-mBinding.ivAdv.getPaddingRight()).toFloat() / resource.getWidth()
                val paddingTop = mBinding.ivAdv.paddingTop
                val paddingBottom = mBinding.ivAdv.paddingBottom
                // Continuing the example, a 300 px tall bitmap gives 600 plus 40 of padding, for a
                // height of 640 px, which keeps the image's aspect ratio.
                params.height = (resource.getHeight()*ratio).roundToInt() + paddingTop+paddingBottom
                mBinding.ivAdv.setLayoutParams(params)
                // Returning false lets Glide still put the bitmap into `ivAdv`.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves the failure to Glide's default handling.
                return false
            }
        }).into(mBinding.ivAdv)
    }

    interface OnCallBack {
        fun onClick()
    }
}
