/*
 * Fills the home screen's health cards from a HealthMultiItemEntity, whose entity list holds the
 * records for one metric. Each show method takes that card's view binding, resolves strings and
 * colours through the application context held in a field, and writes the title, a MM/dd date tip,
 * the value text and the chart data. Record times are in seconds, so they are multiplied by 1000
 * before date formatting. Most methods read item.entity[0] and need a non-empty list, while
 * showPressure, showBloodOxygen and showValid cope with an empty one. showMenstrual reads stored
 * data instead of the item, and showSport can attach a map fragment to the hosting activity once
 * the card has been laid out.
 */
package com.evrelin.fit.view.home.card

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.MenstrualManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.work.BloodGlucoseHelp
import com.evrelin.commonui.chart.BaseBarChart
import com.evrelin.commonui.chart.data.RangeColor
import com.evrelin.commonui.utils.StyleUtils
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.health.MenstrualUtils
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.map.SportAMapFragment
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ItemHolderBsBinding
import com.evrelin.fit.databinding.ItemHolderHomeColumnarBinding
import com.evrelin.fit.databinding.ItemHolderMenstrualBinding
import com.evrelin.fit.databinding.ItemHolderNormalBinding
import com.evrelin.fit.databinding.ItemHolderSleepBinding
import com.evrelin.fit.databinding.ItemHolderSportBinding
import com.evrelin.fit.databinding.ItemHolderTemperatureBinding
import com.evrelin.fit.databinding.ItemHolderValidBinding

class ShowCardHelper {

    private val TAG = "ShowCardHelper"

    /**
     * Application context, so it resolves resources and strings but is never an activity;
     * showSport takes its activity from the binding's root view instead.
     */
    private val context = BaseApplication.getContext()

    /**
     * Draws up to 16 cylinder bars on a 0–130 scale. Every reading is lifted by defaultValue (30)
     * so that a zero still sits on the grey 30-high baseline bar. The four colour ranges are
     * shifted by the same 30, so raw 0–29 maps to 30–59 and raw 29–59 maps to 59–89. For example,
     * a reading of 45 is drawn at 75 and takes the color_53BBED range.
     */
    fun showPressure(binding: ItemHolderHomeColumnarBinding, item: HealthMultiItemEntity) {
        binding.indicatorBarChart.setBarType(BaseBarChart.BAR_TYPE_CYLINDER)
        binding.indicatorBarChart.setCount(16)
        binding.indicatorBarChart.setValueRange(0f, 130f)
        binding.indicatorBarChart.mBarData.barWidth = 0.2f
        val defaultValue = 30f
        binding.indicatorBarChart.addRangeColor(
            RangeColor(
                defaultValue,
                29f + defaultValue,
                ContextCompat.getColor(context, R.color.color_3DC976),
                0
            )
        )
        binding.indicatorBarChart.addRangeColor(
            RangeColor(
                29f + defaultValue,
                59f + defaultValue,
                ContextCompat.getColor(context, R.color.color_53BBED),
                0
            )
        )
        binding.indicatorBarChart.addRangeColor(
            RangeColor(
                59f + defaultValue,
                79f + defaultValue,
                ContextCompat.getColor(context, R.color.color_F9A01E),
                0
            )
        )
        binding.indicatorBarChart.addRangeColor(
            RangeColor(
                79f + defaultValue,
                100f + defaultValue,
                ContextCompat.getColor(context, R.color.color_f93336),
                0
            )
        )
        binding.tvTitle.text = context.getString(R.string.home_pilaodu)
        val barData = BarData()
        barData.barWidth = 0.6f
        // Grey background set with one bar at the baseline height for each of the 16 slots; it is
        // added before the readings so the reading set comes second in barData.
        val defaultList: ArrayList<BarEntry> = ArrayList()
        for (i in 0..15) {
            defaultList.add(BarEntry(i.toFloat(), defaultValue))
        }
        val defaultBarDataSet = BarDataSet(defaultList, "")
        defaultBarDataSet.color = ContextCompat.getColor(context, R.color.color_eeeeee)
        barData.addDataSet(defaultBarDataSet)
        val list: ArrayList<BarEntry> = ArrayList()
        // Sorts ascending by time and keeps only the newest 16. With 20 records the 4 oldest are
        // dropped and x indexes 0–15 run from oldest to newest; with fewer records all of them are
        // kept.
        val mList = if (item.entity.size >= 16) {
            item.entity.sortedBy {
                it.time
            }.drop(item.entity.size - 16)
        } else {
            item.entity.sortedBy {
                it.time
            }.drop(0)
        }
        // Bars are placed by position, not by time. The last entry is the newest, so it supplies
        // the date tip and the value text, which shows the raw value without the offset. An empty
        // list leaves both texts untouched.
        mList.forEachIndexed { index, entity ->
            list.add(BarEntry(index.toFloat(), entity.value + defaultValue))
            if (index == mList.size - 1) {
                binding.tvTip.text = DateUtil.toString(entity.time * 1000, "MM/dd")
                binding.tvValue.text = entity.value.toString()
                binding.tvValue.setTextSize(20f)
            }
        }
        val barDataSet = BarDataSet(list, "")
        barData.addDataSet(barDataSet)
        barData.setDrawValues(false)
        binding.indicatorBarChart.data = barData
    }

