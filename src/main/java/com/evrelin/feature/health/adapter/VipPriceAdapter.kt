/*
 * Shows membership price options as a single-choice list. The field selectIndex is the only state
 * shared between setSelect, getSelect and convert. setSelect stores an index and redraws every
 * row, convert highlights the row whose position matches that index, and getSelect returns the
 * model at that index.
 */
package com.evrelin.feature.health.adapter

import android.graphics.Paint
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.network.entity.user.VipPriceModel
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ItemVipPriceBinding

class VipPriceAdapter(mList: List<VipPriceModel>? = null)
    : BaseAdapter<VipPriceModel , ItemVipPriceBinding>(ItemVipPriceBinding::inflate,mList) {

    /**
     * Starts at the first option, so getSelect returns the first model until setSelect is called.
     */
    private var selectIndex = 0

    fun setSelect(index :Int){
        selectIndex = index
        // A full refresh is needed so the row that was highlighted before also gets its plain
        // background back.
        notifyDataSetChanged()
    }

    fun getSelect():VipPriceModel?{
        // A null or empty list returns null instead of being indexed.
        if (CollectionUtils.isEmpty(data)){
            return null
        }else{
            return data[selectIndex]
        }
    }

    override fun convert(
        holder: BaseViewHolder<ItemVipPriceBinding>,
        item: VipPriceModel
    ) {
        holder.binding.llMain.setBackgroundResource(
            if (holder.layoutPosition == selectIndex) R.drawable.shape_fff4f2_r8_line_e1a782 else R.drawable.shape_white_r8_line_eeeeee
        )

        // Types 1 to 6 map to fixed string resources, and any other type falls back to the name
        // carried on the model.
        val vipName = when(item.momberType){
            1-> context.getString(R.string.tip_21_0602_liu_20)
            2-> context.getString(R.string.tip_21_0602_liu_21)
            3-> context.getString(R.string.tip_21_0602_liu_22)
            4-> context.getString(R.string.vip_continuous_month)
            5-> context.getString(R.string.vip_continuous_quarter)
            6-> context.getString(R.string.vip_continuous_year)
            else->{
                item.membersName
            }
        }
        holder.binding.tvTitle.text = vipName
        holder.binding.tvUnit.text = "￥"
        holder.binding.tvPrice.text = item.androidPriceCn.toString()
        holder.binding.tvOriginalPrice.text = "￥"+item.showAndroidPriceCn
        // Adds the strike-through flag to the existing paint flags, keeping any flags already set,
        // so the original price is drawn crossed out.
        holder.binding.tvOriginalPrice.paintFlags =
            holder.binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
