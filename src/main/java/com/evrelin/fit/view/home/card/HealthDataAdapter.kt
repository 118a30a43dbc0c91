/*
 * Binds the home health cards in a multi-type list. The init block pairs each layout type from
 * HealthMultiItemEntity with a view-binding inflater. convert then branches on the concrete
 * binding class the holder carries, and for some layouts also on item.dataType, before handing the
 * card to the shared ShowCardHelper. Empty-state cards are filled here by initEmpty, with a title
 * and description string chosen by data type. The layout type picks the binding, while dataType
 * picks the content inside the normal, columnar and empty layouts.
 */
package com.evrelin.fit.view.home.card

import androidx.viewbinding.ViewBinding
import com.evrelin.common.log.LogUtils
import com.evrelin.commonui.viewHolder.BaseMultiAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ItemBigNoneLayoutBinding
import com.evrelin.fit.databinding.ItemHolderBsBinding
import com.evrelin.fit.databinding.ItemHolderHomeColumnarBinding
import com.evrelin.fit.databinding.ItemHolderMenstrualBinding
import com.evrelin.fit.databinding.ItemHolderNormalBinding
import com.evrelin.fit.databinding.ItemHolderSleepBinding
import com.evrelin.fit.databinding.ItemHolderValidBinding
import com.evrelin.fit.databinding.LayoutNoneBinding

