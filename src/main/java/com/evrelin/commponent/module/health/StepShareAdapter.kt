/*
 * Binds share-dialog items into one image-and-selection row. Each item is either a drawable
 * resource id or a network StepShareDetailBean. A full bind loads the image and sets the selection
 * marker. The payload overload calls super first and then refreshes only the marker of detail
 * beans.
 */
package com.evrelin.commponent.module.health

import android.view.View
import com.bumptech.glide.Glide
import com.evrelin.common.network.entity.health.StepShareBean.StepShareDetailBean
import com.evrelin.commonui.databinding.StepShareItemBinding
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.R

/**
 * 运动结果分享得弹窗
 **/
class StepShareAdapter : BaseAdapter<Any, StepShareItemBinding>(StepShareItemBinding::inflate) {
    override fun convert(holder: BaseViewHolder<StepShareItemBinding>, item: Any) {
        val binding = holder.binding
        // An Int item is treated as a local drawable id, and its selection marker is left
        // unchanged.
        if (item is Int) {//拍照分享
            binding.imageView.setImageResource(item)
        } else {//组件发得网络分享
            // Items must be either an Int or a StepShareDetailBean, because any other type fails
            // this cast.
            val stepShareBean = item as StepShareDetailBean
            Glide.with(context).load(stepShareBean.thumbnail).error(R.drawable.ic_share_icon_bg)
                .into(binding.imageView)
            ImageUtil.load(binding.imageView, stepShareBean.thumbnail)
            binding.selectPosition.visibility = if (stepShareBean.select) View.VISIBLE else View.GONE
        }
    }

    /**
     * This path runs on partial updates, so the image is not reloaded and only the selection
     * visibility follows item.select.
     */
    override fun convert(
        holder: BaseViewHolder<StepShareItemBinding>,
        item: Any,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.binding
        //更新选中状态
        if (item is StepShareDetailBean) {
            binding.selectPosition.visibility = if (item.select) View.VISIBLE else View.GONE
        }
    }
}
