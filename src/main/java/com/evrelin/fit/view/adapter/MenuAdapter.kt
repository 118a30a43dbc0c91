/*
 * Fills a horizontal-style home menu, one cell per HomeMenuEntity, with a label, an icon loaded by
 * Glide and an optional corner badge. Row width is set from the list size, the icon falls back to
 * a default image, and the badge view is cached on the recycled item view so it is created once
 * per view.
 */
package com.evrelin.fit.view.adapter

import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrelin.common.network.entity.other.HomeMenuEntity
import com.evrelin.fit.R
import q.rorbin.badgeview.QBadgeView

class MenuAdapter(var list: MutableList<HomeMenuEntity>) :
    BaseQuickAdapter<HomeMenuEntity, BaseViewHolder>(R.layout.item_menu, list) {
    override fun convert(holder: BaseViewHolder, item: HomeMenuEntity) {
        // With five or more entries each cell becomes screen width / 4.9 wide, so a bit under five
        // cells fit on screen; a 1080 px wide screen gives 220 px cells. The -1 height is
        // MATCH_PARENT. Shorter lists keep the layout's own params.
        if (list.size >= 5) {
            val lp = ConstraintLayout.LayoutParams(
                (context.resources.displayMetrics.widthPixels / 4.9f).toInt(), -1
            )
            holder.itemView.layoutParams = lp
        }
        holder.setText(R.id.tv_menu_label, item.menuName)
        // A null or empty img falls back to defaultImg.
        if (!TextUtils.isEmpty(item.img)) {
            Glide.with(context).load(item.img)
                .into(holder.getView<ImageView>(R.id.iv_menu_icon))
        } else {
            Glide.with(context).load(item.defaultImg).into(holder.getView<ImageView>(R.id.iv_menu_icon))
        }
        // The badge is stored as a tag on the item view, keyed by R.id.rl_root, so a recycled view
        // reuses its existing badge instead of binding a second one to the same target.
        var badge = holder.itemView.getTag(R.id.rl_root) as? QBadgeView
        if (!TextUtils.isEmpty(item.cornerMark)) {
            if (badge == null) {
                badge = QBadgeView(context)
                badge.setShowShadow(false)
                badge.setBadgeTextSize(8f, true)
                badge.setGravityOffset(12f, 10f, true)
                badge.bindTarget(holder.getView(R.id.rl_root))
                badge.setBadgeGravity(Gravity.TOP or Gravity.END)
                holder.itemView.setTag(R.id.rl_root, badge)
            }
            badge.setBadgeText(item.cornerMark)
        } else {
            // Null text clears a badge left over from an earlier item; if no badge was ever
            // created for this view, nothing happens.
            badge?.setBadgeText(null)
        }
    }
}
