/*
 * Shows a personal health data screen. initData asks the view model to load once, and each
 * LiveData it exposes fills one text field. Each observer writes "--" for a zero or empty value
 * and otherwise appends a unit string. onResume and onPause bracket the visit with start and end
 * page events for the same page constant.
 */
package com.evrelin.feature.user

import android.os.Bundle
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.commponent.module.health.StepHelp
import com.evrelin.feature.user.databinding.ActivityMydataBinding
import com.evrelin.feature.user.viewmodel.MyDataViewModel
import java.util.Locale

class MyDataActivity : BaseActivity<MyDataViewModel, ActivityMydataBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.mTopBar.setCallBack {
            finish()
        }
    }

    override fun initData() {
        mViewModel.requestData()
    }

    override fun addObserve() {
        // StepHelp reduces the health list to steps, calories and distance. Distance is blanked
        // whenever steps is 0, while calories are checked on their own.
        mViewModel.stepLiveData.observe(this) { healthData->
            val (steps, calory, distance)= StepHelp.getStepAllData(healthData.toMutableList())
            mBinding.tvStepNum.text = if (steps == 0) "--" else (steps.toString() + getString(R.string.qinyou_bu))
            // Locale.ENGLISH keeps the decimal point a dot. A Km2Mile result of 1.5 prints "1.50",
            // followed by the unit string picked by UnitConvertUtils.getUnit().
            mBinding.tvDistanceNum.text = if (steps == 0) "--" else ("" + String.format(
                Locale.ENGLISH,
                    "%.2f",
                    UnitConvertUtils.Km2Mile(distance.toFloat())
            ) + if (UnitConvertUtils.getUnit() == 1) getString(R.string.unit_gongli) else getString(R.string.mile))
            mBinding.tvCaloriesNum.text = if (calory == 0) "--" else (calory.toString() + UnitConvertUtils.getEnergyUnit())
        }
        mViewModel.heartLiveData.observe(this){
            mBinding.tvHeartRateNum.text = if (it.value != 0) (it.value.toString() + getString(R.string.qinyou_cifenzhong)) else "--"
        }
        mViewModel.bloodPressureLiveData.observe(this){
            // Both readings must be non-zero. For example, 120 and 80 show "120/80mmHg".
            val bpH = it.getValue("value_systolic")
            val bpL = it.getValue("value_diastolic")
            mBinding.tvBloodPressureNum.text = if (bpH != 0 && bpL != 0) String.format("%s/%s", bpH, bpL) + "mmHg" else "--"
        }
        mViewModel.oxygenLiveData.observe(this){
            mBinding.tvBloodOxygenNum.text = if (it.value != 0) "" + it.value + "%" else "--"
        }
        mViewModel.pressureLiveData.observe(this){
            // The number is followed by its band label from getFatigueText.
            mBinding.tvFatigue.text =
                if (it.value != 0) "" + it.value + (getFatigueText(it.value)) else "--"
        }
        mViewModel.sleepLiveData.observe(this) { sleepDate->
            val totalMinutes = sleepDate.sumOf { it.getValue("value_duration")  }

            val hours: Int = totalMinutes / 60
            val minutes: Int = totalMinutes % 60
            if (hours == 0 && minutes == 0) {
                mBinding.tvSleepNum.text = "--"
            } else if (hours == 0) {
                mBinding.tvSleepNum.text = "" + minutes + getString(R.string.shuimian_fenzhong)
            } else {
                mBinding.tvSleepNum.text = "" + hours + getString(R.string.home_xiaoshi) + minutes + getString(
                        R.string.shuimian_fenzhong)
            }
        }
        mViewModel.weightLiveData.observe(this) { weight->
            val weightFloat = weight.valueF.toFloat()
            // Zero or negative weights show "--".
            if (weightFloat <= 0) {
                mBinding.tvWeightNum.text = "--"
            } else {
                if (UserDao.getUnit() == 1) {
                    // Unit setting 1 prints the raw float, so 70.5 gives "70.5kg".
                    mBinding.tvWeightNum.text = String.format("%skg", weightFloat)
                } else {
                    val lb = StringBuilder()
                    // Any other unit setting converts the weight with kgToLb and rounds it to one
                    // decimal through NumberUtils.formatNumber before appending the R.string.lb
                    // text.
                    val fl = UnitConvertUtils.kgToLb(weightFloat)
                    mBinding.tvWeightNum.text = lb.append(NumberUtils.formatNumber(fl, 1)).append(getString(R.string.lb)).toString()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_DATA)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_DATA)
    }

    /**
     * Values 1–29, 30–59, 60–79 and 80–100 each select a label. Anything else returns an empty
     * string, so 105 displays as just "105".
     */
    private fun getFatigueText(fatigue: Int): String {
        return if (fatigue in 1..29) getString(R.string.pilao_qingsong)
        else if (fatigue in 30..59) getString(R.string.home_zhengchang)
        else if (fatigue in 60..79) getString(R.string.pilao_zhongdeng)
        else if (fatigue in 80..100) getString(R.string.mianyili_piangao)
        else ""
    }
}
