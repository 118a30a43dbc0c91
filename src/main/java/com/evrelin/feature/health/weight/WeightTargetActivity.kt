/*
 * Lets the user pick a starting weight and a target weight on two scale pickers and stores them.
 * Weights are held as integer tenths of the display unit. initData loads the stored target in
 * kilograms and converts it when unit is not 1. initViews binds both scales and labels to
 * mFirstValue and mTargetValue. saveData checks the pair, converts back to kilograms, records the
 * starting weight through HiDataManager, hands both values to WeightTargetMgr and closes with
 * RESULT_OK.
 */
package com.evrelin.feature.health.weight

import android.app.Activity

import androidx.core.content.ContextCompat

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityWeightTargetBinding

import java.util.Calendar

import kotlin.math.abs

class WeightTargetActivity : BaseActivity<BaseViewModel, ActivityWeightTargetBinding>() {
    /**
     * Weights are in tenths of the current unit, so 582 shows as 58.2; initData replaces these
     * with values for the user's unit.
     */
    private var mFirstValue = 582
    private var mTargetValue = 582
    private var unit = 1

    override fun initData() {
        super.initData()
        unit = UserDao.getUnit()
        // Defaults when nothing is stored are 582 tenths of a kilogram, or 1280 tenths of a pound,
        // since 582 × 2.2 = 1280.4.
        mFirstValue = if (unit == 1) 582 else 1280
        mTargetValue = if (unit != 1) 1280 else 582
        val weightTarget = WeightTargetMgr.getTarget()
        // Skipped when getTarget returns null, which leaves the defaults in place.
        weightTarget?.apply {
            // Saved values are in kilograms; convert to pounds when needed
            mFirstValue = if (unit == 1) this.first else NumberUtils.formatNumber(this.first * 2.2f, 0).toInt()
            mTargetValue = if (unit == 1) this.target else NumberUtils.formatNumber(this.target * 2.2f, 0).toInt()
        }
    }

    override fun initViews() {
        super.initViews()
        getMBinding().titleBar.setCallBack {
            finish()
        }
        getMBinding().tvValueFirst.text = "${mFirstValue / 10.0f}"
        getMBinding().tvValueEnd.text = "${mTargetValue / 10.0f}"

        getMBinding().scaleViewFirst.setColor(ContextCompat.getColor(context, R.color.color_primary))
        // The range is in tenths: 10.0–250.0 kg, or 22.0–550.0 lb, which is the kilogram range
        // times 2.2.
        getMBinding().scaleViewFirst.setRang(
            if (unit == 1) 100 else 220,
            if (unit == 1) 2500 else 5500
        )
        getMBinding().scaleViewFirst.setScaleType(1)
        getMBinding().scaleViewFirst.setValue(mFirstValue)

        getMBinding().scaleViewEnd.setColor(ContextCompat.getColor(context, R.color.color_primary))
        getMBinding().scaleViewEnd.setRang(
            if (unit != 1) 220 else 100,
            if (unit != 1) 5500 else 2500
        )
        getMBinding().scaleViewEnd.setScaleType(1)
        getMBinding().scaleViewEnd.setValue(mTargetValue)

        getMBinding().tvUnitFirst.text =
            if (unit == 1) getString(R.string.set_gongjin) else getString(R.string.lb)
        getMBinding().tvUnitEnd.text =
            if (unit == 1) getString(R.string.set_gongjin) else getString(R.string.lb)

        val user = UserDao.getUser()
        // Without a user the screen closes before any listener is attached, so nothing can be
        // saved.
        if (user == null) {
            finish()
            return
        }
        // The picked value arrives in the same tenths; it is kept as is and shown divided by 10.
        getMBinding().scaleViewFirst.setSelectedListener {
            mFirstValue = it
            getMBinding().tvValueFirst.text = "${mFirstValue / 10.0f}"
        }
        getMBinding().scaleViewEnd.setSelectedListener {
            mTargetValue = it
            getMBinding().tvValueEnd.text = "${mTargetValue / 10.0f}"
        }
        getMBinding().tvSave.setOnClickListener {
            saveData()
        }
    }

    private fun saveData() {
        if (mFirstValue == mTargetValue) {
            ToastUtils.showToast(getString(R.string.weight_set_target_tip1))
            return
        }
        // The largest allowed gap is 400 tenths (40.0 kg) or 880 tenths (88.0 lb, which is 40 ×
        // 2.2).
        val maxDiff = if (unit == 1) 400 else 880
        if (abs(mFirstValue - mTargetValue) > maxDiff) {
            ToastUtils.showToast(getString(R.string.weight_set_target_tip2))
            return
        }
        var first = mFirstValue.toFloat()
        var target = mTargetValue.toFloat()
        // Values are stored in kilograms; convert from pounds when needed
        if (unit != 1) {
            // For example, 1280 tenths of a pound / 2.2 = 581.8, formatted with no decimals to 582
            // tenths of a kilogram.
            first = NumberUtils.formatNumber(first / 2.2f, 0)
            target = NumberUtils.formatNumber(target / 2.2f, 0)
        }
        // Zeroing seconds and milliseconds gives the current minute as a timestamp in seconds.
        val hourCalendar = Calendar.getInstance()
        hourCalendar.set(Calendar.SECOND, 0)
        hourCalendar.set(Calendar.MILLISECOND, 0)
        val hourStartTime = hourCalendar.timeInMillis / 1000
        // Records the starting weight in kilograms, for example 582 → 58.2.
        val healthItem = HealthData.create(
            10011,
            hourStartTime,
            "phone",
            first / 10.0f
        )
        HiDataManager.saveData(healthItem)

        WeightTargetMgr.saveTarget(
            first.toInt(),
            target.toInt(),
        )
        // RESULT_OK tells the caller that a new target was stored.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
