/*
 * Fills one cell of the 3-column grid of per-category totals used by SportListTitleAdapter. The
 * cell shows distance for run, walk, cycle and outdoor, metres or feet for swim, and minutes for
 * any other category. Each value gets a label from a format string that takes the category name.
 * The cell also draws the divider between cells, hiding it at row ends and on the last item.
 */
package com.evrelin.feature.sport.adapter

import android.view.View
import com.evrelin.common.network.entity.sport.SportTypeTotal
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.AdapterSportListTotalItemBinding
import java.util.Locale

class SportListTotalAdapter : BaseAdapter<SportTypeTotal,AdapterSportListTotalItemBinding>(AdapterSportListTotalItemBinding::inflate){


    override fun convert(
        holder: BaseViewHolder<AdapterSportListTotalItemBinding>,
        item: SportTypeTotal
    ) {
        when (item.sportCategory) {
            SportTypeHelp.CATEGORY_RUN,
            SportTypeHelp.CATEGORY_WALK,
            SportTypeHelp.CATEGORY_CYCLE,
            SportTypeHelp.CATEGORY_OUTDOOR -> {
                // The stored distance is divided by 1000 before Km2Mile, so 12500 goes in as 12.5.
                // The label string is chosen by getUnit() alone.
                holder.binding.itemTotalData.text =
                    NumberUtils.formatNumberToStr(
                        UnitConvertUtils.Km2Mile((item.totalDistance / 1000f)),
                        2
                    )
                holder.binding.itemTotalDataUnit.text = context.getString(
                    if (UnitConvertUtils.getUnit() == 1)
                        R.string.string_total_data_km else R.string.string_total_data_mile,
                    context.getString(SportTypeHelp.getCategoryIDName(item.sportCategory))
                )
            }
            // Only this category stays in metres, and goes through Meter2Foot unless getUnit() is
            // 1. Its label is m when getUnit() is 1, otherwise ft.
            SportTypeHelp.CATEGORY_SWIM -> {
                holder.binding.itemTotalData.text =
                    NumberUtils.formatNumberToStr(
                        if (UnitConvertUtils.getUnit() == 1) item.totalDistance else UnitConvertUtils.Meter2Foot(
                            item.totalDistance
                        ), 2
                    )
                holder.binding.itemTotalDataUnit.text = context.getString(
                    if (UnitConvertUtils.getUnit()==1)
                        R.string.string_total_data_m else R.string.string_total_data_ft, context.getString(SportTypeHelp.getCategoryIDName(item.sportCategory)))
            }
            else -> {
                // Any other category shows totalTime divided by 60 with one decimal, so 150 gives
                // "2.5".
                holder.binding.itemTotalData.text = String.format(
                    Locale.ENGLISH,
                    "%.1f",
                    item.totalTime.toFloat() / 60
                )
                holder.binding.itemTotalDataUnit.text = context.getString(R.string.string_total_data_minute,context.getString(SportTypeHelp.getCategoryIDName(item.sportCategory)))
            }
        }
        // A position with position % 3 equal to 2 is the last column of a 3-wide row. With 8 items
        // the line is hidden at positions 2, 5 and 7, where 7 is the final item.
        val itemPosition = getItemPosition(item)
        if(itemPosition%3 -2 == 0 || itemPosition == data.size-1){
            holder.binding.line.visibility = View.GONE
        }else{
            holder.binding.line.visibility = View.VISIBLE
        }
    }
}
