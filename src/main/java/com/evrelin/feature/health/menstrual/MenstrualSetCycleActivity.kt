/*
 * Second step of period setup. It takes a MenstrualEntity from the intent extra "entity" and lets
 * the user pick a cycle of 15 to 60 days on a wheel. Next writes the cycle into the entity and
 * saves it through SetMenstrualManager, which notifies MenstrualActivity. If nothing was stored
 * before the save, Next also opens MenstrualActivity. The wheel's starting position is set 100 ms
 * later on the main thread.
 */
package com.evrelin.feature.health.menstrual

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
import com.evrelin.feature.health.databinding.ActivityMenstrualSetCycleBinding
import java.util.ArrayList

class MenstrualSetCycleActivity : BaseActivity<BaseViewModel, ActivityMenstrualSetCycleBinding>() {

    /**
     * Read when the activity is constructed, before this screen saves anything; it only chooses
     * the wheel's starting position.
     */
    private val hasData: Boolean = MenstrualManager.hasData()
    lateinit var menuEntity: MenstrualEntity
    val mList = ArrayList<Int>()
    private val mHandle = Handler(Looper.getMainLooper())

    override fun initData() {
        super.initData()
        //接收页面所有的数据
        val serializable = intent.getSerializableExtra("entity")
        // A missing extra, or an extra of another type, makes this cast throw.
        menuEntity = serializable as MenstrualEntity

    }


    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack{
            finish()
        }
        mBinding.tvNext.setOnClickListener {
            // Read again at click time, before saving, so first-time setup can be told apart from
            // later edits.
            val hasData = MenstrualManager.hasData()
            val cycle =
                mList[mBinding.wheelView.currentItemPosition]
            menuEntity.cycle = cycle
            SetMenstrualManager.getInstance().saveMenstrual(menuEntity)
            if (!hasData) {
                Navigator.start(context, MenstrualActivity::class.java)
            }
            finish()
        }
        // Gives 46 values, from 15 to 60 days.
        for (i in 15 until 61) {
            mList.add(i)
        }
        mBinding.wheelView.setCurved(false)
        mBinding.wheelView.isCyclic = false
        mBinding.wheelView.data = mList.map { "$it  ${getString(R.string.assistant_tian)}" }.toList()
        mBinding.wheelView.visibleItemCount = 3
        mBinding.wheelView.setSelectedItemTextColor(
            ContextCompat.getColor(
                context, R.color.color_primary
            )
        )

        mBinding.wheelView.setItemTextSize(UIHelper.dp2px(18f))
        mHandle.postDelayed({
            // Index 12 is 27 days, used when no data existed or the stored cycle falls outside 15
            // to 60.
            val position = if (hasData && mList.contains(menuEntity!!.cycle)) mList.indexOf(menuEntity!!.cycle) else 12
            mBinding.wheelView.selectedItemPosition = position
        }, 100)
    }
}
