/*
 * Binds playlist rows with name, song count and cover, then styles each row's state button by
 * whether that playlist is the one SportMusicManager currently holds. Clicks on that button go
 * through the adapter's child-click mechanism, registered at construction.
 */
package com.evrelin.feature.sport.adapter

import android.widget.TextView
import com.evrelin.common.network.entity.sport.SportPlaylistDetailsBean
import com.evrelin.common.storage.SportMusicManager
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ItemAlbumListBinding

class AlbumListAdapter : BaseAdapter<SportPlaylistDetailsBean, ItemAlbumListBinding>(ItemAlbumListBinding::inflate) {

    init {
        // Registers the state button as a child-click view so a listener set on the adapter
        // receives taps on it.
        addChildClickViewIds(R.id.tv_sate)
    }

    override fun convert(holder: BaseViewHolder<ItemAlbumListBinding>, item: SportPlaylistDetailsBean) {
        with(holder.binding) {
            tvFeaturedPlayContent.text = item.favoritesName
            // The count is inserted into the song-count string resource as its format argument.
            tvSongNum.text = context.getString(R.string.sport_broadcast_song_num, item.count)
            ImageUtil.load(ivFeaturedPlaylist, item.cover)
            setSongListSate(holder.binding.tvSate, item.favoritesId)
        }
    }


    /**
     * A playlist that differs from the current album gets the filled orange button with the "use"
     * text. The current one gets the outlined orange button with the cancel text. Every bind reads
     * the manager afresh.
     */
    private fun setSongListSate(tvSate: TextView, albumId: Long) {
        val curAlbumId = SportMusicManager.getAlbumId()
        if (curAlbumId != albumId) {
            tvSate.text = context.resources.getText(R.string.sport_song_list_use)
            tvSate.setTextColor(context.resources.getColor(R.color.white))
            tvSate.background = context.resources.getDrawable(R.drawable.shape_ff7300_r16)
        } else {
            tvSate.text = context.resources.getText(R.string.btn_cancel)
            tvSate.setTextColor(context.resources.getColor(R.color.color_ff7300))
            tvSate.background = context.resources.getDrawable(R.drawable.shape_ff7300_r16_line)
        }
    }
}
