/*
 * Settings screen for sport voice broadcasts, where the user picks whether announcements fire by
 * distance or by duration, sets the interval, and turns them on or off. initData builds parallel
 * label and value tables and restores the saved choice from BroadcastManager into two positions.
 * initViews shows that choice and wires the switch and a picker dialog. Each change is saved to
 * BroadcastManager and posted to sportSetLiveData as (mode index, interval value, switch).
 */
package com.evrelin.feature.sport.activity

import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.h5.KeepAliveUtils
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ActivitySportSettingBinding
import com.evrelin.feature.sport.dialog.BroadcastFrequencyDialog
import com.evrelin.feature.sport.manager.BroadcastManager

class SportSettingActivity : BaseActivity<BaseViewModel, ActivitySportSettingBinding>() {

    /**
     * Mode labels, where index 0 is distance and index 1 is duration; this index is what gets
     * saved as the frequency type.
     */
    private var firstData: MutableList<Any> = ArrayList()
    /**
     * Display labels per mode, parallel item for item with dataList: the dialog picks positions
     * from these labels, and the same positions then look up the numeric value in dataList.
     */
    private var secondData: MutableList<MutableList<Any>> = ArrayList()
    /**
     * Numeric intervals per mode; a value from here, not a label, is what gets saved and posted.
     */
    private var dataList: MutableList<MutableList<Float>> = ArrayList()
    private var firstPosition = 0
    private var secondPosition = 0
    private var broadcastSwitch = true

    override fun initData() {
        super.initData()
        // unit 1 means kilometres, anything else miles
        val isKm = UnitConvertUtils.getUnit() == 1
        firstData = arrayListOf(
            getString(R.string.broadcast_by_distance),
            getString(R.string.broadcast_by_duration)
        )
        // Only the label suffix changes with the unit; the numbers in dataList are the same for
        // kilometres and miles.
        secondData = mutableListOf(
            mutableListOf(
                "0.5${
                    if (isKm) getString(R.string.unit_gongli) else getString(
                        R.string.mile
                    )
                }",
                "1${
                    if (isKm) getString(R.string.unit_gongli) else getString(
                        R.string.mile
                    )
                }",
                "2${
                    if (isKm) getString(R.string.unit_gongli) else getString(
                        R.string.mile
                    )
                }",
                "3${
                    if (isKm) getString(R.string.unit_gongli) else getString(
                        R.string.mile
                    )
                }",
                "5${
                    if (isKm) getString(R.string.unit_gongli) else getString(
                        R.string.mile
                    )
                }",
                "10${
                    if (isKm) getString(R.string.unit_gongli) else getString(
                        R.string.mile
                    )
                }",
            ),
            mutableListOf(
                "5${getString(R.string.home_fenzhong)}",
                "10${getString(R.string.home_fenzhong)}",
                "15${getString(R.string.home_fenzhong)}",
                "20${getString(R.string.home_fenzhong)}"
            )
        )
        dataList = mutableListOf(
            mutableListOf(0.5F, 1F, 2F, 3F, 5F, 10F),
            mutableListOf(5F, 10F, 15F, 20F),
        )
        val sportFirstBroadcastType = BroadcastManager.getInstance().broadcastFrequencyType
        val sportFirstBroadcastData = BroadcastManager.getInstance().broadcastFrequencyData
        broadcastSwitch = BroadcastManager.getInstance().broadcastFrequencySwitch
        // An out-of-range saved mode falls back to distance, so a saved type of 2 gives
        // firstPosition 0.
        firstPosition = if (sportFirstBroadcastType >= firstData.size) 0 else sportFirstBroadcastType
        // Looks the saved value up in the chosen mode's row. For example, type 1 with value 15
        // gives secondPosition 2, shown as 15 plus the minutes string. A value not in the row,
        // such as 7, falls back to the first entry.
        secondPosition =
            if (dataList[firstPosition].indexOf(sportFirstBroadcastData) >= 0) dataList[firstPosition].indexOf(
                sportFirstBroadcastData
            ) else 0
    }

    /**
     * The summary text indexes secondData with firstPosition and secondPosition, so this relies on
     * initData having set them.
     */
    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack {
            this@SportSettingActivity.finish()
        }

        mBinding.broadcastLayout.setOnClickListener { showBroadcastFrequencyDialog() }
        mBinding.broadcastContentTv.text = getString(
            R.string.broadcast_by, secondData[firstPosition][secondPosition]
        )
        mBinding.broadcastSwitch.isChecked = broadcastSwitch
        // Toggling saves only the switch state, but it posts the full current selection so
        // listeners get mode, value and switch together.
        mBinding.broadcastSwitch.setOnCheckedChangeListener { _, isChecked ->
            broadcastSwitch = isChecked
            BroadcastManager.getInstance().saveBroadcastFrequencySwitch(broadcastSwitch)
            GlobalLiveDataManager.getInstance().sportSetLiveData.postValue(
                Triple(firstPosition, dataList[firstPosition][secondPosition], broadcastSwitch)
            )
        }

        mBinding.clSportPermission.setOnClickListener {
            KeepAliveUtils.jumpSportPage(context)
        }
    }

    private fun showBroadcastFrequencyDialog() {
        BroadcastFrequencyDialog(context, firstData, firstPosition, secondData, secondPosition,
            object : BroadcastFrequencyDialog.OnSelectListener {
                // The fields are updated first so the saves, the summary text and the post all use
                // the new pair. The parameters shadow the fields, so the field writes go through
                // the activity's qualified this.
                override fun onSelect(firstPosition: Int, secondPosition: Int) {
                    this@SportSettingActivity.firstPosition = firstPosition
                    this@SportSettingActivity.secondPosition = secondPosition
                    BroadcastManager.getInstance()
                        .saveBroadcastFrequencyType(this@SportSettingActivity.firstPosition)
                    // Saving the numeric value rather than the label lets initData find it again
                    // later with indexOf.
                    BroadcastManager.getInstance()
                        .saveBroadcastFrequencyData(dataList[this@SportSettingActivity.firstPosition][this@SportSettingActivity.secondPosition])
                    mBinding.broadcastContentTv.text = getString(
                        R.string.broadcast_by,
                        secondData[this@SportSettingActivity.firstPosition][this@SportSettingActivity.secondPosition]
                    )
                    GlobalLiveDataManager.getInstance().sportSetLiveData.postValue(
                        Triple(firstPosition, dataList[firstPosition][secondPosition], broadcastSwitch)
                    )
                }
            }).show()
    }
}
