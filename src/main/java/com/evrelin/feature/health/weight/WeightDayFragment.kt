/*
 * Shows one day's weight reading with its BMI band and progress toward a weight target, and lets
 * the user step through days or pick a date from a calendar. Every day change runs the same
 * sequence: update mTime, toggle the forward arrow, redraw the date title, then clear the display
 * and ask the view model for that day's records. Results return through the weightData observer,
 * which fills the value via showValue and then refreshTarget, or resets the target area when the
 * day is empty. mWeight and lastDataTime are shared state that decides whether the target card is
 * shown and filled.
 */
package com.evrelin.feature.health.weight

import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.HealthChangeManager
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.work.WeightHelp
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentWeightDayBinding
import com.evrelin.feature.health.viewmodel.WeightViewModel
import java.util.Calendar

/**
 * 体重日视图
 */
class WeightDayFragment : BaseFragment<WeightViewModel, FragmentWeightDayBinding>() {

   /**
    * Key used both to register for health-change notifications and to query which calendar days
    * hold data; onDestroy must unregister with the same value.
    */
   private val mDataType = 10011

   /**
    * Selected day as a Unix time in seconds; it is multiplied by 1000 wherever a millisecond API
    * is called.
    */
   private var mTime = 0L
   /**
    * Time of the newest record seen, starting at the launch time; the target card only shows on
    * the day that contains it.
    */
   private var lastDataTime = 0L
   private var mType = 0
   private var unit = 1
   /**
    * Weight of the shown day in kilograms, 0 when the day has no record; 0 keeps the target area
    * dimmed.
    */
   private var mWeight = 0f
   private lateinit var calendarDialog: CalendarSelectDialog

   override fun initData() {
      super.initData()
      // Both arguments are required: the !! throws if the fragment was created without a bundle.
      mTime = arguments!!.getLong("lastTime")
      mType = arguments!!.getInt("type")

      lastDataTime = mTime

      unit = UserDao.getUnit()
      HealthChangeManager.getInstance().registerListener(mDataType, dataChangeListener)
   }

   override fun initViews() {
      super.initViews()

      // A date picked in the calendar goes through the same refresh sequence as the arrow buttons.
      calendarDialog = CalendarSelectDialog(mContext) { time, _, _, _ ->
         mTime = time
         checkLastTime(mTime)
         refreshTime()
         refreshData()
      }
      calendarDialog.setMonthChange { year, month ->
         val instance = Calendar.getInstance()
         instance[Calendar.YEAR] = year
         // Day 1 is set so the current day of month cannot roll into the next month, e.g. the 31st
         // with February; the callback's month is 1-based while Calendar expects 0-based.
         instance[Calendar.DAY_OF_MONTH] = 1
         instance[Calendar.MONTH] = month - 1
         // Converted to seconds to match the unit of mTime that showCalendarDialog passes.
         mViewModel.queryDataDay(instance.timeInMillis / 1000, mType, mDataType)
      }
      mBinding.tvSetTarget.setOnClickListener {
         if (activity is WeightActivity) {
            (activity as WeightActivity).startSetTarget()
         }
      }
      mBinding.ivLeft.setOnClickListener { preClick() }
      mBinding.ivRight.setOnClickListener { afterClick() }

      mBinding.tvWeightUnit.text = if (unit == 1) getString(R.string.set_gongjin) else getString(R.string.lb)

      checkLastTime(mTime)
      refreshTime()
      refreshData()
      refreshTarget()
   }

   private fun preClick() {
      // Goes through milliseconds because DateUtil.addDay is given a millisecond value, then back
      // to seconds.
      mTime = DateUtil.addDay(mTime * 1000, -1) / 1000
      checkLastTime(mTime)
      refreshTime()
      refreshData()
   }

   private fun afterClick() {
      mTime = DateUtil.addDay(mTime * 1000, 1) / 1000
      checkLastTime(mTime)
      refreshTime()
      refreshData()
   }

   private fun checkLastTime(time: Long) {
      // Hides the forward arrow on today so the user cannot page into future days; INVISIBLE keeps
      // its space so the header does not shift.
      mBinding.ivRight.visibility = if (HealthUtils.isThisDay(time)) View.INVISIBLE else View.VISIBLE
   }

