/*
 * Binds a sport history list with two row kinds: a header row with the totals for the selected
 * category, and a month row. Each month row has its own totals, an optional grid of per-category
 * totals and an expandable list of workouts. selectCategoryType is set through setSelectSportType
 * and is read by every bind step. Its value 0 selects the all-category view, which is the only
 * case that shows the per-category grid. A full bind of a month row fills the date, fold control,
 * stats, grid and workout list, while payload binds after an expand toggle refresh only the grid,
 * or the grid and the workout list. Clicks on month_layout and fold_layout are registered as child
 * clicks for whoever owns this adapter.
 */
package com.evrelin.feature.sport.adapter

import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.viewHolder.BaseMultiAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.activity.SportDetailsActivity
import com.evrelin.feature.sport.adapter.decoration.GridDecoration
import com.evrelin.feature.sport.bean.SportListBean
import com.evrelin.feature.sport.bean.SportMultiItemEntity
import com.evrelin.feature.sport.databinding.AdapterSportListTitleBinding
import com.evrelin.feature.sport.databinding.LayoutSportListTitleBinding
import java.text.SimpleDateFormat
import java.util.Locale

class SportListTitleAdapter : BaseMultiAdapter<SportMultiItemEntity>() {

    /**
     * Each row type is mapped to its own binding class, so both convert overloads tell the rows
     * apart by the binding's type alone.
     */
    init {
        addViewBinding(SportMultiItemEntity.TYPE_MONTH,AdapterSportListTitleBinding::inflate)
        addViewBinding(SportMultiItemEntity.TYPE_HEADER,LayoutSportListTitleBinding::inflate)
        addChildClickViewIds(R.id.month_layout)
        addChildClickViewIds(R.id.fold_layout)
    }

    /**
     * Category id read by every bind step, where 0 means all categories. Setting it does not
     * rebind any row by itself.
     */
    private var selectCategoryType = 0

    fun setSelectSportType(sportType : Int){
        selectCategoryType = sportType
    }

