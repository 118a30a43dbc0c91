/*
 * Bottom dialog showing a title and one cyclic wheel of options, which hands the chosen index to
 * callback. The constructor copies its arguments into fields, and initViews uses them to style the
 * wheel, start it at firstPosition and wire the buttons. The right button reports the wheel's
 * current item and closes the dialog; the left one only closes it. onStart pins the window to the
 * screen bottom at full display width with a transparent background.
 */
package com.evrelin.commonui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.evrelin.commonui.R
import com.evrelin.commonui.adapter.ArrayWheelAdapter
import com.evrelin.commonui.databinding.DialogActivityGoalLayoutBinding

class ActivityGoalDialog(
    context: Context,
    title: String,
    firstData: List<Any>,
    firstPosition: Int,
    val callback: (index: Int) -> Unit
) : BaseDialog<DialogActivityGoalLayoutBinding>(context, R.style.BaseDialog) {

    private var mTitle = ""
    private var firstData: List<Any> = ArrayList<Any>()
    private var firstPosition = 0

    init {
        mTitle = title
        this.firstData = firstData
        this.firstPosition = firstPosition

    }


    override fun initViews() {
        super.initViews()

        mBinding.tvTitle.text = mTitle
        // Only two rows are visible around the selection.
        mBinding.options1.setItemsVisibleCount(2)
        mBinding.options1.setTextColorCenter(
            ContextCompat.getColor(
                mContext,
                R.color.color_ff7300
            )
        ) //设置选中项文字颜色
        mBinding.options1.setTextColorOut(
            ContextCompat.getColor(
                mContext,
                R.color.color_999999
            )
        )  //设置分割线以外文字的颜色
        mBinding.options1.setTextSize(20F)
        // The wheel wraps, so scrolling past the last option returns to the first.
        mBinding.options1.setCyclic(true)
        mBinding.options1.currentItem = firstPosition
        mBinding.options1.setAlphaGradient(true)

        mBinding.options1.setLineSpacingMultiplier(2.5F) //设置两横线之间的间隔倍数

        mBinding.options1.setDividerColor(
            ContextCompat.getColor(
                mContext,
                R.color.transp
            )
        ) //设置分割线的颜色
        mBinding.options1.adapter = ArrayWheelAdapter<Any>(firstData)
        mBinding.options1.setOnItemSelectedListener {}
        mBinding.btnRight.setOnClickListener {
            // currentItem is read at click time, so the index is whatever the wheel shows then,
            // and firstPosition only if the user never scrolled.
            callback.invoke(mBinding.options1.currentItem)
            dismiss()
        }
        mBinding.btnLeft.setOnClickListener {
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_int_out_dialog_style)
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // Width is the default display's pixel width; height keeps the window's current layout
            // height.
            setLayout(metrics.widthPixels, attributes.height)
            //设置透明背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }


    }
}
