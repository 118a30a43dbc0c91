/*
 * Shows the health records of one type for the single day around a given time, for one device, as
 * a list. The launcher puts type, time and mac into the intent and initData reads them back.
 * loadData asks HealthDataViewModel for that day's records, and addObserve filters the result by
 * type before handing it to HealthTotalDetailAdapter.
 */
package com.evrelin.feature.health.total

import android.content.Context
import android.content.Intent

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.utils.DateUtil
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.adapter.HealthTotalDetailAdapter
import com.evrelin.feature.health.databinding.ActivityHealthTotalDetailBinding
import com.evrelin.feature.health.viewmodel.HealthDataViewModel

class HealthTotalDetailActivity:BaseActivity<HealthDataViewModel, ActivityHealthTotalDetailBinding>() {

    private var adapter:HealthTotalDetailAdapter? = null

    private var healthType = 10000
    private var currentTime = 0L

    private var mac = ""

    companion object{
        /**
         * The extra keys "type", "time" and "mac" must match the keys initData reads, or the
         * activity falls back to its defaults.
         */
        fun startHealthTotalDetailActivity(context: Context, healthType: Int, timeStamp: Long, mac: String) {
            val intent = Intent(context, HealthTotalDetailActivity::class.java)
            intent.putExtra("type", healthType)
            intent.putExtra("time", timeStamp)
            intent.putExtra("mac", mac)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        healthType = intent.getIntExtra("type", 10000)
        currentTime = intent.getLongExtra("time", 0L)
        mac = intent.getStringExtra("mac") ?: ""
        // initViews attaches whatever this field holds. If this has not run first, the list gets a
        // null adapter.
        adapter = HealthTotalDetailAdapter(healthType)
    }

    override fun initViews() {
        super.initViews()
        mBinding.recyclerview.adapter = adapter
        mBinding.mTopBar.setCallBack {
            finish()
        }
        // currentTime is multiplied by 1000 here and in loadData's addDay calls, but is passed
        // unscaled to getDayStartTime and getDayEndTime.
        mBinding.mTopBar.setTitle(DateUtil.toString(currentTime * 1000,"MM/dd"))
    }

    override fun loadData() {
        super.loadData()
        // For type 10005 the window is the whole day after currentTime: addDay's result is divided
        // by 1000 before the day bounds are taken. Every other type uses currentTime's own day,
        // and only 10005 passes false as the sixth argument.
        mViewModel.requestHealthData(
            healthType,
            if (healthType == 10005) DateUtil.getDayStartTime(DateUtil.addDay(currentTime * 1000, 1) / 1000) else DateUtil.getDayStartTime(currentTime),
            if (healthType == 10005) DateUtil.getDayEndTime((DateUtil.addDay(currentTime * 1000, 1) / 1000)) else DateUtil.getDayEndTime(currentTime),
            mac,
            1,
            if (healthType == 10005) false else true,
            false
        )
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this){

            // An empty result leaves the adapter's previous list on screen.
            if (it.second.isNotEmpty()) {
                when (healthType) {
                    10000 -> {
                        // keep the record with the most steps of each hour, newest first
                        val filterList = ArrayList<HealthData>()
                        // Records are keyed by hour alone, so one query window is expected to
                        // cover one day. For example, an hour with step values 0, 120 and 80 keeps
                        // the 120 record, and an hour with only zeros adds nothing.
                        val groupMap = LinkedHashMap<Any?, MutableList<HealthData>>()
                        for (entities in it.second){
                            val key = DateUtil.getHour(entities.time)
                            groupMap.getOrPut(key){ mutableListOf() }.add(entities)
                        }
                        for (entity in groupMap.entries){
                            entity.value.maxByOrNull { line -> line.getValue("value_step_shallow") }?.let { maxRecord ->
                                if (maxRecord.getValue("value_step_shallow") > 0) {
                                    filterList.add(maxRecord)
                                }
                            }
                        }
                        adapter?.setList(filterList.sortedByDescending { item -> item.time })
                    }

                    20013 -> {
                        // drop duplicates by time and finish flag, then keep finished workouts only
                        val filterList = HashSet<List<Any?>>()
                        val uniqueRecords = ArrayList<HealthData>()
                        for (entities in it.second){
                            // The first record for each pair of time and finish flag is kept, in
                            // arrival order. Two records at the same time with flags 1 and 0 both
                            // survive, and then only the one with flag 1 passes the next loop.
                            if (filterList.add(listOf(entities.time, entities.getValue("value_is_activity_finish")))){
                                uniqueRecords.add(entities)
                            }
                        }
                        val workouts = ArrayList<HealthData>()
                        for (workout in uniqueRecords){
                            if (workout.getValue("value_is_activity_finish") == 1){
                                workouts.add(workout)
                            }
                        }
                        adapter?.setList(workouts)
                    }

                    else -> {
                        // Other types are shown unfiltered, in the order the view model delivered
                        // them.
                        adapter?.setList(it.second)
                    }
                }
            }
        }
    }
}