    fun showBloodOxygen(binding: ItemHolderNormalBinding, item: HealthMultiItemEntity) {
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        binding.mLineChart.axisLeft.axisMaximum = 24f
        LineChartUtils.showNormalData(
            item.entity,
            binding.mLineChart,
            false,
            ContextCompat.getColor(context, R.color.color_FA9A9B),
            null,
            true,
            false,
            item.entity.size
        )
        binding.tvTitle.text = context.getString(R.string.home_xueyang)
        // The list is sorted by time, so the entry whose index equals size - 1 is the newest
        // reading; with no records the tip and value stay as they were.
        item.entity.sortedBy { it.time }.forEachIndexed { index, entity ->
            if (index == item.entity.size - 1) {
                binding.tvTip.text = DateUtil.toString(entity.time * 1000, "MM/dd")
                binding.tvValue.text = StyleUtils.setNoneData(
                    context,
                    context.getString(R.string.bloodoxygen_format),
                    entity.value.toString(),
                    ContextCompat.getColor(context, R.color.color_333333),
                    20
                )
            }
        }
    }

    /**
     * Uses entity[0] as given, without sorting, so the caller must put the reading to show first;
     * the value is shown with one decimal.
     */
    fun showBloodSugar(binding: ItemHolderBsBinding, item: HealthMultiItemEntity) {
        val firstData = item.entity[0]
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        val value = firstData.valueF.toFloat()
        // The blood glucose type depends on both the value and the record's value_bs_time_type.
        // Exactly one of the three icons shows for types 0, 1 and 2; any other result leaves all
        // three invisible.
        val valueType =
            BloodGlucoseHelp.getBloodGlucoseType(value, firstData.getValue("value_bs_time_type"))
        binding.tvValue.text = StyleUtils.setNoneData(
            context,
            context.getString(R.string.xt_format),
            NumberUtils.formatNumber(value, 1).toString(),
            ContextCompat.getColor(context, R.color.color_333333),
            20
        )
        // 2: high, 1: low, 0: normal
        binding.imgHigh.visibility =
            if (valueType == 2) View.VISIBLE else View.INVISIBLE
        binding.imgLow.visibility =
            if (valueType == 1) View.VISIBLE else View.INVISIBLE
        binding.imgNormal.visibility =
            if (valueType == 0) View.VISIBLE else View.INVISIBLE
    }

