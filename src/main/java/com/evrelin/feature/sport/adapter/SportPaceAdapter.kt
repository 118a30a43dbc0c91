/*
 * Renders sport splits as rows with a number label, a pace or speed text and a horizontal bar
 * whose width is scaled against the largest value in the list. setData must run before rows are
 * bound: it stores the bar width limit, sport type and split distance, and computes maxValue and
 * minPosition, which convert then reads for every row. Cycling-category types are measured by
 * speed (distance over duration, converted), all others by duration, and the fastest full-length
 * split gets its own bar drawable.
 */
package com.evrelin.feature.sport.adapter

import android.graphics.Color
import android.view.ViewGroup
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.module.sport.SportPaceEntity
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ItemSportPaceBinding
import com.evrelin.feature.sport.utils.SportUtils

// 运动配速适配器
class SportPaceAdapter : BaseAdapter<SportPaceEntity, ItemSportPaceBinding>(ItemSportPaceBinding::inflate) {

    /**
     * Smallest bar width in pixels, applied in convert so very short bars stay visible.
     */
    val dp80 = UIHelper.dp2px(80f)
    /**
     * Read only once, in init when the adapter is created; it picks km or mile strings and the
     * speed conversion unit.
     */
    var isKm = true

    //配速数据放大比例
    var maxValue = 0

    //最长宽度
    var maxWidth = 0
    /**
     * Sport type from setData; its category chooses speed or pace for the bars and short-split
     * labels.
     */
    var type = 0

    //1km距离、1mile距离
    var oneDistance = 1000f

    //最快配速的位置
    var minPosition = 0


    init {
        isKm = UnitConvertUtils.getUnit() == 1
    }

    override fun convert(holder: BaseViewHolder<ItemSportPaceBinding>, item: SportPaceEntity) {
        val position = holder.position
        val binding = holder.binding
        val isSpeed = SportTypeHelp.getSportCategoryID(type) == SportTypeHelp.CATEGORY_CYCLE
        // A split shorter than oneDistance gets a grey label holding its own pace or speed, no
        // index, no pace text and a bar with no background stretched to maxWidth.
        if (item.distance < oneDistance) {
            //小于1km1mile
            binding.tvNumber.setTextColor(Color.parseColor("#999999"))
            if (isSpeed) {
                binding.tvNumber.setText(
                    context.getString(
                        if (isKm) R.string.sport_less_than_one_km_speed else R.string.sport_less_than_one_mile_speed,
                        NumberUtils.formatNumberToStr(SportUtils.speedConversion(item.distance.toFloat() / item.duration, isKm, true), 2)
                    )
                )
            } else {
                binding.tvNumber.setText(
                    context.getString(
                        if (isKm) R.string.sport_less_than_one_km else R.string.sport_less_than_one_mile,
                        SportUtils.formatPace(item.duration)
                    )
                )
            }
            binding.tvPace.setText("")
            binding.viewPaceProcess.setBackground(null)
            UIHelper.setViewSize(binding.viewPaceProcess, maxWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            binding.tvNumber.setTextColor(Color.WHITE)
            // Full-length rows are numbered from 1 by adapter position.
            binding.tvNumber.setText("${position + 1}")
            binding.tvPace.setText(
                if (type == 258) {
                    NumberUtils.formatNumberToStr(SportUtils.speedConversion(item.distance.toFloat() / item.duration, isKm, true), 2)
                } else {
                    SportUtils.formatPace(item.duration)
                }
            )

            if (position == minPosition) {
                binding.viewPaceProcess.setBackgroundResource(R.drawable.shape_pace_fastest)
            } else {
                binding.viewPaceProcess.setBackgroundResource(R.drawable.shape_pace_normal)
            }

            // For speed, the truncated speed is divided by maxValue, itself the largest truncated
            // speed, so the fastest split scores 1.0; for pace, duration is divided by the
            // rounded-up ceiling, so slower splits get longer bars.
            val percent = if (isSpeed) {
                SportUtils.speedConversion(item.distance.toFloat() / item.duration, isKm, true).toInt().toFloat() / maxValue
            } else {
                item.duration.toFloat() / maxValue
            }
            var width = maxWidth * percent
            // Example: maxWidth 600, duration 300, maxValue 420 gives 600 × 300 / 420 ≈ 428.6,
            // drawn as 428 px; anything below dp80 is raised to dp80.
            if (width < dp80) {
                width = dp80.toFloat()
            }
            UIHelper.setViewSize(binding.viewPaceProcess, width.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }


    /**
     * Stores the layout and type values first, because convert reads them together with the maxima
     * computed below.
     */
    fun setData(list: List<SportPaceEntity>, maxWidth: Int, oneDistance: Float, type: Int) {
        this.maxWidth = maxWidth
        this.type = type
        this.oneDistance = oneDistance
        var max = Int.MIN_VALUE
        var minPace = Int.MAX_VALUE
        var maxSpeed = -Float.MAX_VALUE

        list.forEachIndexed { index, item ->
            if (SportTypeHelp.getSportCategoryID(type) == SportTypeHelp.CATEGORY_CYCLE) {
                if (item.distance >= oneDistance) {
                    val maxTemp = SportUtils.speedConversion(item.distance.toFloat() / item.duration, isKm, true)
                    if (maxTemp > max) {
                        max = maxTemp.toInt()
                    }
                    // Compared unrounded, so 10.7 stays the fastest when 10.5 follows it.
                    if (maxTemp > maxSpeed) {
                        maxSpeed = maxTemp
                        minPosition = index
                    }
                    this.maxValue = max
                }
            } else {
                // Pace: the longest duration is taken over every split, including short ones, but
                // the fastest is chosen only among full-length splits.
                if (item.duration > max) {
                    max = item.duration
                }
                //表示超过一公里
                if (item.distance >= oneDistance) {
                    //最快的配速选一个
                    if (item.duration < minPace) {
                        minPace = item.duration
                        minPosition = index
                    }
                }
                // Rounds the longest duration down to whole minutes and adds two: 330 s gives (5 +
                // 2) × 60 = 420.
                this.maxValue = ((max / 60) + 2) * 60
            }
        }
        // Hands a mutable copy of the list to the base adapter, which shows the rows.
        setNewInstance(list.toMutableList())
    }

}
