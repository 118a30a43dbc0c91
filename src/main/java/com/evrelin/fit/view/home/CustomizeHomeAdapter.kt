/*
 * Binds each HomeCardModel to one row of the home-card editor. The card's type picks a title
 * string and an icon, and the sign of its position picks the delete or the add button. Each row's
 * iv_card_del view is registered for child clicks, which EditHomeCardActivity uses to move cards
 * between its shown and hidden lists.
 */
package com.evrelin.fit.view.home

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.module.DraggableModule
import com.evrelin.common.storage.model.HomeCardModel
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ItemCustomizehomeBinding

/**
 * DraggableModule lets a host turn on drag-to-reorder; this adapter does not enable it itself.
 */
class CustomizeHomeAdapter(
    data: MutableList<HomeCardModel>? = null
) : BaseAdapter<HomeCardModel, ItemCustomizehomeBinding>(ItemCustomizehomeBinding::inflate, data),
    DraggableModule {

    init {
        // Without this registration, taps on iv_card_del would not reach a
        // setOnItemChildClickListener handler.
        addChildClickViewIds(R.id.iv_card_del)
    }

    override fun convert(holder: BaseViewHolder<ItemCustomizehomeBinding>, item: HomeCardModel) {
        // These defaults apply to any type with no branch below, such as 8 or 10, so those cards
        // show the home_xinlv title and ic_home_hr icon, the same as type 2.
        var name = Utils.getApp().getString(R.string.home_xinlv)
        var icon = R.mipmap.ic_home_hr

        when (item.type) {
            1 -> {
                name = Utils.getApp().getString(R.string.home_shuimian)
                icon = R.mipmap.ic_home_sleep
            }

            2 -> {
                name = Utils.getApp().getString(R.string.home_xinlv)
                icon = R.mipmap.ic_home_hr
            }

            3 -> {
                name = Utils.getApp().getString(R.string.home_tizhong)
                icon = R.mipmap.ic_home_weight
            }

            4 -> {
                name = Utils.getApp().getString(R.string.blood_pressure)
                icon = R.mipmap.ic_home_bloodpressure
            }

            5 -> {
                name = Utils.getApp().getString(R.string.home_xueyang)
                icon = R.mipmap.ic_home_bloodoxygen
            }

            6 -> {
                name = Utils.getApp().getString(R.string.tip_21_0427_06)
                icon = R.mipmap.ic_home_bloodglucose
            }

            7 -> {
                name = Utils.getApp().getString(R.string.home_pilaodu)
                icon = R.mipmap.ic_home_fatigue
            }

            9 -> {
                name = Utils.getApp().getString(R.string.tip_21_0628_liu_1)
                icon = R.mipmap.ic_home_hx
            }

            11 -> {
                name = Utils.getApp().getString(R.string.youxiaohuodong)
                icon = R.mipmap.ic_home_mto
            }

            12 -> {
                name = Utils.getApp().getString(R.string.menstrual)
                icon = R.mipmap.ic_home_menstrual
            }
        }
        // Both views are set on every bind, because a recycled row still holds whatever the
        // previous card set.
        holder.binding.tvCardName.text = name
        holder.binding.ivCardIcon.setImageResource(icon)
        // Hidden cards carry a negative position and show an "add" button instead of "delete"
        holder.binding.ivCardDel.setImageResource(if (item.position >= 0) R.drawable.ic_contact_del else R.drawable.ic_add)
    }
}
