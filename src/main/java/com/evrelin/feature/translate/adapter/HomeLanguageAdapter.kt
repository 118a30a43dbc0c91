/*
 * Renders a language list where each row shows a language name coloured by its role in the current
 * pair: color_ff7300 for the side being chosen, color_999999 for the opposite side, color_282828
 * for any other language.
 */
package com.evrelin.feature.translate.adapter

import androidx.core.content.ContextCompat
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.translate.R
import com.evrelin.feature.translate.common.LanguageDataMgr
import com.evrelin.feature.translate.databinding.ItemLanguageTextBinding
import com.evrelin.feature.translate.entity.LanguageEntity

/**
 * isHome picks which stored pair the rows are compared against: the home pair or the text pair
 * from LanguageDataMgr.
 */
class HomeLanguageAdapter(val isHome: Boolean = true) :
    BaseAdapter<LanguageEntity, ItemLanguageTextBinding>(
        ItemLanguageTextBinding::inflate) {

    /**
     * Read on every bind, so after changing it the list must be rebound for the colours to update.
     */
    var isLeft = true

    override fun convert(holder: BaseViewHolder<ItemLanguageTextBinding>, item: LanguageEntity) {
        holder.binding.tvLanguage.text = LanguageDataMgr.getLanguageStr(item.id)

        val homeLeft = if (isHome) LanguageDataMgr.getHomeLeft() else LanguageDataMgr.getTextLeft()
        val homeRight = if (isHome) LanguageDataMgr.getHomeRight() else LanguageDataMgr.getTextRight()
        // Swapping puts the side being edited in curLeft; for example, with isLeft false the
        // stored right language is highlighted and the left one greyed.
        val curLeft = if (isLeft) homeLeft else homeRight
        val curRight = if (isLeft) homeRight else homeLeft
        // curLeft is matched first, so if both sides hold the same id, that row gets color_ff7300.
        val color = when (item.id) {
            curLeft.id -> {
                ContextCompat.getColor(context, R.color.color_ff7300)
            }
            curRight.id -> {
                ContextCompat.getColor(context, R.color.color_999999)
            }
            else -> {
                ContextCompat.getColor(context, R.color.color_282828)
            }
        }
        holder.binding.tvLanguage.setTextColor(color)
    }
}