   private fun refreshTime() {
      val timeStr = DateUtils.formatDateTime(mContext, mTime * 1000, DateUtils.FORMAT_SHOW_DATE)
      mBinding.tvTitleDate.text = timeStr
   }

   override fun addObserve() {
      super.addObserve()
      mViewModel.weightData.observe(this, Observer {
         // A day the user has already left is dropped.
         if (DateUtil.getDayStartTime(mTime) != it.first) return@Observer
         if (CollectionUtils.isEmpty(it.second)) {
            mWeight = 0f
            refreshTargetView()
         } else {
            // Only the first record of the list is shown.
            showValue(it.second[0])
         }
      })

      mViewModel.dayListData.observe(this, Observer {
         calendarDialog.setSchemeDate(it)
      })
   }

   private fun showValue(healthData: HealthData) {
      mWeight = healthData.valueF.toFloat()
      // Only moves forward, so lastDataTime keeps the newest record time seen.
      if (lastDataTime < healthData.time) lastDataTime = healthData.time
      mBinding.tvWeightValue.text =
          if (unit == 1) mWeight.toString() else UnitConvertUtils.kgToLb(mWeight).toString()
      mBinding.tvTime.text = DateUtil.toString(healthData.time * 1000, "HH:mm")
      mBinding.tvMbiType.visibility = View.VISIBLE
      // Height is divided by 100 before the BMI call, e.g. 175 becomes 1.75.
      val bmi = WeightHelp.getBMI(mWeight, UserDao.getHeight() / 100f)
      val bimLevel = getBIMLevel(bmi)
      mBinding.tvMbiType.text = "BMI $bmi $bimLevel"

      refreshTarget()
   }

   private fun refreshData() {
      val dayStartTime = DateUtil.getDayStartTime(mTime)
      val dayEndTime = DateUtil.getDayEndTime(mTime)
      // Placeholders clear the previous day's value until the observer delivers the new one.
      mBinding.tvWeightValue.text = "--"
      mBinding.tvMbiType.visibility = View.GONE
      mViewModel.requestWeight(dayStartTime, dayEndTime)
   }

   private fun refreshTarget() {
      refreshTargetView()
      val weightTarget = WeightTargetMgr.getTarget()
      val dayStartTime = DateUtil.getDayStartTime(mTime)
      val lastDataDayTime = DateUtil.getDayStartTime(lastDataTime)
      // The card is filled only when a target exists, the viewed day is not before the target's
      // creation, and it is the day holding the newest record; otherwise the dimmed placeholders
      // from refreshTargetView stay.
      if (weightTarget != null && dayStartTime >= weightTarget.createTime && dayStartTime == lastDataDayTime) {
         if (mWeight != 0f) {
            mBinding.layoutTarget.visibility = View.VISIBLE
         } else {
            return
         }
         // Stored start and target are in tenths, e.g. 655 becomes 65.5.
         val first = weightTarget.first / 10f
         val target = weightTarget.target / 10f
         val totalKg = target - first
         // Change so far, rounded to one decimal; progress compares it with totalKg, the change
         // the target asks for.
         val diffKg = NumberUtils.formatNumber(mWeight - first, 1)
         mBinding.tvFirstWeight.text =
             if (unit == 1) first.toString() else UnitConvertUtils.kgToLb(first).toString()
         mBinding.tvTargetWeight.text =
             if (unit == 1) target.toString() else UnitConvertUtils.kgToLb(target).toString()
         mBinding.tvChangeWeight.text =
             if (unit == 1) diffKg.toString() else UnitConvertUtils.kgToLb(diffKg).toString()

         // Gain example: start 60, target 65, weight 62.5 gives total 5, diff 2.5 and progress 50;
         // a weight below the start clamps to 0 and one past the target to 100.
         if (weightTarget.isGain) {
            //增重
            if (diffKg < 0) {
               mBinding.processView.setProcess(0f)//进度
               mBinding.processView.alpha = 1f
            } else if (diffKg > totalKg) {
               mBinding.processView.setProcess(100f)//进度
               mBinding.processView.alpha = 1f
            } else {
               mBinding.processView.setProcess(diffKg * 100 / totalKg)//进度
               mBinding.processView.alpha = 1f
            }
         } else {//减重
            // Loss works on negated values: start 80, target 70, weight 75 gives total -10, diff
            // -5 and progress 5 * 100 / 10 = 50; any gain clamps to 0 and losing past the target
            // to 100.
            if (diffKg > 0) {
               mBinding.processView.setProcess(0f)
               mBinding.processView.alpha = 1f
            } else if (-diffKg > -totalKg) {
               mBinding.processView.setProcess(100f)
               mBinding.processView.alpha = 1f
            } else {
               mBinding.processView.setProcess(-diffKg * 100 / -totalKg)
               mBinding.processView.alpha = 1f
            }
         }
      }
   }

