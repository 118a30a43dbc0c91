/*
 * Previews where a dial element can sit. Every row loads the same styleUrl image, and rows differ
 * only in whether it sits at the top, centre or bottom of the cell, which is set by rewriting its
 * ConstraintLayout constraints. A square resolution shrinks the cell to 96dp, and a shapeType of 0
 * rounds the card.
 */
package com.evrelin.feature.device.dial.adpater

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.databinding.ItemDialLocationPickerBinding
import com.evrelin.feature.device.dial.module.CustomPositionModel

class CustomLocationAdapter(private val resolution:IntArray, private val shapeType: Int)  :
    BaseAdapter<CustomPositionModel, ItemDialLocationPickerBinding>(ItemDialLocationPickerBinding::inflate) {

    private val dp96 = UIHelper.dp2px(96f)
    /**
     * This is read at bind time, so a new value shows only in rows bound after it is set.
     */
    var styleUrl = ""

    override fun convert(holder: BaseViewHolder<ItemDialLocationPickerBinding>, item: CustomPositionModel) {
        val isRound = shapeType==0

        //调整布局，调整大小
        if(resolution[0]==resolution[1]){
            UIHelper.setViewSize(holder.binding.clContainer,dp96,dp96)
        }
        if(isRound){
            holder.binding.cardView.setRadius(dp96.toFloat())
        }

        // ivContent must sit in a ConstraintLayout or this cast throws. The same params object is
        // edited and then reassigned so the view lays out again.
        val lp = holder.binding.ivContent.layoutParams as ConstraintLayout.LayoutParams
        holder.binding.ivContent.layoutParams=adjust(item.position,lp)
        holder.binding.ivSelected.visibility = if(item.isSelect) View.VISIBLE else View.GONE
        Glide.with(context).load(styleUrl) .into(holder.binding.ivContent)
    }

    private  fun adjust(position: Int,layoutParams:ConstraintLayout.LayoutParams ):ConstraintLayout.LayoutParams{
        // A value of 1 pins the image to the top, 2 centres it vertically and 3 pins it to the
        // bottom, all centred horizontally. Any other value leaves the params as they were.
        when(position){
            1->{
                layoutParams.topToTop= ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            2->{
                layoutParams.topToTop= ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            3->{
                layoutParams.topToTop= ConstraintLayout.LayoutParams.UNSET
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        return layoutParams
    }

}
