package com.evrelin.fit.view.app.help

import android.view.View
import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ItemMyFeedbackBinding

/**
 * The user's feedback, newest first: problem type (the type numbers of FeedBackTypeActivity), time,
 * text, number of photos and the reply, or "waiting for a reply" while there is none.
 */
class MyFeedbackAdapter :
    BaseAdapter<BasicResponse.FeedBackRecord, ItemMyFeedbackBinding>(ItemMyFeedbackBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemMyFeedbackBinding>, item: BasicResponse.FeedBackRecord) {
        val b = holder.binding
        b.tvType.text = typeName(item.type)
        // createTime is in seconds
        b.tvTime.text = DateUtil.toString(item.createTime * 1000, "yyyy-MM-dd HH:mm")
        b.tvContent.text = item.content
        b.tvImages.visibility = if (item.images.isEmpty()) View.GONE else View.VISIBLE
        b.tvImages.text = context.getString(R.string.my_feedback_images, item.images.size)
        b.tvReply.text = item.reply.ifEmpty { context.getString(R.string.my_feedback_no_reply) }
    }

    private fun typeName(type: String): String = when (type) {
        "5" -> context.getString(R.string.tip_21_0619_04)
        "3" -> context.getString(R.string.tip_21_0619_05)
        "4" -> context.getString(R.string.tip_21_0619_06)
        "2" -> context.getString(R.string.tip_21_0619_09)
        "1" -> context.getString(R.string.tip_21_0619_10)
        else -> type
    }
}