    fun showSleep(binding: ItemHolderSleepBinding, item: HealthMultiItemEntity) {
        binding.tvTitle.text = context.getString(R.string.sleep)
        // Records whose first hour falls in 0..12 are dated to the previous day. A first record at
        // 02:00 on 03/15 shows 03/14, while one at 22:00 on 03/15 shows 03/15.
        binding.tvTip.text = DateUtil.toString(
            DateUtil.addDay(
                item.entity[0].time * 1000,
                if (DateUtil.getHour(item.entity[0].time) in 0..12) -1 else 0
            ), "MM/dd"
        )
        binding.mSleepBarChart.setList(item.entity)
        binding.mSleepBarChart.defaultHeight = 2
        // Sums value_duration over every record except those with value_sleep_type 3. The total is
        // split as minutes into hours and remaining minutes: 450 gives 7 and 30, while 420 gives 7
        // and "--", because a zero part is shown as "--".
        var sleepTime = 0
        item.entity.forEach {
            if (it.getValue("value_sleep_type") != 3) {
                sleepTime += it.getValue("value_duration")
            }
        }
        val sleepHour = sleepTime / 60
        val sleepMinute = sleepTime % 60
        binding.tvValue1.text = if (sleepHour <= 0) "--" else sleepHour.toString()
        binding.tvValue2.text = if (sleepMinute <= 0) "--" else sleepMinute.toString()
    }

