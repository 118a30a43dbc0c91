/*
 * Binds saved notes with their category label and colour, question, answer and reminder time. Each
 * row switches between edit mode, which shows a selection checkbox, and normal mode, which shows
 * share and delete actions. A checkbox change writes to the item's isSelect and then calls
 * CheckoutSelect.checkRefresh so the owner can react.
 */
package com.evrelin.module.gpt.adapter

import android.view.View

import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.databinding.ItemCollectBinding
import com.evrelin.module.gpt.entity.CollectEntity
import com.evrelin.module.gpt.utils.CommonUtils

class CollectAdapter(private val checkout:CheckoutSelect):
    BaseAdapter<CollectEntity,ItemCollectBinding>(ItemCollectBinding::inflate) {
    /**
     * Read only at bind time, so a change takes effect after the rows are rebound.
     */
    var isEdit = false
    init {
        addChildClickViewIds(R.id.ll_share)
        addChildClickViewIds(R.id.ll_delete)
    }
    override fun convert(holder: BaseViewHolder<ItemCollectBinding>, item: CollectEntity) {
        // The recycled row's old listener is cleared first, so setting isChecked neither writes
        // into a previous item nor triggers checkRefresh.
        holder.binding.cbSelect.setOnCheckedChangeListener(null)
        holder.binding.cbSelect.isChecked = item.isSelect
        holder.binding.tvType.text = CommonUtils.getClassifyStr(item.entity.classify)
        holder.binding.tvNoteQuestion.text = item.entity.question
        holder.binding.tvNoteAnswer.text = item.entity.answer
        holder.binding.tvRemind.text = DateUtil.timeStamp2Date(item.entity.todoTime * 1000L,null)
        holder.binding.ivColor.setBackgroundColor(CommonUtils.getClassifyColor(item.entity.classify))
        holder.binding.cbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isSelect = isChecked
            checkout.checkRefresh()
        }
        if (isEdit){
            holder.binding.cbSelect.visibility = View.VISIBLE
            holder.binding.llDelete.visibility = View.GONE
            holder.binding.llShare.visibility = View.GONE
        }else{
            holder.binding.cbSelect.visibility = View.GONE
            holder.binding.llDelete.visibility = View.VISIBLE
            holder.binding.llShare.visibility = View.VISIBLE
        }
    }

    interface CheckoutSelect{
        fun checkRefresh()
    }
}
