/*
 * Binds one sport statistic per row: each SportInfoBean's type code selects both an icon drawable
 * and a label string, while its value and optional unit go straight into the text views. The
 * isSmall flag, fixed at construction, shrinks the three text sizes equally for every row of this
 * adapter. Both lookup helpers switch on the same ten type constants, so a new type needs a branch
 * in each.
 */
package com.evrelin.feature.sport.adapter

import android.view.View
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.bean.SportInfoBean
import com.evrelin.feature.sport.databinding.ItemSportInfoBinding

class SportInfoAdapter(val isSmall: Boolean = false) :
    BaseAdapter<SportInfoBean, ItemSportInfoBinding>(ItemSportInfoBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemSportInfoBinding>, item: SportInfoBean) {
        with(holder.binding) {
            // These sizes are set here and never reset, which works because isSmall cannot change
            // after construction, so every recycled row receives the same values.
            if (isSmall) {
                tvValue.textSize = 18f
                tvType.textSize = 10f
                tvUnit.textSize = 10f
            }
            tvType.isSelected = true
            tvValue.text = item.value
            // An unmatched type yields 0, and passing 0 to setBackgroundResource clears the
            // background instead of failing.
            ivType.setBackgroundResource(getImgResFromType(item.type))
            tvType.text = getTypeStrFromType(item.type)
            // Both branches set visibility because rows are recycled: a row that last showed a
            // null unit would otherwise stay hidden for the next item.
            if (item.unit == null) {
                tvUnit.visibility = View.GONE
            } else {
                tvUnit.visibility = View.VISIBLE
                tvUnit.text = item.unit
            }
        }
    }

    private fun getImgResFromType(type: Int): Int {
        return when (type) {
            SportInfoBean.TYPE_TIME -> R.drawable.ic_sport_info_1
            SportInfoBean.TYPE_CALORIE -> R.drawable.ic_sport_info_2
            SportInfoBean.TYPE_AVG_PACE -> R.drawable.ic_sport_info_3
            SportInfoBean.TYPE_AVG_SPEED -> R.drawable.ic_sport_info_4
            SportInfoBean.TYPE_AVG_STEP_FREQUENCY -> R.drawable.ic_sport_info_5
            SportInfoBean.TYPE_AVG_STRIDE -> R.drawable.ic_sport_info_6
            SportInfoBean.TYPE_STEP -> R.drawable.ic_sport_info_7
            SportInfoBean.TYPE_AVG_HEART -> R.drawable.ic_sport_info_8
            SportInfoBean.TYPE_CLIMB -> R.drawable.ic_sport_info_9
            SportInfoBean.TYPE_DECLINE -> R.drawable.ic_sport_info_10
            else -> 0
        }
    }

    /**
     * Any type outside the ten constants gets an empty label, which matches the 0 icon fallback
     * above.
     */
    private fun getTypeStrFromType(type: Int): String {
        return when (type) {
            SportInfoBean.TYPE_TIME -> context.getString(R.string.sport_excercise_time)
            SportInfoBean.TYPE_CALORIE -> context.getString(R.string.home_qianka)
            SportInfoBean.TYPE_AVG_PACE -> context.getString(R.string.sport_pingjunpeisu)
            SportInfoBean.TYPE_AVG_SPEED -> context.getString(R.string.sport_pingjunsudu)
            SportInfoBean.TYPE_AVG_STEP_FREQUENCY -> context.getString(R.string.sport_pingjunbuping)
            SportInfoBean.TYPE_AVG_STRIDE -> context.getString(R.string.sport_pingjunbufu)
            SportInfoBean.TYPE_STEP -> context.getString(R.string.tip_21_0113_2)
            SportInfoBean.TYPE_AVG_HEART -> context.getString(R.string.heart_average_heart_rate)
            SportInfoBean.TYPE_CLIMB -> context.getString(R.string.sport_leijipasheng)
            SportInfoBean.TYPE_DECLINE -> context.getString(R.string.sport_cumulative_decline)
            else -> ""
        }
    }
}
