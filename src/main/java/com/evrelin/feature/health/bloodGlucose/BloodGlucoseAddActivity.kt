/*
 * Lets the user enter one reading by choosing a scale value, a date, a time of day and a time
 * type. Pressing add first rejects a date later than today. It then passes the merged time and the
 * type to the view model's request and reacts to typeBloodGlucoseData. A null answer saves a new
 * record and starts an upload. Otherwise, a confirmation dialog replaces the returned record. The
 * stored value is always the scale position divided by ten.
 */
package com.evrelin.feature.health.bloodGlucose

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.dialog.DatePickerDialog
import com.evrelin.commonui.dialog.TimePickerDialog
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.feature.health.R
import com.evrelin.feature.health.bean.BSTimeTypeBean
import com.evrelin.feature.health.databinding.ActivityBloodglucoseAddBinding
import com.evrelin.feature.health.viewmodel.BloodGlucoseViewModel
import java.util.ArrayList
import java.util.Calendar

class BloodGlucoseAddActivity :
    BaseActivity<BloodGlucoseViewModel, ActivityBloodglucoseAddBinding>() {

    private val mAdapter = BSTimeTypeAdapter()
    private val mTimeTypeList: MutableList<BSTimeTypeBean> = ArrayList()
    /**
     * Raw scale position, ten times the shown reading. For example, 44 displays and saves as 4.4.
     */
    private var mValue = 44.0f
    private var mTime = 0L
    /**
     * Both values are in seconds. The date is read only from mDayTime, and the hour and minute
     * only from mMinuteTime; getTime merges the two.
     */
    var mDayTime = 0L
    var mMinuteTime = 0L
    /**
     * Starts at 1 and afterwards changes only when an item in the type grid is tapped.
     */
    private var type = 0;

    override fun initData() {
        super.initData()
        mTime = Calendar.getInstance().timeInMillis / 1000
        mDayTime = mTime
        mMinuteTime = mTime
        type = 1
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack { this.finish() }

        mBinding.scaleView.setColor(Color.parseColor("#FF645B"))
        // The scale spans 10 to 330, which is 1.0 to 33.0 after the division by ten.
        mBinding.scaleView.setRang(10, 330)
        mBinding.scaleView.setScaleType(1)
        mBinding.scaleView.setValue(mValue.toInt())
        refreshTime()

        mBinding.scaleView.setSelectedListener { value: Int ->
            mValue = value.toFloat()
            mBinding.tvValue.text = (mValue / 10.0f).toString()
        }
        mBinding.llDate.setOnClickListener {
            DatePickerDialog(context, mDayTime) {
                mDayTime = it
                refreshTime()
            }.show()
        }
        mBinding.llTime.setOnClickListener {
            TimePickerDialog(context, mMinuteTime) {
                mMinuteTime = it
                refreshTime()
                // Only a time change rebuilds the type list, using the merged date and time. A
                // date change only refreshes the labels.
                refreshTimeType(getTime())
            }.show()
        }

        mBinding.rvTypeTime
            .setLayoutManager(GridLayoutManager(context, 4))
        mBinding.rvTypeTime.setAdapter(mAdapter)
        refreshTimeType(mTime)

        // Single selection: every bean is cleared before the tapped one is marked. The full redraw
        // then lets the adapter swap every icon.
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            for (bean in mTimeTypeList) {
                bean.isSelected = false
            }
            val bean: BSTimeTypeBean = mTimeTypeList[position]
            bean.isSelected = true
            type = bean.type
            mAdapter.notifyDataSetChanged()
        }

        mBinding.tvAdd.setOnClickListener {
            // DebouncingUtils ignores repeat taps on this view within a short interval, so one
            // quick burst of taps sends a single query.
            if (!DebouncingUtils.isValid(mBinding.tvAdd)) return@setOnClickListener
            queryData()
        }
    }

    override fun addObserve() {
        super.addObserve()

        // Answer to queryData's request. Null means there is nothing to replace, so a new record
        // is saved; otherwise the user must confirm replacing the returned record.
        mViewModel.typeBloodGlucoseData.observe(this) { healthData: HealthData? ->
            if (healthData == null) {
                saveData()
            } else {
                showDialog(healthData)
            }
        }
    }

    fun refreshTimeType(time: Long) {
        mTimeTypeList.clear()
        mTimeTypeList.addAll(BSTimeTypeHelp.getTimeTypeList(context, time))
        mAdapter.setList(mTimeTypeList)
    }

    private fun showDialog(oldData: HealthData) {
        val dialog = CommonBottomTipDialog(
            context, "", getString(R.string.blood_add_tip),
            arrayOf(
                getString(R.string.dialog_quxiao),
                getString(R.string.dialog_queding)
            )
        )
        // Runs only on confirmation. replaceData swaps the old record for one built from the
        // current inputs.
        dialog.setCallBack {
            replaceData(oldData)
            finish()
        }
        dialog.show()
    }

    private fun queryData() {
        val dayStartTime = DateUtil.getDayStartTime()
        // Only the starts of the two days are compared, so any time later today passes. A later
        // calendar day is rejected with a toast and nothing is requested.
        if (DateUtil.getDayStartTime(mDayTime) > dayStartTime) {
            ToastUtils.showToast(getString(R.string.add_data_time_out))
            return
        }

        mViewModel.requestTypeBloodGlucose(getTime(), type)
    }

    private fun replaceData(oldData: HealthData) {
        HiDataManager.replaceData(oldData, createData())
        finish()
    }

    private fun saveData() {
        HiDataManager.saveData(createData())
        // An upload starts only after a new record is saved; replaceData does not call it.
        HiDataManager.startUpload("Phone", 10004)
        this.finish()
    }

    private fun createData(): HealthData {
        return HealthData.createBS(getTime(), mValue / 10, type, "Phone")
    }

    /**
     * Example: a date picked as some day at 08:15:30 and a time picked as 21:40 give that day at
     * 21:40:00 in the default time zone, returned in seconds.
     */
    fun getTime(): Long {
        val instance = Calendar.getInstance().apply {
            timeInMillis = mDayTime * 1000
        }

        val instance1 = Calendar.getInstance().apply {
            timeInMillis = mMinuteTime * 1000
        }

        instance.apply {
            set(Calendar.HOUR_OF_DAY, instance1.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, instance1.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return instance.timeInMillis / 1000
    }

    fun refreshTime() {
        mBinding.tvDate.text = DateUtil.toString(mDayTime * 1000, "yyyy/MM/dd")
        mBinding.tvTime.text = DateUtil.toString(mMinuteTime * 1000, "HH:mm")
    }
}
