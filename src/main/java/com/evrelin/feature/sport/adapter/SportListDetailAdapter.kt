/*
 * Renders each SportData record as a list row: a title and icon from the sport type, badges for
 * device origin, abnormal and repeated flags, a localized start time, and a three-way choice of
 * metrics. Swim records show distance, duration and calories; distance sports with a positive
 * distance show distance, duration and either speed or pace; all others show only duration and
 * calories. The isKm flag drives every unit label and conversion in convert.
 */
package com.evrelin.feature.sport.adapter

import android.text.format.DateUtils
import android.view.View
import androidx.core.view.isVisible
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.AdapterSportListDetailItemBinding
import com.evrelin.feature.sport.utils.SportUtils

class SportListDetailAdapter :
    BaseAdapter<SportData, AdapterSportListDetailItemBinding>(AdapterSportListDetailItemBinding::inflate) {

    /**
     * Public and mutable, but read only inside convert, so a change affects rows only when they
     * are rebound.
     */
    var isKm = true

    init {
        // A unit setting of 1 selects metric, and any other value is treated as imperial.
        isKm = UnitConvertUtils.getUnit() == 1
    }

    override fun convert(
        holder: BaseViewHolder<AdapterSportListDetailItemBinding>,
        item: SportData
    ) {
        // Course records take their title from the course itself instead of from the sport-type
        // name resource.
        holder.binding.sportTypeTv.text = if (SportTypeHelp.isCourse(item))
            item.courseRecord.name
        else
            context.getString(SportTypeHelp.getSportIdName(item.type))

        holder.binding.sportTypeIv.setImageResource(SportTypeHelp.getSportTypeIcon(item.type))
        holder.binding.sportTypeTv.isSelected = true
        // Records whose mac is the literal Phone hide the device badge, and any other value shows
        // it.
        if ("Phone" == item.mac) {
            holder.binding.sportDeviceTypeIv.visibility = View.GONE
        } else {
            holder.binding.sportDeviceTypeIv.visibility = View.VISIBLE
            holder.binding.sportDeviceTypeIv.setImageResource(R.drawable.ic_type_device)
        }
        //异常
        holder.binding.sportDeviceUnusuallyIv.visibility =
            if (item.otherEntity.unusually == 1) View.VISIBLE else View.GONE

        //重复
        holder.binding.sportDeviceRepeatedIv.visibility =
            if (item.otherEntity.repeated == 1) View.VISIBLE else View.GONE

        // date
        holder.binding.sportStartTime.text = DateUtils.formatDateTime(
            context,
            item.startTime * 1000L,
            DateUtils.FORMAT_SHOW_TIME or
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_24HOUR
        )

        // Swim distance stays in meters, or feet when not metric, and is not scaled to kilometers:
        // for example, 800 m passes 800 with 2 as the digit count.
        if (SportTypeHelp.isSportSwim(item.type)) {
            holder.binding.sportDistanceUnit.isVisible = true
            holder.binding.sportDuration.isVisible = true
            holder.binding.sportDistance.text =
                NumberUtils.formatNumberToStr(if (isKm) item.distance else UnitConvertUtils.Meter2Foot(item.distance), 2)
            holder.binding.sportDistanceUnit.text = context.getString(
                if (isKm)
                    R.string.sport_mi
                else
                    R.string.ft
            )
            holder.binding.sportDuration.text = CommonUtil.convertSecond(item.duration)
            holder.binding.sportPace.text = ("${item.kcal.toInt()}${context.getString(R.string.home_qianka)}")
        } else if (SportTypeHelp.hasSportKm(item.type) && item.distance > 0) {
            holder.binding.sportDistanceUnit.isVisible = true
            holder.binding.sportDuration.isVisible = true
            // The distance is divided from meters into kilometers before the call, so 5230 m
            // becomes 5.23f. A zero distance fails the > 0 check and falls through to the
            // duration-only branch.
            holder.binding.sportDistance.text = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(item.distance / 1000f), 2)
            holder.binding.sportDistanceUnit.text = context.getString(
                if (isKm)
                    R.string.unit_gongli
                else
                    R.string.mile
            )
            holder.binding.sportDuration.text = CommonUtil.convertSecond(item.duration)

            // Only the cycling category reports average speed with a per-hour unit. Every other
            // distance sport reports average pace per distance unit.
            if (SportTypeHelp.getSportCategoryID(item.type) == SportTypeHelp.CATEGORY_CYCLE) {
                holder.binding.sportPace.text =
                    "${
                        NumberUtils.formatNumberToStr(
                            SportUtils.speedConversion(
                                item.otherEntity.averageSpeed.toFloat(),
                                isKm,
                                true
                            ), 2
                        )
                    }" + context.getString(
                        if (isKm)
                            R.string.sport_gonglixiaoshi
                        else
                            R.string.sport_yinglixiaoshi
                    )
            } else {
                holder.binding.sportPace.text =
                    "${SportUtils.formatPace(SportUtils.paceConversion(item.otherEntity.averagePace.toFloat(), isKm, false))}${
                        context.getString(
                            if (isKm)
                                R.string.sport_gongli
                            else
                                R.string.sport_yingli
                        )
                    }"
            }
        } else {
            // With no distance to show, the distance view holds the duration text and the separate
            // unit and duration views are hidden. The branches above show these views again for
            // recycled rows.
            holder.binding.sportDistance.text = CommonUtil.convertSecond(item.duration)
            holder.binding.sportDistanceUnit.isVisible = false
            holder.binding.sportDuration.isVisible = false
            holder.binding.sportPace.text =
                "${item.kcal.toInt()}${context.getString(R.string.home_qianka)}"
        }
        // Hides the divider only for the last row: with 3 items, the row at position 2 has no
        // line.
        val position = getItemPosition(item)
        holder.binding.line.isVisible = position != data.size - 1
    }
}
