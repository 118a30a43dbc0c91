/*
 * Shows each tag's text, with a checked or normal background chosen from isSelect.
 */
package com.evrelin.module.gpt.adapter

import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.databinding.ViewTvBinding
import com.evrelin.module.gpt.entity.TagItemBean

/**
 * 标签
 */
class CreateTagAdapter : BaseAdapter<TagItemBean, ViewTvBinding>(ViewTvBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ViewTvBinding>, item: TagItemBean) {
        holder.binding.itemTagText.text = item.text
        // The background is chosen only at bind time, so a changed isSelect shows after this row
        // is rebound.
        holder.binding.itemTagText.setBackgroundResource(if (item.isSelect)R.drawable.checked_bg else R.drawable.normal_bg)
    }
}
