/*
 * Loads today's health records for seven data types through HiDataManager and publishes each type
 * on its own LiveData. requestData issues one query per type, bounded by the day's start and end
 * time and with descending order set; each callback switches on the captured dataType to pick the
 * LiveData. Step and sleep publish the whole list, while the other five types publish only the
 * first record. An empty result posts nothing, so observers keep their previous value.
 */
package com.evrelin.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager

/**
 * 个人健康数据相关ViewModel
 */
class MyDataViewModel : BaseViewModel() {

    /**
     * Step and sleep hold lists because their callbacks post every returned record, not just one.
     */
    val stepLiveData = MutableLiveData<List<HealthData>>()
    val heartLiveData = MutableLiveData<HealthData>()
    val bloodPressureLiveData = MutableLiveData<HealthData>()
    val oxygenLiveData = MutableLiveData<HealthData>()
    val pressureLiveData = MutableLiveData<HealthData>()
    val sleepLiveData = MutableLiveData<List<HealthData>>()
    val weightLiveData = MutableLiveData<HealthData>()


    fun requestData(){
        // Each code here must match a branch in the callback's when, or its result is dropped
        // silently.
        val queryDatas = mutableListOf<Int>(10000, 10001, 10002, 10003, 10006, 10005, 10011)
        for (dataType in queryDatas) {
            // Only the sleep query (10005) carries the last device's MAC; every other type queries
            // with an empty MAC.
            var mac = ""
            if (dataType == 10005) {
                //睡眠需要mac地址
                mac = DeviceDao.getLastDeviceMac()
            }
            HiDataManager.queryData(HealthConfig.Builder(
                dataType).setStartTime(DateUtil.getDayStartTime()).setEndTime(DateUtil.getDayEndTime()).setIsDesc(true).setMac(mac).build(),
                object : BaseCallback<List<HealthData>>() {
                    // postValue lets the callback run off the main thread, and LiveData keeps only
                    // the latest of several posts made before the main thread dispatches them.
                    override fun callback(code: Int, datas: List<HealthData>) {
                        when (dataType) {
                            10000 ->
                                //步数
                                if (!datas.isEmpty()) {
                                    stepLiveData.postValue(datas)
                                }
                            10001 ->
                                //心跳
                                if (!datas.isEmpty()) {
                                    // Only datas[0] is kept, so which record shows depends on the
                                    // query's descending order.
                                    heartLiveData.postValue(datas[0])
                                }
                            10002 ->
                                //血压
                                if (!datas.isEmpty()) {
                                    bloodPressureLiveData.postValue(datas[0])
                                }
                            10003 ->
                                //血氧
                                if (!datas.isEmpty()) {
                                    oxygenLiveData.postValue(datas[0])
                                }
                            10006 ->
                                //压力
                                if (!datas.isEmpty()) {
                                    pressureLiveData.postValue(datas[0])
                                }
                            10005 ->
                                //睡眠
                                if (!datas.isEmpty()) {
                                    sleepLiveData.postValue(datas)
                                }
                            10011 ->
                                //体重
                                if (!datas.isEmpty()) {
                                    weightLiveData.postValue(datas[0])
                                }
                        }
                    }
                })
        }
    }
}
