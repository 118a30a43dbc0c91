/*
 * Shows a detail screen for one sleep metric, picked by the "type" extra, with the "value" extra
 * shown as minutes for total sleep or as a percentage for the other metrics. initData reads the
 * extras, initViews creates the adapter and hides the value panel for the explanation type, and
 * loadData fills the title, value, status label and list rows for the chosen type. loadData
 * dereferences the adapter with !!, so initViews must run before loadData.
 */
package com.evrelin.feature.health.sleep

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.model.SleepInfoModel
import com.evrelin.feature.health.R
import com.evrelin.feature.health.adapter.SleepInfoAdapter
import com.evrelin.feature.health.databinding.ActivitySleepinfoBinding

class SleepInfoActivity : BaseActivity<BaseViewModel, ActivitySleepinfoBinding>() {

    /**
     * Created in initViews; loadData fills it once with the rows for the current type.
     */
    private var mAdapter: SleepInfoAdapter? = null

    /**
     * One of the TYPE_* constants; it selects the loadData branch and whether infoLayout is shown.
     */
    private var mType = TYPE_TOTAL_SLEEP

    /**
     * Minutes of sleep for TYPE_TOTAL_SLEEP, and a percentage for the deep, light and awake types;
     * TYPE_EXPLAIN ignores it.
     */
    private var value = 0

    companion object {


        const val TYPE_TOTAL_SLEEP = 0;

        const val TYPE_DEEP_SLEEP = 1;

        const val TYPE_LIGHT_SLEEP = 2;

        const val TYPE_AWAKE_SLEEP = 3;

        const val TYPE_EXPLAIN = 4;


        /**
         * 启动
         *
         * @param type
         * @param value
         */
        fun startSleepInfoActivity(context: Context, type: Int, value: Int) {
            // Callers should pass a TYPE_* constant; any other type matches no loadData branch and
            // leaves the title unset and the list empty.
            val intent = Intent(context, SleepInfoActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("value", value)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        // A missing extra falls back to total sleep with value 0, which shows 0 h 0 min with the
        // low status.
        if (intent != null) {
            mType = intent.getIntExtra("type", TYPE_TOTAL_SLEEP)
            value = intent.getIntExtra("value", 0)

        }
    }

    override fun initViews() {
        mAdapter = SleepInfoAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        // The explanation screen has no single value, so only the title and the list are shown.
        mBinding.infoLayout.visibility = if (mType == TYPE_EXPLAIN) View.GONE else View.VISIBLE
        mBinding.mTopBar.setCallBack {
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        val list: MutableList<SleepInfoModel> = ArrayList<SleepInfoModel>()
        when (mType) {
            TYPE_TOTAL_SLEEP -> {
                mBinding.mTopBar.setTitle(getString(R.string.night_sleep))
                mBinding.desc.text = getString(R.string.sleep_info_1)
                // Integer division splits the minutes, e.g. 450 gives 7 and 450 % 60 gives 30.
                mBinding.hour.text = (value / 60).toString()
                mBinding.hourUnit.text = getString(R.string.hour)
                mBinding.minute.text = (value % 60).toString()
                mBinding.minuteUnit.text = getString(R.string.min)
                // Above 600 minutes is high, 360 to 600 inclusive is normal, and below 360 is low;
                // 450 is normal.
                if (value > 600) {
                    setStatusText(1, mBinding.status)
                } else if (value >= 360) {
                    setStatusText(0, mBinding.status)
                } else {
                    setStatusText(2, mBinding.status)
                }
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_2)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_3)))
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_4)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_5)))
            }

            TYPE_DEEP_SLEEP -> {

                mBinding.mTopBar.setTitle(getString(R.string.deep_sleep_ratio))
                mBinding.desc.text = getString(R.string.sleep_info_7)
                mBinding.hour.text = value.toString()
                mBinding.hourUnit.text = "%"
                // Percentage types show only the number and "%", so the minute fields are hidden.
                mBinding.minute.visibility = View.GONE
                mBinding.minuteUnit.visibility = View.GONE
                // Deep sleep above 60 is high, 20 to 60 inclusive is normal, and below 20 is low;
                // exactly 60 counts as normal.
                if (value > 60) {
                    setStatusText(1, mBinding.status)
                } else if (value >= 20) {
                    setStatusText(0, mBinding.status)
                } else {
                    setStatusText(2, mBinding.status)
                }
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_8)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_9)))
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_10)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_11)))

            }

            TYPE_LIGHT_SLEEP -> {

                mBinding.mTopBar.setTitle(getString(R.string.light_sleep_ratio))
                mBinding.desc.text = getString(R.string.sleep_info_12)
                mBinding.hour.text = value.toString()
                mBinding.hourUnit.text = "%"
                mBinding.minute.visibility = View.GONE
                mBinding.minuteUnit.visibility = View.GONE
                // Light sleep has only two outcomes, so a low value such as 10 still shows as
                // normal; 55 is normal and 56 is high.
                if (value > 55) {
                    setStatusText(1, mBinding.status)
                } else {
                    setStatusText(0, mBinding.status)
                }
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_13)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_14)))
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_15)))
                // The fourth row uses the same text as the fourth deep-sleep row.
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_11)))

            }

            TYPE_AWAKE_SLEEP -> {

                mBinding.mTopBar.setTitle(getString(R.string.awake_ratio))
                mBinding.desc.text = getString(R.string.sleep_info_16)
                mBinding.hour.text = value.toString()
                mBinding.hourUnit.text = "%"
                mBinding.minute.visibility = View.GONE
                mBinding.minuteUnit.visibility = View.GONE

                // Awake share above 10 is high, and 10 or less is normal.
                if (value > 10) {
                    setStatusText(1, mBinding.status)
                } else {
                    setStatusText(0, mBinding.status)
                }
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_17)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_18)))
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_19)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_20)))

            }

            // This branch sets no value or status fields, since infoLayout is hidden for this type
            // in initViews.
            TYPE_EXPLAIN -> {

                mBinding.mTopBar.setTitle(getString(R.string.explain))
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_21)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_22)))
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_23)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_24)))
                list.add(SleepInfoModel(0, getString(R.string.sleep_info_25)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_26)))
                list.add(SleepInfoModel(1, getString(R.string.sleep_info_27)))

            }
        }

        // Throws if initViews has not created the adapter yet.
        mAdapter!!.setList(list)

    }

    /**
     * @param status 状态 0 正常 1 偏高 2 偏低
     * @param textView  显示控件
     */
    private fun setStatusText(status: Int, textView: TextView) {

        // Any code other than 1 or 2 falls through to the normal text and color.
        when (status) {
            1 -> {
                textView.text = getString(R.string.to_high)
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_EC6657))
            }

            2 -> {
                textView.text = getString(R.string.to_low)
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_4EACFF))
            }

            else -> {
                textView.text = getString(R.string.bp_level_normal)
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_75D26D))
            }
        }

    }
}
