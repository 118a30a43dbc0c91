/*
 * Binds album song rows, showing each song's one-based position, its name, and its duration as a
 * clock-style string.
 */
package com.evrelin.feature.sport.adapter

import com.evrelin.common.network.entity.sport.SportSongInfoBean
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.sport.databinding.ItemAlbumDetailsBinding
import java.util.Locale

class AlbumDetailsAdapter : BaseAdapter<SportSongInfoBean, ItemAlbumDetailsBinding>(ItemAlbumDetailsBinding::inflate) {

    var albumId: Long = -1

    override fun convert(holder: BaseViewHolder<ItemAlbumDetailsBinding>, item: SportSongInfoBean) {
        // layoutPosition is zero-based, so the first row reads 1.
        holder.binding.tvNum.text = (holder.layoutPosition + 1).toString()
        holder.binding.tvSongName.text = item.musicName
        holder.binding.tvSongDuration.text = formattedDuration(item.duration)
    }

    /**
     * Treats the value as seconds: 3725 gives hours 1, minutes 2 and seconds 5, so "01:02:05",
     * while 125 gives "02:05".
     */
    private fun formattedDuration(progress: Int): String {
        val sb = StringBuilder(8)
        val hours = progress / 3600
        val minutes = progress % 3600 / 60
        val seconds = progress % 60
        // The hour field appears only from one hour upward, so shorter songs show minutes and
        // seconds alone.
        if (progress >= 3600) {
            sb.append(String.format(Locale.getDefault(), "%02d", hours))
            sb.append(":")
        }
        sb.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
        sb.append(String.format(Locale.getDefault(), "%02d", seconds))
        return sb.toString()
    }
}
