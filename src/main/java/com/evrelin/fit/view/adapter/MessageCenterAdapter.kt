/*
 * Renders message-center entries in one of two row layouts, chosen by each item's itemType. The
 * init block maps each type to its binding inflater. convert then casts the holder's binding back
 * to that same class. Both layouts show a date, title, summary and a "more" label, and the icon
 * layout also loads entity.img with Glide. An itemType with no matching branch leaves the row
 * unbound.
 */
package com.evrelin.fit.view.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.viewHolder.BaseMultiAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.databinding.ItemSingleIconLayoutBinding
import com.evrelin.fit.databinding.ItemTextLayoutBinding
import com.evrelin.fit.view.user.MsgMultipleItem

/**
 * Starts with no list; items are supplied to the base adapter later.
 */
class MessageCenterAdapter : BaseMultiAdapter<MsgMultipleItem>(null) {

    init {
        // NORMAL_TEXT_VIEW: text-only message, NORMAL_IMG_VIEW: message with a single icon
        addViewBinding(MsgMultipleItem.NORMAL_TEXT_VIEW, ItemTextLayoutBinding::inflate)
        addViewBinding(MsgMultipleItem.NORMAL_IMG_VIEW, ItemSingleIconLayoutBinding::inflate)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: MsgMultipleItem) {
        val entity = item.entity
        when (item.itemType) {
            MsgMultipleItem.NORMAL_TEXT_VIEW -> {
                // This cast holds only because NORMAL_TEXT_VIEW was registered with
                // ItemTextLayoutBinding in init; changing one without the other causes a
                // ClassCastException.
                val binding = holder.binding as ItemTextLayoutBinding
                // createTime is in seconds and is scaled to milliseconds. In the pattern, "a" puts
                // the AM/PM marker before the 12-hour "hh".
                binding.tvMsgCenterDate.text = DateUtil.toString(
                    entity.createTime.toLong() * 1000, "yyyy-MM-dd ahh:mm:ss"
                )
                binding.tvMsgTitle.text = entity.name
                binding.tvMsgContent.text = entity.introduce
                // A jumpType of -1 means the message has no target, so "more" is hidden. INVISIBLE
                // keeps its space so rows line up.
                binding.tvMsgMore.visibility = if (entity.jumpVo.jumpType == -1) View.INVISIBLE
                else View.VISIBLE
            }
            MsgMultipleItem.NORMAL_IMG_VIEW -> {
                // This cast relies on NORMAL_IMG_VIEW being registered with
                // ItemSingleIconLayoutBinding.
                val binding = holder.binding as ItemSingleIconLayoutBinding
                binding.tvMsgCenterDate.text = DateUtil.toString(
                    entity.createTime.toLong() * 1000, "yyyy-MM-dd ahh:mm:ss"
                )

                binding.tvMsgTitle.text = entity.name

                // Only this layout has an image view, so the icon is loaded here alone.
                Glide.with(context).load(entity.img)
                    .into(binding.ivMsg)

                binding.tvMsgContent.text = entity.introduce
                binding.tvMsgMore.visibility = if (entity.jumpVo.jumpType == -1) View.INVISIBLE
                else View.VISIBLE
            }
        }
    }
}
