/*
 * Binds each CustomPositionModel to a list item that previews where a style block sits on the
 * dial. The card and margins are sized from the resolution and shapeType given at construction.
 * The images come from the one shared style, and each item's position picks the block's
 * constraints and gravity. Within convert, the margins are written into the block's layout params
 * before adjustLayout changes the constraints on that same params object, so both changes reach
 * the view together.
 */
package com.evrelin.feature.device.dial.adpater

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.device.dial.GalleryStyleBean
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.databinding.ItemDialLocationPickerNewBinding
import com.evrelin.feature.device.dial.module.CustomPositionModel

class CustomLocationNewAdapter constructor(
    private val resolution: IntArray,
    private val shapeType: Int
) : BaseAdapter<CustomPositionModel, ItemDialLocationPickerNewBinding>(
    ItemDialLocationPickerNewBinding::inflate
) {

    /**
     * One style applies to every row and is read only when a row is bound, so rows already bound
     * keep their old images until they are bound again. While it is null, no images are loaded.
     */
    var style: GalleryStyleBean? = null
    private val dp96 = UIHelper.dp2px(96f)
    private var isScreen = shapeType == 0

    override fun convert(
        holder: BaseViewHolder<ItemDialLocationPickerNewBinding>,
        item: CustomPositionModel
    ) {
        // Equal width and height, such as 240 by 240, make the container a 96dp square; other
        // resolutions keep the inflated size. resolution must hold at least two values.
        if (resolution[0] == resolution[1]) {
            UIHelper.setViewSize(holder.binding.clContainer, dp96, dp96)
        }
        // shapeType 0 rounds the card with a 96dp radius and uses 18dp margins on every side of
        // the block. Any other shape keeps the card's radius and uses 8dp margins.
        val margin = if (isScreen) {
            holder.binding.cardView.radius = dp96.toFloat()
            Pair(UIHelper.dp2px(18f), UIHelper.dp2px(18f))
        } else {
            Pair(UIHelper.dp2px(8f), UIHelper.dp2px(8f))
        }

        // The params are changed in place and assigned back so the view picks up the new margins.
        holder.binding.llStyle.layoutParams = (holder.binding.llStyle.layoutParams
                as ConstraintLayout.LayoutParams).apply {
            setMargins(margin.first, margin.second, margin.first, margin.second)
        }

        style?.run {
            Glide.with(context).load(topImage).into(holder.binding.ivStyleTop)
            Glide.with(context).load(middleImage).into(holder.binding.ivStyleCenter)
            Glide.with(context).load(bottomImage).into(holder.binding.ivStyleBottom)
        }

        adjustLayout(item.position, holder.binding)

        // Rows are recycled, so visibility is set in both branches to clear a mark left by an
        // earlier item.
        holder.binding.ivSelected.visibility = if (item.isSelect) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Pins the style block by position: 1 puts it at the top, centred; 2 in the middle; 3 at the
     * bottom, centred; 4 at the top start with start gravity; 5 at the top end with end gravity.
     * Setting the opposite side to UNSET drops any constraint left by a previous binding. Any
     * other position leaves the constraints as they already are.
     */
    private fun adjustLayout(position: Int, binding: ItemDialLocationPickerNewBinding) {
        val layoutParams = binding.llStyle.layoutParams as ConstraintLayout.LayoutParams
        when (position) {
            1 -> {
                layoutParams.apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                binding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            2 -> {
                layoutParams.apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                binding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            3 -> {
                layoutParams.apply {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                binding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            4 -> {
                layoutParams.apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.UNSET

                }
                binding.llStyle.gravity = Gravity.START
            }
            5 -> {
                layoutParams.apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                binding.llStyle.gravity = Gravity.END
            }
        }
        // Assigning the mutated params back makes the view lay itself out again with the new
        // constraints.
        binding.llStyle.layoutParams = layoutParams
    }
}