class HealthDataAdapter:
    BaseMultiAdapter<HealthMultiItemEntity>() {

    /**
     * One helper instance serves every holder this adapter binds.
     */
    private val showCardHelp: ShowCardHelper = ShowCardHelper()

    /**
     * convert recognises each card only by its binding class. Adding a layout therefore needs both
     * a registration here and a matching branch in convert.
     */
    init {
        // normal
        addViewBinding(HealthMultiItemEntity.NORMAL_LAYOUT, ItemHolderNormalBinding::inflate)
        // sleep
        addViewBinding(HealthMultiItemEntity.SLEEP_LAYOUT, ItemHolderSleepBinding::inflate)
        // valid
        addViewBinding(HealthMultiItemEntity.VALID_LAYOUT, ItemHolderValidBinding::inflate)
        // none
        addViewBinding(HealthMultiItemEntity.NONE_LAYOUT, LayoutNoneBinding::inflate)
        // meituo none
        addViewBinding(HealthMultiItemEntity.BIG_NONE_LAYOUT, ItemBigNoneLayoutBinding::inflate)
        // blood sugar up
        addViewBinding(HealthMultiItemEntity.BLOOD_SUGAR_LAYOUT, ItemHolderBsBinding::inflate)
        // columnar
        addViewBinding(HealthMultiItemEntity.COLUMNAR_LAYOUT, ItemHolderHomeColumnarBinding::inflate)
        // menstrual none
        addViewBinding(HealthMultiItemEntity.MENSTRUAL_LAYOUT, ItemHolderMenstrualBinding::inflate)

    }

    /**
     * Dispatch goes in two steps. For example, an item whose holder has an ItemHolderNormalBinding
     * and whose dataType is 4 reaches showBloodPressure. The same dataType in a LayoutNoneBinding
     * gets the blood pressure empty-state strings instead.
     */
    override fun convert(holder: BaseViewHolder<ViewBinding>, item: HealthMultiItemEntity) {
        LogUtils.i("HealthDataAdapter", "data = ${item.entity.size} ; dataType = ${item.dataType} ; type = ${item.type}")

        // ItemBigNoneLayoutBinding has no branch, so that layout is shown exactly as inflated.
        when (val binding = holder.binding_2) {
            is LayoutNoneBinding -> {
                this.initEmpty(binding, item.dataType)
            }
            is ItemHolderNormalBinding -> {
                // The normal layout handles codes 2, 3, 4, 5 and 9. Any other code leaves the
                // binding untouched.
                when (item.dataType) {
                    2 -> { //心率
                        showCardHelp.showHeart(binding, item)
                    }

                    3 -> { //体重
                        showCardHelp.showWeight(binding, item)
                    }

                    4 -> { //血压
                        showCardHelp.showBloodPressure(binding, item)
                    }

                    5 -> { //血氧
                        showCardHelp.showBloodOxygen(binding, item)
                    }

                    9 -> { //呼吸
                        showCardHelp.showBreath(binding, item)
                    }

                    else -> {

                    }
                }
            }
            is ItemHolderBsBinding -> {
                // Blood sugar, sleep, valid-activity and menstrual cards each have their own
                // binding, so dataType is not checked for them.
                showCardHelp.showBloodSugar(binding, item)
            }

            is ItemHolderSleepBinding -> {
                showCardHelp.showSleep(binding, item)
            }

            is ItemHolderValidBinding -> {
                showCardHelp.showValid(binding, item)
            }

            is ItemHolderHomeColumnarBinding -> {
                // Only code 7 (pressure) is drawn in the columnar layout. Any other dataType
                // arriving here leaves the bars unset.
                if (item.dataType == 7) {
                    //展示压力柱状图
                    showCardHelp.showPressure(binding, item)
                }
            }

            is ItemHolderMenstrualBinding -> {
                // Unlike the other helper calls, this one receives no item, so nothing from the
                // entity reaches the menstrual card.
                showCardHelp.showMenstrual(binding)
            }
        }
    }

    /**
     * Sets the empty card's title and description by data-type code: 1 sleep, 2 heart rate, 4
     * blood pressure, 5 blood oxygen, 6 blood sugar, 7 pressure, 9 breathing, 11 valid activity,
     * 12 menstrual. Code 3 (weight) and unknown codes fall to the empty branch and keep whatever
     * text the views already hold.
     */
    private fun initEmpty(mBinding: LayoutNoneBinding, type: Int) {
        when (type) {
            2 -> { //心率
                mBinding.tvHealthNameNone.text = context.getString(R.string.qinyou_xinlv)
                mBinding.tvDescNone.text = context.getString(R.string.health_heart_monitor)
            }

            4 -> { //血压
                mBinding.tvHealthNameNone.text = context.getString(R.string.blood_pressure)
                mBinding.tvDescNone.text = context.getString(R.string.blood_pressure_desc)
            }

            5 -> { //血氧
                mBinding.tvHealthNameNone.text = context.getString(R.string.blood_oxygen)
                mBinding.tvDescNone.text = context.getString(R.string.bloodOxygen_desc)
            }

            9 -> { //呼吸
                mBinding.tvHealthNameNone.text = context.getString(R.string.tip_21_0628_liu_1)
                mBinding.tvDescNone.text = context.getString(R.string.breathe_desc)
            }

            7 -> { //压力
                mBinding.tvHealthNameNone.text = context.getString(R.string.home_pilaodu)
                mBinding.tvDescNone.text = context.getString(R.string.health_pressure_relax)
            }

            1 -> { //睡眠
                mBinding.tvHealthNameNone.text = context.getString(R.string.sleep)
                mBinding.tvDescNone.text = context.getString(R.string.health_sleep_sooth)
            }

            11 -> { //有效数据
                mBinding.tvHealthNameNone.text = context.getString(R.string.youxiaohuodong)
                mBinding.tvDescNone.text = context.getString(R.string.meituo_desc)
            }
            6 -> { //血糖
                mBinding.tvHealthNameNone.text = context.getString(R.string.tip_21_0427_06)
                mBinding.tvDescNone.text = context.getString(R.string.blood_sugar_desc)
            }

            12 -> { //经期
                mBinding.tvHealthNameNone.text = context.getString(R.string.menstrual)
                mBinding.tvDescNone.text = context.getString(R.string.health_menstrual_desc)
            }
            else -> {

            }
        }
    }
}