    /**
     * The five scale labels are fixed at 35–39. In Fahrenheit mode they are built by converting
     * defaultTemperature (36) shifted by -1 to +3, so the labels stay aligned with the Celsius
     * gauge positions.
     */
    fun showTemperature(binding: ItemHolderTemperatureBinding, item: HealthMultiItemEntity) {
        binding.tvTitle.text = context.getString(R.string.tiwen)
        val temperatureUnit = UserDao.getTemperatureUnit()
        val unitStr = if (temperatureUnit == 0) "℃" else "℉"
        val defaultTemperature = 36f
        binding.tvScaleValue1.text =
            if (temperatureUnit == 0) "35" else "${
                UnitConvertUtils.cToF(
                    defaultTemperature - 1
                )
            }"
        binding.tvScaleValue2.text =
            if (temperatureUnit == 0) "36" else "${
                UnitConvertUtils.cToF(
                    defaultTemperature
                )
            }"
        binding.tvScaleValue3.text =
            if (temperatureUnit == 0) "37" else "${
                UnitConvertUtils.cToF(
                    defaultTemperature + 1
                )
            }"
        binding.tvScaleValue4.text =
            if (temperatureUnit == 0) "38" else "${
                UnitConvertUtils.cToF(
                    defaultTemperature + 2
                )
            }"
        binding.tvScaleValue5.text =
            if (temperatureUnit == 0) "39" else "${
                UnitConvertUtils.cToF(
                    defaultTemperature + 3
                )
            }"
        // The stored reading is treated as Celsius: the gauge always gets the raw value, and only
        // the text is converted to Fahrenheit when the unit setting is 1.
        val temperature = item.entity[0].valueF.toFloat()
        binding.temperatureView.setTemperature(temperature)
        val temperatureStr =
            if (UserDao.getTemperatureUnit() == 1) UnitConvertUtils.cToF(temperature) else temperature
        binding.tvValue1.text = "${temperatureStr}${unitStr}"
        binding.tvTip1.text = ""
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
    }

    /**
     * Builds exactly seven bars, oldest first: loop index i maps to a day offset of i - 6, so i =
     * 0 is six days ago and i = 6 is today. Records today and three days ago give [0, 0, 0, a, 0,
     * 0, b].
     */
    fun showValid(binding: ItemHolderValidBinding, item: HealthMultiItemEntity) {
        binding.tvTitle.text = context.getString(R.string.youxiaohuodong)
        binding.tvTip.text = context.getString(R.string.home_tip4)
        val dataList: ArrayList<Float> = ArrayList()
        var steps = 0
        for (i in 0..6) {
            var have = false
            for (it in item.entity) {
                // Shifts the current time by whole days, then divides by 1000 to seconds so the
                // day bounds can be compared with record times.
                val itTime = DateUtil.addDay(System.currentTimeMillis(), i - 6) / 1000
                val startTime = DateUtil.getDayStartTime(itTime)
                val endTime = DateUtil.getDayEndTime(itTime)
                // Only the first record found inside each day's bounds is used, because of the
                // break. The bar takes its valueF, while the step total adds value truncated to
                // Int.
                if (startTime <= it.time && it.time <= endTime) {
                    dataList.add(it.valueF)
                    steps += it.value.toInt()
                    have = true
                    break
                }
            }
            // A day with no record gets 0f, which keeps the list at seven entries and each bar on
            // its day.
            if (!have) {
                dataList.add(0f)
            }
        }
        binding.stepBarView.setData(dataList)
        binding.tvValue.text = StyleUtils.setNoneData(
            context,
            context.getString(R.string.mt_format),
            steps.toString(),
            ContextCompat.getColor(context, R.color.color_333333),
            20
        )
    }

    fun showBloodPressure(binding: ItemHolderNormalBinding, item: HealthMultiItemEntity) {
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        // The y axis is fixed to 50–140. The chart gets the records sorted by time, and the flag
        // passed to showBloodData is true when there is at most one record.
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        binding.mLineChart.visibility = View.VISIBLE
        binding.tvTitle.isSelected = true
        binding.mLineChart.axisLeft.axisMaximum = 140f
        binding.mLineChart.axisLeft.axisMinimum = 50f
        LineChartUtils.showBloodData(
            item.entity.sortedBy { it.time },
            binding.mLineChart,
            ContextCompat.getColor(context, R.color.color_FFBD31),
            ContextCompat.getColor(context, R.color.color_70E8EE),
            item.entity.size <= 1,
            true
        )
        binding.tvTitle.text = context.getString(R.string.qinyou_xueya)
        // The shown reading is entity[0] in its given order, not the newest of the sorted list;
        // systolic 120 and diastolic 80 are formatted as "120/80".
        val systolicBloodPressure = item.entity[0].getValue("value_systolic")
        val diastolicBloodPressure = item.entity[0].getValue("value_diastolic")
        val bloodPressureValue =
            String.format("%d/%d", systolicBloodPressure, diastolicBloodPressure)
        binding.tvValue.text = StyleUtils.setNoneData(
            context,
            context.getString(R.string.xueya_format),
            bloodPressureValue,
            ContextCompat.getColor(context, R.color.color_333333),
            20
        )
    }

    fun showWeight(binding: ItemHolderNormalBinding, item: HealthMultiItemEntity) {
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        LineChartUtils.showPointChart(
            item.entity,
            binding.mLineChart,
            true,
            ContextCompat.getColor(context, R.color.color_099CFF),
            ContextCompat.getDrawable(context, R.drawable.shape_94f5ff_5be7ff),
            true,
            false,
            3
        )
        binding.tvTitle.text = context.getString(R.string.weight_management)
        // A unit setting of 1 keeps the stored value; any other setting converts it with kgToLb
        // and rounds to one decimal. The matching unit string is appended after the styled value.
        val unit = UserDao.getUnit()
        var weight = item.entity[0].valueF.toFloat()
        if (unit != 1) {
            weight = NumberUtils.formatNumber(UnitConvertUtils.kgToLb(weight), 1)
        }
        binding.tvValue.text = StyleUtils.setNoneData(
            context,
            context.getString(R.string.valid_format),
            weight.toString(),
            ContextCompat.getColor(context, R.color.color_333333),
            22
        ).append(context.getString(if (unit == 1) R.string.set_gongjin else R.string.lb))
    }

    fun showBreath(binding: ItemHolderNormalBinding, item: HealthMultiItemEntity) {
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        binding.tvTitle.isSelected = true
        LineChartUtils.showNormalData(
            item.entity,
            binding.mLineChart,
            true,
            Color.parseColor("#1EC972"),
            null,
            true,
            false,
            item.entity.size
        )
        // The y axis maximum of 45 is set after showNormalData has run.
        binding.mLineChart.axisLeft.axisMaximum = 45f
        binding.tvTitle.text = context.getString(R.string.tip_21_0628_liu_1)
        binding.tvValue.text = StyleUtils.setNoneData(
            context,
            context.getString(R.string.huxi_format),
            item.entity[0].valueF.toString(),
            ContextCompat.getColor(context, R.color.color_333333),
            20
        )
    }

    /**
     * Sets only the date, chart and title; the value text is not touched by this method.
     */
    fun showImmunity(binding: ItemHolderNormalBinding, item: HealthMultiItemEntity) {
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        binding.mLineChart.visibility = View.VISIBLE
        binding.tvTitle.isSelected = true
        LineChartUtils.showNormalData(
            item.entity,
            binding.mLineChart,
            false,
            ContextCompat.getColor(context, R.color.color_78C890),
            ContextCompat.getDrawable(
                context,
                R.drawable.shape_jb_00dd00_ffffff
            ),
            true,
            false,
            item.entity.size
        )
        binding.tvTitle.text = context.getString(R.string.mianyili)
    }

    fun showHeart(binding: ItemHolderNormalBinding, item: HealthMultiItemEntity) {
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        binding.tvTitle.text = context.getString(R.string.qinyou_xinlv)
        // The y axis is capped at 220, and the value text shows entity[0]'s valueF.
        binding.mLineChart.axisLeft.axisMaximum = 220f
        LineChartUtils.showHeartData(
            item.entity,
            binding.mLineChart,
            ContextCompat.getColor(context, R.color.color_FA9A9B),
            null,
            50
        )
        binding.tvValue.text = StyleUtils.setNoneData(
            context,
            context.getString(R.string.heart_format),
            item.entity[0].valueF.toString(),
            ContextCompat.getColor(context, R.color.color_333333),
            20
        )
    }

    @SuppressLint("SetTextI18n")
    fun showSport(binding: ItemHolderSportBinding, item: HealthMultiItemEntity) {
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        // These two visibility writes are overridden just below. The card ends with the chart
        // invisible, the sport icon visible and the map hidden until a map fragment is ready.
        binding.mLineChart.visibility = View.VISIBLE
        binding.ivHolderIcon.visibility = View.GONE
        binding.tvTitle.isSelected = true
        binding.mLineChart.visibility = View.INVISIBLE
        binding.ivHolderIcon.visibility = View.VISIBLE
        binding.cardMapContainer.visibility = View.INVISIBLE
        val firstData = item.entity[0]
        val distance = firstData.getValueF("distance")
        val time = firstData.getValue("time")
        val type = firstData.getValue("type")
        val kcal = firstData.getValueF("kcal")
        // The name is either a String or an Int string resource id; any other value fails the cast
        // to Int.
        val nameValue = firstData.mainInfo.opt("name")
        binding.tvTitle.text = context.getString(R.string.home_yundongjilv)
        // Replaces the tip set at the top with the record's own time value followed by the sport
        // name.
        binding.tvTip.text =
            "${DateUtil.toString(time * 1000L, "MM/dd")} ${
                if (nameValue is String) nameValue else {
                    context.getString(
                        nameValue as Int
                    )
                }
            }"
        // For sport types that have a distance, the value is divided by 1000 and shown with two
        // decimals, in km for unit setting 1 and in miles otherwise. For example, 5230 is shown as
        // "5.23" km. Other types show kcal instead.
        if (SportTypeHelp.hasSportKm(type)) {
            binding.tvValue1.text = if (UserDao.getUnit() == 1) {
                "${NumberUtils.formatNumberToStr(distance / 1000, 2)}"
            } else {
                "${NumberUtils.formatNumberToStr(UnitConvertUtils.kmToMile(distance.toFloat() / 1000), 2)}"
            }
            binding.tvTip1.text =
                if (UserDao.getUnit() == 1) context.getString(R.string.unit_gongli) else context.getString(
                    R.string.mile
                )
        } else {
            binding.tvValue1.text = NumberUtils.formatNumber(kcal, 2).toString()
            binding.tvTip1.text = context.getString(R.string.home_qianka)
        }
        // The locations value is JSON for a list of segments, each a list of LocationEntity. When
        // it is empty, no map is built and the sport icon stays visible.
        val locationsString = firstData.getOtherValueString("locations")
        binding.ivHolderIcon.setImageResource(SportTypeHelp.getSportTypeToBgIcon(type))
        if (!TextUtils.isEmpty(locationsString)) {
            val gson = Gson()
            val pointListDeserialized: ArrayList<MutableList<LocationEntity>> = gson.fromJson(
                locationsString,
                object : TypeToken<List<List<LocationEntity>>>() {}.type
            )
            binding.root.apply {
                // The map needs an activity's fragment manager, so when the root context is not a
                // BaseActivity the block returns early and the card keeps its icon.
                val activity =
                    (binding.root.context as? BaseActivity<*, *>) ?: return@apply
                val fragmentManager = activity.supportFragmentManager
                var isNew = false
                // Looks up the map fragment by the tag sport_home_card_map and reuses it if found,
                // so one tagged map serves this card. isNew records whether the fragment still has
                // to be attached.
                val fragment: SportAMapFragment =
                    if (fragmentManager.findFragmentByTag("sport_home_card_map") != null) {
                        fragmentManager.findFragmentByTag("sport_home_card_map")!! as SportAMapFragment
                    } else {
                        isNew = true
                        SportAMapFragment()
                    }
                // The type and locations are set before the fragment is attached or refreshed, so
                // they are in place when the layout callback runs.
                fragment.initType(5)
                fragment.initLocations(pointListDeserialized)
                // Attach or refresh the map once the card has been laid out
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    // Runs after layout so that flMapContainer exists. A new fragment is placed
                    // there with commitNow, which commits synchronously, while an existing one
                    // only rebuilds its views. The map then replaces the icon, and the listener
                    // removes itself so this runs once per call.
                    override fun onGlobalLayout() {
                        if (isNew) {
                            fragmentManager.beginTransaction().apply {
                                replace(binding.flMapContainer.id, fragment, "sport_home_card_map")
                                commitNow()
                            }
                        } else {
                            fragment.initViews()
                        }
                        binding.cardMapContainer.visibility = View.VISIBLE
                        binding.ivHolderIcon.visibility = View.GONE
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    /**
     * Ignores any item and reads the stored menstrual data. The date shown is
     * MenstrualUtils.getTime of the current time in seconds, and the value shows the diffDay of
     * the calculated type.
     */
    fun showMenstrual(binding: ItemHolderMenstrualBinding) {
        val menstrualEntity = MenstrualManager.getData()
        LogUtils.i(TAG, "showMenstrual entity:$menstrualEntity")
        val time = MenstrualUtils.getTime(System.currentTimeMillis() / 1000)
        binding.tvTip.text = DateUtil.toString(time * 1000, "MM/dd")
        val calculationType = MenstrualUtils.calculationType(time, menstrualEntity)
        binding.tvValue.text = calculationType.diffDay.toString()
        // 1: menstrual period, 2: pregnancy period, 3: safe period
        when (calculationType.type) {
            1 -> {
                // During type 1, the date counts as predicted when it is later than startTime
                // shifted by severalDay - 1 days, which is the last recorded day. With a start on
                // day 1 and severalDay 5, day 6 and later show the forecast label.
                val predict =
                    time > (DateUtil.addDay(
                        menstrualEntity.startTime * 1000,
                        menstrualEntity.severalDay - 1
                    ) / 1000)
                binding.tvPre.text = context.getString(
                    if (predict) R.string.menstrual_forecast_pre else R.string.menstrual_title_pre
                )
            }
            2 -> {
                binding.tvPre.text = context.getString(R.string.menstrual_pregnancy_pre)
            }
            3 -> {
                binding.tvPre.text = context.getString(R.string.menstrual_security_pre)
            }
        }
        // The stored entity goes to the view for every type. For a type other than 1, 2 or 3,
        // tvPre keeps its previous text.
        binding.menstrualView.setData(menstrualEntity)
    }
}
