/*
 * A bottom dialog with two linked wheel pickers. The first wheel shows firstData, and the second
 * shows secondData at the first wheel's index, so secondData needs one list per first-wheel item.
 * initViews styles both wheels, links them and wires the buttons, while onStart pins the window to
 * the bottom of the screen. Confirm reports both current indices through OnSelectListener and then
 * dismisses; cancel dismisses without any callback.
 */
package com.evrelin.feature.sport.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.evrelin.commonui.adapter.ArrayWheelAdapter
import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.DialogBroadcastFrequencyBinding

/**
 * firstPosition must be a valid index into secondData, because the second wheel's initial list is
 * read from it. secondPosition should fall inside that list.
 */
class BroadcastFrequencyDialog(
    context: Context,
    private var firstData: List<Any>,
    private var firstPosition: Int,
    private var secondData: List<List<Any>>,
    private var secondPosition: Int,
    private var callback: OnSelectListener,
) :
    BaseDialog<DialogBroadcastFrequencyBinding>(context, R.style.BaseDialog) {


    override fun initViews() {
        super.initViews()
        // The first wheel shows 2 visible items, while the second shows 5.
        mBinding.options1.setItemsVisibleCount(2)
        mBinding.options1.setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_333333))
        mBinding.options1.setTextColorOut(ContextCompat.getColor(mContext, R.color.color_999999))
        mBinding.options1.setTextSize(20f)
        mBinding.options1.setCyclic(false)
        mBinding.options1.setCurrentItem(firstPosition)
        mBinding.options1.setAlphaGradient(true)
        mBinding.options1.setLineSpacingMultiplier(2.5f)
        mBinding.options1.setDividerColor(ContextCompat.getColor(mContext, R.color.transp))
        mBinding.options1.setAdapter(ArrayWheelAdapter(firstData))
        // Refill the second wheel for the chosen first item, resetting it if out of range
        mBinding.options1.setOnItemSelectedListener {
            // Example: the second wheel sits at index 4 and the newly chosen list has 3 entries.
            // Since 4 >= 3, it resets to 0 before the new adapter is set. An index of 1 would be
            // kept as is.
            if (mBinding.options2.currentItem >= secondData[it].size) {
                mBinding.options2.setCurrentItem(0)
            }
            mBinding.options2.setAdapter(ArrayWheelAdapter(secondData[it]))
        }

        mBinding.options2.setItemsVisibleCount(5)
        mBinding.options2.setTextColorCenter(
            ContextCompat.getColor(
                mContext,
                R.color.color_333333
            )
        )
        mBinding.options2.setTextColorOut(ContextCompat.getColor(mContext, R.color.color_999999))
        mBinding.options2.setTextSize(20f)
        mBinding.options2.setCyclic(false)
        mBinding.options2.setCurrentItem(secondPosition)
        mBinding.options2.setAlphaGradient(true)
        mBinding.options2.setLineSpacingMultiplier(2.5f)
        mBinding.options2.setDividerColor(ContextCompat.getColor(mContext, R.color.transp))
        // An out-of-range firstPosition throws here.
        mBinding.options2.setAdapter(ArrayWheelAdapter(secondData[firstPosition]))

        mBinding.sure.setOnClickListener {
            // Only the wheel indices are passed back, not the item values; the caller maps them to
            // its own data.
            callback.onSelect(mBinding.options1.currentItem, mBinding.options2.currentItem)
            dismiss()
        }
        mBinding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Width is the full display width and height is 250 dp converted to pixels.
        window.setLayout(dm.widthPixels, UIHelper.dp2px(250f))//高度可设置为薄薄的一层,也可全屏
        // Fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Receives the two wheel indices chosen when the user confirms.
     */
    interface OnSelectListener {
        fun onSelect(firstPosition: Int, secondPosition: Int)
    }
}