   /**
    * Resets the target card to placeholders with a dimmed bar, empty when there is no weight and
    * full when there is one; refreshTarget brightens it once real progress is known.
    */
   private fun refreshTargetView() {
      mBinding.tvFirstWeight.text = "--"
      mBinding.tvTargetWeight.text = "--"
      mBinding.tvChangeWeight.text = "--"

      val dayStartTime = DateUtil.getDayStartTime(mTime)
      val lastDataDayTime = DateUtil.getDayStartTime(lastDataTime)
      // The card and the set-target button only show on the day that holds the newest record.
      if (dayStartTime == lastDataDayTime) {
         mBinding.tvSetTarget.visibility = View.VISIBLE
         mBinding.layoutTarget.visibility = View.VISIBLE
      } else {
         mBinding.tvSetTarget.visibility = View.GONE
         mBinding.layoutTarget.visibility = View.GONE
      }

      if (mWeight == 0f) {
         mBinding.processView.setProcess(0f)//进度
         mBinding.processView.alpha = 0.3f
      } else {
         mBinding.processView.setProcess(100f)//进度
         mBinding.processView.alpha = 0.3f
      }
   }

   /**
    * 根据bmi获取体重等级
    */
   private fun getBIMLevel(bmi: Float): String {
      // Each band includes its lower bound, so 24.0 gives the overweight string and 40.0 the
      // highest band.
      return if (bmi < 18.5f) {
         //less than 18.5 is underweight
         mContext.getString(R.string.tizhong_pianshou)
      } else if (bmi >= 18.5f && bmi < 24) {
         //18.5 to 24 is normal range
         mContext.getString(R.string.home_zhengchang)
      } else if (bmi >= 24 && bmi < 27) {
         //24 to 27 is overweight
         mContext.getString(R.string.tizhong_pianpang)
      } else if (bmi >= 27 && bmi < 30) {
         //27 to 30 is obese
         mContext.getString(R.string.tizhong_feipang)
      } else if (bmi >= 30 && bmi < 40) {
         //30 to 40 is severely obese
         mContext.getString(R.string.tizhong_zhongdufeipang)
      } else {
         //bmi >= 40 extremely obese
         mContext.getString(R.string.tizhong_jizhongdufeipang)
      }
   }

   fun showCalendarDialog() {
      calendarDialog.show(mTime)
      // Asks for the days with data so the dialog can mark them through dayListData.
      mViewModel.queryDataDay(mTime, mType, mDataType)
   }

   /**
    * Any change to this data type reloads the current day.
    */
   private val dataChangeListener = HealthChangeManager.OnHealthChangeListener {
      //原始数据变化，刷新数据
      refreshData()
   }

   override fun onDestroy() {
      super.onDestroy()
      // Must unregister with the same key and listener instance used in initData.
      HealthChangeManager.getInstance().unregisterListener(mDataType, dataChangeListener)
   }

   fun share(position: Int) {
      // Renders the share area to a JPEG named by the current millisecond and hands its path and
      // the caller's position to the share screen.
      val path = ImageUtils.viewSaveToImage(mBinding.shareLayout, "weight_" + System.currentTimeMillis() + ".jpg")
      WeightShareActivity.startWeightShareActivity(mContext, path, position)
   }
}