    /**
     * Partial rebind. Only the first payload is read, and only on month rows. With no payloads, or
     * any other payload value, nothing is updated here. "expand_type" redraws the grid only, while
     * "expand_data" also recomputes the fold control and the workout list.
     */
    override fun convert(
        holder: BaseViewHolder<ViewBinding>,
        item: SportMultiItemEntity,
        payloads: List<Any>
    ) {
        when(val viewBinding = holder.binding){
            is AdapterSportListTitleBinding -> {
                if(payloads.isNotEmpty()){
                    val payloadStr = payloads[0]
                    if(payloadStr == "expand_type"){
                        updateTypeTotal(viewBinding,item.data)
                    }else if(payloadStr == "expand_data"){
                        // Same fold rule as the full bind: the control is hidden when there are at
                        // most 6 category totals (a null list counts as 0), or when the month is
                        // collapsed under a single category. For example, 8 totals under category
                        // 0 show it, and 8 totals under category 3 while collapsed hide it.
                        viewBinding.foldLayout.visibility = if((item.data.statisticsList?.size
                                ?: 0) <=6 || (!item.data.isExpanded && selectCategoryType != 0))
                            View.GONE else View.VISIBLE
                        updateTypeTotal(viewBinding,item.data)
                        updateDetailList(viewBinding,item.data)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The grid is shown only in the all-category view. Collapsed, it holds the first 6 totals,
     * which fill two rows of the 3-column grid, and expanded it holds all of them.
     */
    private fun updateTypeTotal(binding : AdapterSportListTitleBinding,item : SportListBean){
        if(selectCategoryType == 0){
            binding.totalRecyclerView.visibility = View.VISIBLE

            // Reuses the adapter already attached to this recycled view, so a rebind replaces its
            // list instead of building a new adapter.
            val adapter = (binding.totalRecyclerView.adapter as? SportListTotalAdapter) ?: SportListTotalAdapter()
            binding.totalRecyclerView.layoutManager = GridLayoutManager(context, 3)
            binding.totalRecyclerView.adapter = adapter
            // Each addItemDecoration call adds another decoration, so the count check keeps a
            // rebound view from getting a second GridDecoration.
            if (binding.totalRecyclerView.itemDecorationCount == 0) {
                binding.totalRecyclerView.addItemDecoration(GridDecoration(context))
            }

            binding.foldTv.text = if(item.isTypeExpanded) context.getString(R.string.put_away) else context.getString(
                R.string.open)
            binding.foldIv.setImageResource(if(item.isTypeExpanded) R.drawable.ic_jiantou_top else R.drawable.ic_jiantou_bottom)
            if(item.isTypeExpanded){
                adapter.setList(item.statisticsList)
            }else{
                adapter.setList(item.statisticsList?.take(6))
            }
        }else{
            binding.totalRecyclerView.visibility = View.GONE
        }
    }

    /**
     * The workout list is visible only while isExpanded is true, and the arrow points up when it
     * is open and down when it is closed.
     */
    private fun updateDetailList(binding : AdapterSportListTitleBinding,item : SportListBean){
        if(item.isExpanded){
            binding.right.setImageResource(R.drawable.ic_jiantou_top)
            binding.detailRecyclerView.visibility = View.VISIBLE

            val adapter = (binding.detailRecyclerView.adapter as? SportListDetailAdapter) ?: SportListDetailAdapter()
            binding.detailRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.detailRecyclerView.adapter = adapter

            adapter.setList(item.dataList)
            // The listener is set again on every bind, so it reads dataList from the item bound
            // now and not from an earlier use of this view. Entries for which isOtherCourse is
            // true open nothing, and the others start SportDetailsActivity with false and the
            // entry.
            adapter.setOnItemClickListener { adapter, view, position ->
                val data = item.dataList[position]
                if (SportTypeHelp.isOtherCourse(data)) return@setOnItemClickListener
                SportDetailsActivity.startSportDetailActivity(context, false, data)
            }
        }else{
            binding.right.setImageResource(R.drawable.ic_jiantou_bottom)
            binding.detailRecyclerView.visibility = View.GONE
        }
    }
    /**
     * Fills the month row's summary stats. The distance block appears only for distance-based or
     * swim categories with a total above 0, and hours, count and kcal are filled in every case.
     */
    private fun updateSportType(binding : AdapterSportListTitleBinding,item : SportListBean){
        if (SportTypeHelp.hasSportKmFromCategoryId(selectCategoryType) ||
            SportTypeHelp.isSportSwimFromCategoryId(selectCategoryType)) {
            if (item.totalDistance > 0) {
                binding.allTypeDataDistanceLayout.visibility = View.VISIBLE
                //游泳距离单位 m/ft,其他 km/mile
                if (SportTypeHelp.isSportSwimFromCategoryId(selectCategoryType)) {
                    binding.allTypeDataDistance.text = NumberUtils.formatNumberToStr(
                        if (UnitConvertUtils.getUnit() == 1) item.totalDistance else UnitConvertUtils.Meter2Foot(
                            item.totalDistance
                        ), 2
                    )
                    binding.allTypeDataDistanceUnit.text = context.getString(
                        if (UnitConvertUtils.getUnit() == 1)
                            R.string.sport_mi else R.string.ft
                    )
                } else {
                    // totalDistance is divided by 1000 before Km2Mile, so 5230 goes in as 5.23.
                    // The label is unit_gongli when getUnit() is 1 and mile otherwise.
                    binding.allTypeDataDistance.text = NumberUtils.formatNumberToStr(
                        UnitConvertUtils.Km2Mile(
                            (item.totalDistance / 1000.0f)
                        ), 2
                    )
                    binding.allTypeDataDistanceUnit.text = context.getString(
                        if (UnitConvertUtils.getUnit() == 1)
                            R.string.unit_gongli else R.string.mile
                    )
                }
            } else {
                binding.allTypeDataDistanceLayout.visibility = View.GONE
            }
        } else {
            binding.allTypeDataDistanceLayout.visibility = View.GONE
        }
        // totalTime divided by 3600 is shown as hours with two decimals, and Locale.ENGLISH keeps
        // a dot as the decimal separator. For example, 5400 gives "1.50".
        binding.allTypeDataHour.text =
            String.format(
                Locale.ENGLISH,
                "%.2f",
                item.totalTime.toFloat() / 3600
            )
        binding.allTypeDataHourUnit.text = context.getString(R.string.hour)
        binding.allTypeDataCount.text = "${item.totalNumber}"
        binding.allTypeDataCountUnit.text = context.getString(R.string.ke_21_8_18_2)
        // toInt truncates, so 123.9 kcal shows as 123.
        binding.allTypeDataCalorie.text = "${item.totalKcal.toInt()}"
        binding.allTypeDataCalorieUnit.text = context.getString(R.string.home_qianka)

    }

    /**
     * Full bind, which picks its work by the binding type.
     */
    override fun convert(holder: BaseViewHolder<ViewBinding>, item: SportMultiItemEntity) {
        when(val viewBinding = holder.binding){
            is LayoutSportListTitleBinding -> {
                updateTitle(viewBinding,item.data)
            }
            is AdapterSportListTitleBinding -> {
                // dayNo is parsed as yyyyMM, for example 202403, and is shown as month and year
                // with no day. If parse returns null, the time falls back to 0L.
                viewBinding.timeMonth.text = DateUtils.formatDateTime(context,SimpleDateFormat("yyyyMM")
                    .parse(item.data.dayNo.toString())?.time?:0L,DateUtils.FORMAT_NO_MONTH_DAY or
                        DateUtils.FORMAT_SHOW_YEAR )
                viewBinding.foldLayout.visibility = if((item.data.statisticsList?.size
                        ?: 0) <=6 || (!item.data.isExpanded && selectCategoryType != 0))
                    View.GONE else View.VISIBLE
                // updateSportType runs only in this full bind, so payload rebinds leave the
                // summary stats as they were.
                updateSportType(viewBinding,item.data)
                updateTypeTotal(viewBinding,item.data)
                updateDetailList(viewBinding,item.data)
            }
        }



    }

    /**
     * Header totals. For distance or swim categories the distance comes first and four values are
     * shown. Otherwise hours, count and kcal move one slot left and the fourth slot is hidden.
     * Unlike the month row, the header shows the distance even when it is 0.
     */
    private fun updateTitle(binding : LayoutSportListTitleBinding,item : SportListBean){
        binding.allTypeTv.text = context.getString(SportTypeHelp.getCategoryIDName(selectCategoryType))
        if(SportTypeHelp.hasSportKmFromCategoryId(selectCategoryType) ||
            SportTypeHelp.isSportSwimFromCategoryId(selectCategoryType)){
            if(SportTypeHelp.isSportSwimFromCategoryId(selectCategoryType)){
                binding.allTypeData.text = NumberUtils.formatNumberToStr(
                    if (UnitConvertUtils.getUnit() == 1) item.totalDistance else UnitConvertUtils.Meter2Foot(
                        item.totalDistance
                    ), 2
                )
                binding.allTypeDataUnit.text = context.getString(
                    if (UnitConvertUtils.getUnit() == 1)
                        R.string.sport_mi else R.string.ft
                )
            }else{
                binding.allTypeData.text = NumberUtils.formatNumberToStr(
                    UnitConvertUtils.Km2Mile(
                        (item.totalDistance / 1000.0f)
                    ), 2
                )
                binding.allTypeDataUnit.text = context.getString(
                    if (UnitConvertUtils.getUnit() == 1)
                        R.string.unit_gongli else R.string.mile
                )
            }
            binding.allTypeData1Tv.text = String.format(
                Locale.ENGLISH,
                "%.2f",
                item.totalTime.toFloat() / 3600
            )
            binding.allTypeData1Unit.text = context.getString(R.string.hour)
            binding.allTypeData2Tv.text = "${item.totalNumber}"
            binding.allTypeData2Unit.text = context.getString(R.string.ke_21_8_18_2)
            binding.allTypeData3Layout.visibility = View.VISIBLE
            binding.allTypeData3Tv.text = "${item.totalKcal.toInt()}"
            binding.allTypeData3Unit.text = context.getString(R.string.home_qianka)
        }else{
            binding.allTypeData.text = String.format(
                Locale.ENGLISH,
                "%.2f",
                item.totalTime.toFloat() / 3600
            )
            binding.allTypeDataUnit.text = context.getString(R.string.hour)
            binding.allTypeData1Tv.text = "${item.totalNumber}"
            binding.allTypeData1Unit.text = context.getString(R.string.ke_21_8_18_2)
            binding.allTypeData2Tv.text = "${item.totalKcal.toInt()}"
            binding.allTypeData2Unit.text = context.getString(R.string.home_qianka)
            binding.allTypeData3Layout.visibility = View.GONE
        }
    }

}
