/*
 * Binds each MusicItemBean to one sleep-music row, filling in the cover image, the label area, the
 * corner badge, the play count, the duration and the name. The init block registers the play
 * button so taps on it go through BaseAdapter's child-click handling. convert runs once per bound
 * row and sets every view state each time, so a reused row never keeps an earlier item's badge or
 * visibility.
 */
package com.evrelin.feature.health.sleep.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.evrelin.common.network.entity.BasicResponse.MusicItemBean
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ItemSleepMusicBinding
import com.evrelin.feature.health.util.NumberConvertUtil

class SleepMusicAdapter : BaseAdapter<MusicItemBean, ItemSleepMusicBinding>(ItemSleepMusicBinding::inflate) {
    init {
        // Registers ivPlay with BaseAdapter as a child click view, so the host can tell a play tap
        // apart from a row tap.
        addChildClickViewIds(R.id.ivPlay)
    }

    override fun convert(holder: BaseViewHolder<ItemSleepMusicBinding>, item: MusicItemBean) {
        // 图片
        ImageUtil.load(holder.binding.ivCover, item.cover)
        // 列表标签
        if (!TextUtils.isEmpty(item.listLabel)) {
            holder.binding.labelsView.visibility = View.VISIBLE
        } else {
            holder.binding.labelsView.visibility = View.GONE
        }
        // Passes touches on labelsView to the row's root view and returns the root's result, so
        // the label area responds like the rest of the row.
        holder.binding.labelsView.setOnTouchListener { _, event ->
            return@setOnTouchListener holder.binding.root.onTouchEvent(event)
        }
        // 角标
        val tvType = holder.binding.tvType
        // 没有角标，但是是VIP
        if (TextUtils.isEmpty(item.cornerMark) && item.memberEnable == 1) {
            tvType.visibility = View.VISIBLE
            tvType.text = tvType.context.getString(R.string.tip_21_0517_01)
            tvType.setTextColor(Color.parseColor("#FFAF6800"))
            tvType.setBackgroundResource(R.drawable.bg_shape_vip)
        } else {
            tvType.visibility = if (TextUtils.isEmpty(item.cornerMark)) View.INVISIBLE else View.VISIBLE
            tvType.text = item.cornerMark
            tvType.setTextColor(tvType.context.getColor(R.color.white))
            tvType.setBackgroundResource(R.drawable.bg_shape_new)
        }
        // 播放量
        holder.binding.tvNum.text = NumberConvertUtil.formatNum(item.playTimes.toString(), false)
        // 时长
        holder.binding.tvDuration.text = (item.duration / 60).toString() + context.getString(R.string.home_fenzhong)
        // 名字
        holder.binding.tvName.text = item.name
    }
}
