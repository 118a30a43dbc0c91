/*
 * Binds each template question's content to the row's title, and registers no child click targets.
 */
package com.evrelin.module.gpt.adapter

import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.module.gpt.databinding.ItemTemplateQuestionBinding
import com.evrelin.module.gpt.entity.ChatGptTemplateBean

class ChatTemplateAdapter : BaseAdapter<ChatGptTemplateBean, ItemTemplateQuestionBinding>(ItemTemplateQuestionBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemTemplateQuestionBinding>, item: ChatGptTemplateBean) {
        holder.binding.itemFirstTitle.text = item.content
    }
}
