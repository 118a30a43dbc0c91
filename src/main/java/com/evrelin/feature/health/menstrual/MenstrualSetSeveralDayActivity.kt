/*
 * Second setup step: takes the entity passed under "entity", offers a wheel of 2 to 15 days and
 * stores the chosen value as severalDay before forwarding the entity to MenstrualSetCycleActivity.
 * A callback is registered with the shared SetMenstrualManager in initData and removed in
 * onDestroy, so the manager can finish this screen. The click handler and the delayed preselection
 * both read menuEntity, so initData has to run before them.
 */
package com.evrelin.feature.health.menstrual

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.MenstrualManager
import com.evrelin.common.storage.model.MenstrualEntity
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commponent.Navigator
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityMenstrualSetSeveralDayBinding

class MenstrualSetSeveralDayActivity : BaseActivity<BaseViewModel, ActivityMenstrualSetSeveralDayBinding>() {
    /**
     * Read once when the activity is constructed; it decides whether the incoming severalDay may
     * preselect the wheel.
     */
    private val hasData = MenstrualManager.hasData()
    private lateinit var menuEntity: MenstrualEntity
    val mList = ArrayList<Int>()
    private val mHandle = Handler(Looper.getMainLooper())
    private val callback = SetMenstrualManager.Callback { finish() }

    override fun initData() {
        super.initData()
        SetMenstrualManager.getInstance().registerCallback(callback)
        // Throws if the extra is missing or is not a MenstrualEntity.
        menuEntity = intent.getSerializableExtra("entity") as MenstrualEntity
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack { finish() }
        mBinding.tvNext.setOnClickListener {
            // Wheel position p maps to day p + 2, e.g. position 0 gives 2.
            val day = mList[mBinding.wheelView.currentItemPosition]
            menuEntity.severalDay = day
            val bundle = Bundle()
            bundle.putSerializable("entity", menuEntity)
            Navigator.start(context, MenstrualSetCycleActivity::class.java, bundle)
        }

        // 14 entries, so index i always holds i + 2.
        for (i in 2..15) {
            mList.add(i)
        }
        mBinding.wheelView.isCurved = false
        mBinding.wheelView.isCyclic = false
        mBinding.wheelView.setData(mList.map { "$it  ${getString(R.string.assistant_tian)}" })
        mBinding.wheelView.visibleItemCount = 3
        mBinding.wheelView.selectedItemTextColor = ContextCompat.getColor(context, R.color.color_primary)
        mBinding.wheelView.itemTextSize = UIHelper.dp2px(18f)
        // Selection is applied 100 ms later on the main looper. Stored 7 gives index 5; stored 20,
        // or no data, falls back to index 3, which is 5 days.
        mHandle.postDelayed({
            val selected = if (hasData) {
                if (mList.contains(menuEntity.severalDay)) mList.indexOf(menuEntity.severalDay) else 3
            } else 3
            mBinding.wheelView.selectedItemPosition = selected
        }, 100L)
    }

    override fun onDestroy() {
        super.onDestroy()
        SetMenstrualManager.getInstance().unregisterCallback(callback)
    }
}
